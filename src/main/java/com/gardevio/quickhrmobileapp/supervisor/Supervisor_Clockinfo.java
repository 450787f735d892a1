/*
 * Used as the clock info request body and as its reply: the constructor stores five request
 * values, and Gson fills code, status and a list of Supervisor_Clockinfo_Datum from the reply.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.gardevio.quickhrmobileapp.Models.Supervisor_Clockinfo_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getEmpClockInfo request (supervisor, employee, company, authkey, os) and its reply.
 */
public class Supervisor_Clockinfo {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Supervisor_Clockinfo_Datum> data;

    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;
    /**
     * os is the one request value this type sends beyond the supervisor, employee, company and
     * authkey values that the popup types also carry.
     */
    private String os;

    public Supervisor_Clockinfo(String employeeId, String clock_empId, String companyId, String authkey, String os) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.os = os;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Supervisor_Clockinfo_Datum> getData() {
        return data;
    }
}
