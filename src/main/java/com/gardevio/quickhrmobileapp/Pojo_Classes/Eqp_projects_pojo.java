/*
 * Sends empId, companyId and authkey and holds code, status, message and a list of
 * Eqp_projects_Datum rows from the reply.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Eqp_projects_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Projects equipment use can be recorded for. */
public class Eqp_projects_pojo {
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
     * Null when the reply omits data; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Eqp_projects_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;

    /**
     * Order is empId, companyId, authkey.
     */
    public Eqp_projects_pojo(String empId, String companyId, String authkey) {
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

    public List<Eqp_projects_Datum> getData() {
        return data;
    }
}
