/*
 * Request and reply for the supervisor's employee list: the constructor stores seven request
 * values, and Gson fills code, status and a list of Suplist_Datum from the reply.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.gardevio.quickhrmobileapp.Models.Suplist_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getSupervisorEmps request (comma-separated project, group and department ids) and its reply.
 */
public class pojo_supervisor_Response {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Suplist_Datum> data;

    private String employeeId;
    private String companyId;
    private String authkey;
    private String os;
    /**
     * projects, groups and departments each hold ids joined by commas, such as "1,3"; the
     * constructor stores them as given, with no splitting or checks.
     */
    private String projects;
    private String groups;
    private String departments;

    public pojo_supervisor_Response(String employeeId, String companyId, String authkey, String os, String projects, String groups, String departments) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.os = os;
        this.projects = projects;
        this.groups = groups;
        this.departments = departments;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Suplist_Datum> getData() {
        return data;
    }
}
