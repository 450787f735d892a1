/*
 * One project of the daily list, parsed from project_id and project_name; the id is kept as a
 * string here, while projectWeeklyDataShift keeps its shift id as an Integer.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project in the daily project list.
 */
public class projectScheduleDailyDatum {

    @SerializedName("project_id")
    @Expose
    private String projectId;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }
}
