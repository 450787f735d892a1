package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project offered by the attendance filter.
 */
public class Dailyinfo_Project {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean getSelected() {
        return selected;
    }
}
