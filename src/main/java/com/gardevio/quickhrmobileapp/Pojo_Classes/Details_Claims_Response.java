/*
 * Requests the details of one claim by claimId. It holds code, status, message and a list of
 * Claims_Details_Datum entries from the reply; the request fields have no getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Claims_Details_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Details_Claims_Response {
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
     * A list even though one claimId is sent; null when the reply has no data.
     */
    @SerializedName("data")
    @Expose
    private List<Claims_Details_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String claimId;

    public Details_Claims_Response(String empId, String companyId, String authkey, String claimId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.claimId = claimId;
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

    public List<Claims_Details_Datum> getData() {
        return data;
    }
}
