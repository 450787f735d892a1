/*
 * Request object for clocking an employee in on a date, with the reply's code, status and message
 * filled in by Gson. The constructor stores ten strings: requester and target ids, company,
 * authkey, date, in-time, project id, shift, remarks and os. The reply model has no data list.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * submitEmpDailyLog request: the admin clocks an absent employee in for a day.
 */
public class SubmitTImesheetResponse {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Request fields have no getters and no annotations; only the constructor writes them.
     */
    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;
    private String date;
    private String in_time;
    private String project_id;
    private String shift;
    private String remarks;
    private String os;

    public SubmitTImesheetResponse(String employeeId, String clock_empId, String companyId, String authkey, String date, String in_time, String project_id, String shift, String remarks, String os) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.date = date;
        this.in_time = in_time;
        this.project_id = project_id;
        this.shift = shift;
        this.remarks = remarks;
        this.os = os;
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
}
