/*
 * Builds a projects request from the constructor's three values and exposes the parsed code,
 * status, message and P_ProjectDatum list. The reply side has getters only, so its values come
 * solely from Gson.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.P_ProjectDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getProjects request (employee, company, authkey) and its reply: the projects, each with its shifts.
 */
public class getprojects_Results {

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
    private List<P_ProjectDatum> data;

    private String employeeId;
    private String companyId;
    private String authkey;

    public getprojects_Results(String employeeId, String companyId, String authkey) {
        this.employeeId = employeeId;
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

    public List<P_ProjectDatum> getData() {
        return data;
    }
}
