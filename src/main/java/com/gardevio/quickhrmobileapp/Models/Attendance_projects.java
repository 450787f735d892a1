package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project the admin can clock an absent employee into.
 */
public class Attendance_projects {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }
}
