/*
 * Sends a day's schedule request naming two employees, employeeId and clock_empId, and reads back
 * code, status and Schedule_Datum rows. Unlike most sibling replies, it maps no message key.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Schedule_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * scheduleInfo request (requester, employee shown, company, authkey, yyyy-MM-dd) and its reply.
 */
public class Schedule_Results {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Schedule_Datum> data;

    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;
    private String date;

    public Schedule_Results(String employeeId, String clock_empId, String companyId, String authkey, String date) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
        // The date is stored as passed; the yyyy-MM-dd form is not enforced here.
        this.date = date;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Schedule_Datum> getData() {
        return data;
    }
}
