/*
 * Holds three Boolean flags about project and shift information as Gson maps them from JSON, with
 * plain getters and setters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class getProjectShiftInfoData {

    @SerializedName("project")
    @Expose
    private Boolean project;
    @SerializedName("shift")
    @Expose
    private Boolean shift;
    /**
     * The key is spelled "projec_shift" to match the JSON. Changing it stops Gson from filling the
     * field. Each flag is a boxed Boolean that stays null when its key is absent, so a direct test
     * such as if (getShift()) can throw.
     */
    @SerializedName("projec_shift")
    @Expose
    private Boolean projecShift;

    public Boolean getProjecShift() {
        return projecShift;
    }

    public void setProjecShift(Boolean projecShift) {
        this.projecShift = projecShift;
    }

    public Boolean getProject() {
        return project;
    }

    public void setProject(Boolean project) {
        this.project = project;
    }

    public Boolean getShift() {
        return shift;
    }

    public void setShift(Boolean shift) {
        this.shift = shift;
    }

}
