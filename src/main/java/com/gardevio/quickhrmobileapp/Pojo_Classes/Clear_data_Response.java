/*
 * Gson fills code and status from the logout reply, and the constructor sets only the three
 * request values, so both getters return null on a newly built instance.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Logout request (companyId, empId, authkey) and its reply: code and status.
 */
public class Clear_data_Response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;

    private String companyId;
    private String empId;
    private String authkey;

    public Clear_data_Response(String companyId, String empId, String authkey) {
        this.companyId = companyId;
        this.empId = empId;
        this.authkey = authkey;
    }

    /**
     * Null rather than 0 if the reply has no code key.
     */
    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
}
