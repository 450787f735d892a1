/*
 * Gson target for the daily employee schedule reply: a "status" string and a "data" array mapped
 * to empScheduleDailyData entries, which getData returns unchanged, or null when the key is
 * absent.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * empScheduleDaily reply: each employee's day.
 */
public class empScheduleDaily {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<empScheduleDailyData> data;

    public String getStatus() {
        return status;
    }

    public List<empScheduleDailyData> getData() {
        return data;
    }
}
