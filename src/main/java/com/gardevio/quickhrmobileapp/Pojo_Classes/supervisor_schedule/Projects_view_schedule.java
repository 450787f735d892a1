/*
 * Gson target for the project schedule view reply: "status" plus a single "data" object of type
 * Projects_view_schedule_Data, not a list; both getters return the parsed values as they are.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * viewProjectSchedule reply: who works a project's shift that day.
 */
public class Projects_view_schedule {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private Projects_view_schedule_Data data;

    public String getStatus() {
        return status;
    }

    public Projects_view_schedule_Data getData() {
        return data;
    }
}
