/*
 * Sends the employee id, company id, auth key, year and month, and receives code, status, message
 * and a list of Myattendance_Datum, one per day. Request values come from the constructor; reply
 * values come only from JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * myAttendance request for one month and its reply: one row per day.
 */
public class My_Attendance_response {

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
    private List<Myattendance_Datum> data;

    /**
     * Named employeeId rather than empId as in many sibling classes, so its default serialized key
     * differs.
     */
    private String employeeId;
    private String companyId;
    private String authkey;
    /**
     * Year and month are text and stored unchecked; the constructor takes year before month.
     */
    private String year;
    private String month;

    public My_Attendance_response(String employeeId, String companyId, String authkey, String year, String month) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.year = year;
        this.month = month;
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

    /**
     * Null when data is missing from the reply.
     */
    public List<Myattendance_Datum> getData() {
        return data;
    }
}
