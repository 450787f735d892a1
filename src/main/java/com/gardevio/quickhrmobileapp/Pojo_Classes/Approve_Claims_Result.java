/*
 * Pairs a request with its reply in one object. The constructor fills the seven request fields,
 * and Gson sets code, status, message, status_msg and the list of Approve_claims_Data rows when a
 * reply is parsed into the class.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Approve_Claims_Result {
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
    private List<Approve_claims_Data> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String device;
    private String year;
    private String month;
    private String claimId;

    public Approve_Claims_Result(String empId, String companyId, String authkey, String device, String year, String month, String claimId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.device = device;
        this.year = year;
        this.month = month;
        this.claimId = claimId;
    }

    /**
     * Boxed Integer, so it is null when the reply lacks the key or on an object made by the
     * constructor; check for null before unboxing.
     */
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

    public List<Approve_claims_Data> getData() {
        return data;
    }
}
