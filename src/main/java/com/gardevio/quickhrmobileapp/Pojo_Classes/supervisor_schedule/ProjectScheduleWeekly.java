/*
 * Gson target for the weekly project schedule reply: a "status" string plus a "data" array, each
 * element filled into a ProjectScheduleWeeklyDatum and returned as parsed by getData.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * projectScheduleWeekly reply: the projects of the week.
 */
public class ProjectScheduleWeekly {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<ProjectScheduleWeeklyDatum> data;

    public String getStatus() {
        return status;
    }

    public List<ProjectScheduleWeeklyDatum> getData() {
        return data;
    }
}
