/*
 * Request object for one employee's daily log that also receives the reply. The constructor takes
 * the caller's id, the id of the employee whose log is shown, company, date and authkey, and Gson
 * fills code, status and the Clockin_Details_Datum entries.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getEmpDailyLog request (requester, employee shown, company, yyyy-MM-dd, authkey) and its reply.
 */
public class Clockin_Details_Response {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Clockin_Details_Datum> data;

    /**
     * employeeId and clock_empId are separate String parameters set by position, so swapping the
     * first two constructor arguments compiles without error and stores each id in the other
     * field.
     */
    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String date;
    private String authkey;

    public Clockin_Details_Response(String employeeId, String clock_empId, String companyId, String date, String authkey) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.date = date;
        this.authkey = authkey;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Clockin_Details_Datum> getData() {
        return data;
    }
}
