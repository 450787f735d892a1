/*
 * One object serves as both the request body and the reply: the constructor sets the four request
 * fields, and Gson fills code, status and data from the reply.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getEmpProjects request (supervisor, employee, company, authkey) and its reply.
 */
public class Projects_popup_Response {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private List<Projects_popup_Datum> data;

    /**
     * Set only by the constructor and read by no getter; the reply keys code, status and data fill
     * the other three fields.
     */
    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;

    public Projects_popup_Response(String employeeId, String clock_empId, String companyId, String authkey) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Projects_popup_Datum> getData() {
        return data;
    }
}
