/*
 * Describes one project entry from a Gson reply: its id, name and coordinates as Strings, a
 * Boolean from "project_shifts_status", and a list of ProjectShift_popup items from
 * "project_shifts". The flag and the list come from separate keys, and nothing here ties them
 * together. A true status paired with a null or empty list can therefore be represented.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.supervisor.ProjectShift_popup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Projects_popup_Datum__1 {
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    /**
     * coordinates is a single unparsed String; any splitting into numbers is left to the caller.
     */
    @SerializedName("coordinates")
    @Expose
    private String coordinates;
    @SerializedName("project_shifts_status")
    @Expose
    private Boolean projectShiftsStatus;
    /**
     * Initialised to null, so it stays null when the key is missing, while an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("project_shifts")
    @Expose
    private List<ProjectShift_popup> projectShifts = null;

    public Boolean getProjectShiftsStatus() {
        return projectShiftsStatus;
    }

    public void setProjectShiftsStatus(Boolean projectShiftsStatus) {
        this.projectShiftsStatus = projectShiftsStatus;
    }

    public List<ProjectShift_popup> getProjectShifts() {
        return projectShifts;
    }

    public void setProjectShifts(List<ProjectShift_popup> projectShifts) {
        this.projectShifts = projectShifts;
    }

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
