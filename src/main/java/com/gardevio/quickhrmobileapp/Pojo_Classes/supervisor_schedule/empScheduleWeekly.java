/*
 * Gson target for the weekly employee schedule reply: a "status" string and a "data" array mapped
 * to empScheduleWeeklyData entries, which getData returns unchanged, or null when the key is
 * absent.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * empScheduleWeekly reply: each employee's week.
 */
public class empScheduleWeekly {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<empScheduleWeeklyData> data;

    public String getStatus() {
        return status;
    }

    public List<empScheduleWeeklyData> getData() {
        return data;
    }
}
