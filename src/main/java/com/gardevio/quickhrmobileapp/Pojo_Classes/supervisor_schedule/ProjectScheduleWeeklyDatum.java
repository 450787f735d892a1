/*
 * Gson fills projectName from the "project_name" key; nothing else sets it, so it stays null when
 * a reply lacks that key.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project of the weekly project schedule.
 */
public class ProjectScheduleWeeklyDatum {

    @SerializedName("project_name")
    @Expose
    private String projectName;

    public String getProjectName() {
        return projectName;
    }
}
