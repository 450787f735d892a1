/*
 * Describes one project as parsed by Gson: its id and name, a coordinates string, and its shift
 * list with a status flag. The flag and the list are separate fields, so nothing here keeps them
 * consistent; an object can report a status while its list is null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class projects_data {

    @SerializedName("project_shifts_status")
    @Expose
    private Boolean projectShiftsStatus;

    public List<ProjectShift> getProjectShifts() {
        return projectShifts;
    }

    public void setProjectShifts(List<ProjectShift> projectShifts) {
        this.projectShifts = projectShifts;
    }

    @SerializedName("project_shifts")
    @Expose
    private List<ProjectShift> projectShifts = null;

    public Boolean getProjectShiftsStatus() {
        return projectShiftsStatus;
    }

    public void setProjectShiftsStatus(Boolean projectShiftsStatus) {
        this.projectShiftsStatus = projectShiftsStatus;
    }

    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("coordinates")
    @Expose
    private String coordinates;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

}
