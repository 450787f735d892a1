/*
 * Carries one daily-attendance query and its reply. The constructor stores ten string parameters
 * in order; the filter ids go into projects, groups and departments, and load_count holds the
 * offset. Code, status and the Dailyinfo_Datum rows come only from Gson parsing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getDailyInfo request (date, clockin/notclockin, comma-separated filter ids, offset, search) and
 * its reply.
 */
public class GetDailyInfo_Response {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Dailyinfo_Datum> data;

    private String employeeId;
    private String companyId;
    private String date;
    private String action;
    private String authkey;
    private String projects;
    private String groups;
    private String departments;
    private String load_count;
    private String search_key;

    /**
     * All ten parameters are Strings in a fixed order, so the compiler cannot catch two swapped
     * arguments; keep every caller in step with this order.
     */
    public GetDailyInfo_Response(String employeeId, String companyId, String date, String action, String authkey, String projects, String groups, String departments, String load_count, String search_key) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.date = date;
        this.action = action;
        this.authkey = authkey;
        this.projects = projects;
        this.groups = groups;
        this.departments = departments;
        this.load_count = load_count;
        this.search_key = search_key;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null, not empty, when the reply lacks a data key.
     */
    public List<Dailyinfo_Datum> getData() {
        return data;
    }
}
