/*
 * Couples an attendance request for one employee and day with its reply. The constructor stores
 * requester id, target employee id, company, authkey and date in that order. The reply's code,
 * status, message and Attendance_Project_Datum list are filled only by Gson.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.gardevio.quickhrmobileapp.Models.Attendance_Project_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * addDailyLog request for one employee and day, and its reply: the projects and shifts to clock in
 * to.
 */
public class ProjectResponseAttendance {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Attendance_Project_Datum> data;

    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;
    private String date;

    /**
     * Here authkey comes before date, while Clockin_Details_Response takes date before authkey;
     * both are Strings, so mixing up the two orders compiles.
     */
    public ProjectResponseAttendance(String employeeId, String clock_empId, String companyId, String authkey, String date) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.date = date;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Attendance_Project_Datum> getData() {
        return data;
    }
}
