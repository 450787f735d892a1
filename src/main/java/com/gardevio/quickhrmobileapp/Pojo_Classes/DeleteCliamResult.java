/*
 * Sends empId, companyId, authkey and the claimId to delete. The reply's code, status and message
 * are all the caller gets back about the deletion.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCliamResult {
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
    private String claimId;

    public DeleteCliamResult(String empId, String companyId, String authkey, String claimId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.claimId = claimId;
    }

    /**
     * Null if the reply has no code key; check it before unboxing.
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
}
