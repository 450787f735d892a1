/*
 * Gson model of a request for approved leaves together with the reply it receives. The constructor
 * stores employee, company, authkey, device, year and leave id. Code, status, message, status_msg
 * and the Approved_Leave_Data rows have no setters and are set only by parsing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approved leaves of one year: request fields, reply envelope and rows.
 */
public class Approved_Leave_Result {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status_msg")
    @Expose
    private String statusMsg;
    @SerializedName("data")
    @Expose
    private List<Approved_Leave_Data> data;

    /**
     * Unannotated and without getters; the constructor writes these six fields once and nothing in
     * the class reads them.
     */
    private String empId;
    private String companyId;
    private String authkey;
    private String device;
    private String year;
    private String leaveId;

    public Approved_Leave_Result(String empId, String companyId, String authkey, String device, String year, String leaveId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.device = device;
        this.year = year;
        this.leaveId = leaveId;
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

    public String getStatusMsg() {
        return statusMsg;
    }

    /**
     * Null rather than empty when the reply has no data key, so check it before iterating.
     */
    public List<Approved_Leave_Data> getData() {
        return data;
    }
}
