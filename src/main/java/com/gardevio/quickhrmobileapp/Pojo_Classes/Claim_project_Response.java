/*
 * Request for claim projects built from company id, authkey and employee id, in that order,
 * combined with the reply's code, status, message and Claim_project_Datum list set by Gson
 * parsing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Claim_project_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claim_project_Response {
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
    private List<Claim_project_Datum> data;
    /**
     * Named comp_id and employee_id rather than companyId and employeeId as elsewhere in the
     * package, and set only by the constructor.
     */
    private String comp_id;
    private String authkey;
    private String employee_id;

    public Claim_project_Response(String comp_id, String authkey, String employee_id) {
        this.comp_id = comp_id;
        this.authkey = authkey;
        this.employee_id = employee_id;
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

    public List<Claim_project_Datum> getData() {
        return data;
    }
}
