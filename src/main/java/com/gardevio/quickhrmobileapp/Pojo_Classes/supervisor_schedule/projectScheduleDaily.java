/*
 * Gson target for the daily project schedule reply: a "status" string and a "data" array, each
 * element filled into a projectScheduleDailyDatum and returned unchanged by getData.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * projectScheduleDaily reply: the projects of the day.
 */
public class projectScheduleDaily {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<projectScheduleDailyDatum> data;

    public String getStatus() {
        return status;
    }

    public List<projectScheduleDailyDatum> getData() {
        return data;
    }
}
