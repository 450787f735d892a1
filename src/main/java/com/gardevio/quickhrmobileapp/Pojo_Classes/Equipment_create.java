/*
 * Takes nine string values: employee, company, auth key, project, equipment, date, start time, end
 * time and remarks. It exposes the create reply's code, status and message. The date and times are
 * not parsed, so an end before the start is not caught here.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Records the use of one piece of equipment on a project. */
public class Equipment_create {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String empId;
    private String companyId;
    private String authkey;
    private String projectId;
    private String equipmentId;
    private String date;
    private String startTime;
    private String endTime;
    private String remarks;

    /**
     * Nine strings in a fixed order, with date before startTime and endTime; a swapped pair still
     * compiles, so keep this order at each call.
     */
    public Equipment_create(String empId, String companyId, String authkey, String projectId, String equipmentId, String date, String startTime, String endTime, String remarks) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.projectId = projectId;
        this.equipmentId = equipmentId;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.remarks = remarks;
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
