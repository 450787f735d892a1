/*
 * Carries one request for the leaves awaiting the supervisor's approval and, once Gson parses the
 * reply, the reply's envelope and rows. The constructor fills only the three request fields. The
 * reply fields have no setters, so they are set only by Gson from the code, status, message and
 * data keys.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Leaves waiting for the approval of the calling supervisor.
 */
public class Pending_Approve_Leaves_Results {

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
    private List<Pending_Approv_Leaves_Data> data;

    private String empId;
    private String companyId;
    private String authkey;

    /**
     * Gson builds parsed replies without calling this constructor, so empId, companyId and authkey
     * stay null in a parsed reply.
     */
    public Pending_Approve_Leaves_Results(String empId, String companyId, String authkey) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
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

    public List<Pending_Approv_Leaves_Data> getData() {
        return data;
    }
}
