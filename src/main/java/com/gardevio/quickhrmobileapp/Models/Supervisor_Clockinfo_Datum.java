/*
 * Carries one clock-related reply decoded by Gson: an info String, shift and project ids as
 * Strings, a facialImage String, and three Boolean flags, camera, facial and breakConfirmation.
 * Nothing here links the flags to the image. For instance, facial may be true while facialImage is
 * null if the reply omits that key.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supervisor_Clockinfo_Datum {


    @SerializedName("info")
    @Expose
    private String info;
    /**
     * shiftid and projectid use the same JSON keys as the matching fields in Suplist_Datum_1, so
     * values from either class can be compared as plain Strings.
     */
    @SerializedName("shiftid")
    @Expose
    private String shiftid;
    @SerializedName("projectid")
    @Expose
    private String projectid;
    @SerializedName("camera")
    @Expose
    private Boolean camera;
    @SerializedName("facialImage")
    @Expose
    private String facialImage;
    @SerializedName("facial")
    @Expose
    private Boolean facial;
    /**
     * A Boolean wrapper that is null when the key is absent, so it needs a null check before being
     * used as a condition.
     */
    @SerializedName("breakConfirmation")
    @Expose
    private Boolean breakConfirmation;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getShiftid() {
        return shiftid;
    }

    public void setShiftid(String shiftid) {
        this.shiftid = shiftid;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public Boolean getCamera() {
        return camera;
    }

    public void setCamera(Boolean camera) {
        this.camera = camera;
    }

    public Boolean getFacial() {
        return facial;
    }

    public void setFacial(Boolean facial) {
        this.facial = facial;
    }

    public String getFacialImage() {
        return facialImage;
    }

    public void setFacialImage(String facialImage) {
        this.facialImage = facialImage;
    }

    public Boolean getBreakConfirmation() {
        return breakConfirmation;
    }

    public void setBreakConfirmation(Boolean breakConfirmation) {
        this.breakConfirmation = breakConfirmation;
    }
}
