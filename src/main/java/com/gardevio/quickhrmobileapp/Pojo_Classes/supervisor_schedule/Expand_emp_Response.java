/*
 * Reads only status and the list of Expand_emp_Datum days. It has no request fields or
 * constructor, so it serves purely as a parsed reply.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * empWeeklyScheduleData reply: the days of the week.
 */
public class Expand_emp_Response {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Expand_emp_Datum> data;

    public String getStatus() {
        return status;
    }

    public List<Expand_emp_Datum> getData() {
        return data;
    }
}
