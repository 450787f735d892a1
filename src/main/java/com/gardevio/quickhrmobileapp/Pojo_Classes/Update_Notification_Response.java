/*
 * Sends the applicant's empId, companyId, authkey, leaveId and approverId. It reads back code,
 * status, message and Notification_update_Datum rows.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fetches one leave application (by applicant and leave id) for the approver.
 */
public class Update_Notification_Response {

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
    private List<Notification_update_Datum> data;

    private String empId;
    private String companyId;
    private String authkey;
    private String leaveId;
    /**
     * approverId travels alongside empId, so one request names both the applicant and the
     * approver.
     */
    private String approverId;

    public Update_Notification_Response(String empId, String companyId, String authkey, String leaveId, String approverId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.leaveId = leaveId;
        this.approverId = approverId;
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
     * Returns the parsed list itself, or null when no data key arrived.
     */
    public List<Notification_update_Datum> getData() {
        return data;
    }
}
