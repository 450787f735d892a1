/*
 * The constructor stores five request values and the three getters return only reply values, so
 * the request fields are never read back from this class.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Delete request for one pending leave; the reply carries code, status and message.
 */
public class DeleteLeave_Result {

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
    private String leaveId;
    /**
     * Sent as a separate string next to leaveId, and taken as the constructor's last argument.
     */
    private String offinlieu_id;

    /**
     * leaveId and offinlieu_id are both plain strings passed side by side, so swapping them
     * compiles and goes unnoticed here.
     */
    public DeleteLeave_Result(String empId, String companyId, String authkey, String leaveId, String offinlieu_id) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.leaveId = leaveId;
        this.offinlieu_id = offinlieu_id;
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
