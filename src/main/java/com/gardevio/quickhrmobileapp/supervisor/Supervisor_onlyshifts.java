/*
 * Request and reply for the shift list: the constructor stores the four request values, and Gson
 * fills status and a list of Supervisor_onlyshifts_Datum; unlike its sibling types, it has no code
 * field.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getEmpShifts request (supervisor, employee, company, authkey) and its reply.
 */
public class Supervisor_onlyshifts {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Supervisor_onlyshifts_Datum> data;

    /**
     * Only the constructor writes these, and no getter reads them.
     */
    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;

    public Supervisor_onlyshifts(String employeeId, String clock_empId, String companyId, String authkey) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
    }

    public String getStatus() {
        return status;
    }

    public List<Supervisor_onlyshifts_Datum> getData() {
        return data;
    }
}
