/*
 * Gson-mapped payload combining an info message and shift and project ids with Boolean switches
 * and String data. The switches are camera, clock, facial, temperature, safeEntry, geofencing,
 * userstatus and the two remarks flags. The String data covers a facial image, a URL, coordinate
 * strings and a distance range. Every switch is a boxed Boolean that stays null when its key is
 * missing. Every coordinate or range value is raw text that the caller must parse.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clockinfo_Datum {
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("shiftid")
    @Expose
    private String shiftid;
    @SerializedName("projectid")
    @Expose
    private String projectid;
    @SerializedName("camera")
    @Expose
    private Boolean camera;
    @SerializedName("clock")
    @Expose
    private Boolean clock;
    @SerializedName("facial")
    @Expose
    private Boolean facial;
    @SerializedName("facialImage")
    @Expose
    private String facialImage;
    @SerializedName("temperature")
    @Expose
    private Boolean temperature;
    @SerializedName("safeEntry")
    @Expose
    private Boolean safeEntry;
    /**
     * The field may be renamed, but the SerializedName value must stay exactly as written, because
     * Gson matches keys character for character.
     */
    @SerializedName("safeEnryUrl")
    @Expose
    private String safeEnryUrl;
    @SerializedName("geofencing")
    @Expose
    private Boolean geofencing;
    /**
     * Raw text that is not parsed here; any geofence check must convert it to numbers itself, and
     * a null or malformed value fails at that point.
     */
    @SerializedName("coordinates")
    @Expose
    private String coordinates;
    /**
     * Also text, so a range such as "100" needs Double.parseDouble or similar before any numeric
     * use.
     */
    @SerializedName("distance_range")
    @Expose
    private String distanceRange;
    /**
     * Project and shift coordinates come from keys separate from coordinates, and each is null
     * when its key is absent.
     */
    @SerializedName("project_coordinates")
    @Expose
    private String projectCoordinates;
    @SerializedName("shift_coordinates")
    @Expose
    private String shiftCoordinates;
    @SerializedName("userstatus")
    @Expose
    private Boolean userstatus;
    /**
     * Another nullable flag; Boolean.TRUE.equals returns false for both null and false.
     */
    @SerializedName("clockInRemarks")
    @Expose
    private Boolean clockInRemarks;
    /**
     * Declared last, although its accessors come first in the class; placement has no effect on
     * the mapping.
     */
    @SerializedName("clockRemarksValidate")
    @Expose
    private Boolean clockRemarksValidate;

    public Boolean getClockRemarksValidate() {
        return clockRemarksValidate;
    }

    public void setClockRemarksValidate(Boolean clockRemarksValidate) {
        this.clockRemarksValidate = clockRemarksValidate;
    }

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

    public Boolean getClock() {
        return clock;
    }

    public void setClock(Boolean clock) {
        this.clock = clock;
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

    public Boolean getTemperature() {
        return temperature;
    }

    public void setTemperature(Boolean temperature) {
        this.temperature = temperature;
    }

    public Boolean getSafeEntry() {
        return safeEntry;
    }

    public void setSafeEntry(Boolean safeEntry) {
        this.safeEntry = safeEntry;
    }

    public String getSafeEnryUrl() {
        return safeEnryUrl;
    }

    public void setSafeEnryUrl(String safeEnryUrl) {
        this.safeEnryUrl = safeEnryUrl;
    }

    public Boolean getGeofencing() {
        return geofencing;
    }

    public void setGeofencing(Boolean geofencing) {
        this.geofencing = geofencing;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getDistanceRange() {
        return distanceRange;
    }

    public void setDistanceRange(String distanceRange) {
        this.distanceRange = distanceRange;
    }

    public String getProjectCoordinates() {
        return projectCoordinates;
    }

    public void setProjectCoordinates(String projectCoordinates) {
        this.projectCoordinates = projectCoordinates;
    }

    public String getShiftCoordinates() {
        return shiftCoordinates;
    }

    public void setShiftCoordinates(String shiftCoordinates) {
        this.shiftCoordinates = shiftCoordinates;
    }

    public Boolean getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(Boolean userstatus) {
        this.userstatus = userstatus;
    }

    public Boolean getClockInRemarks() {
        return clockInRemarks;
    }

    public void setClockInRemarks(Boolean clockInRemarks) {
        this.clockInRemarks = clockInRemarks;
    }

}
