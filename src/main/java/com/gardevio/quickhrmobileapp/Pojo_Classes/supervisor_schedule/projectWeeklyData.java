/*
 * Gson target for the weekly project data reply: a "status" string and a "data" array of
 * projectWeeklyDataDatum entries, one per element, returned as parsed by getData.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * projectWeeklyData reply: a project's shifts per day of the week.
 */
public class projectWeeklyData {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<projectWeeklyDataDatum> data;

    public String getStatus() {
        return status;
    }

    public List<projectWeeklyDataDatum> getData() {
        return data;
    }
}
