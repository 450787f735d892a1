package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shift or project assignment of a day's schedule.
 */
public class Schedule_data {

    @SerializedName("in_time")
    @Expose
    private String inTime;

    @SerializedName("shift_hrs")
    @Expose
    private String shiftHrs;

    @SerializedName("shift_name")
    @Expose
    private String shiftName;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    @SerializedName("project_description")
    @Expose
    private String projectDescription;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("coordinates")
    @Expose
    private String coordinates;

    public String getInTime() {
        return inTime;
    }

    public String getShiftHrs() {
        return shiftHrs;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getCoordinates() {
        return coordinates;
    }
}
