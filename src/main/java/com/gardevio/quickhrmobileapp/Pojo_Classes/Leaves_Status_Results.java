/*
 * Carries six request values, from the employee id to the leave id, and receives code, status,
 * message and the Leave_Status_data rows. The constructor assigns the request values in parameter
 * order; the reply fields are filled only by JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employee's own leaves of one year: request fields, reply envelope and rows.
 */
public class Leaves_Status_Results {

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
    private List<Leave_Status_data> data;

    private String empId;
    private String companyId;
    private String authkey;
    /**
     * device, year and leaveId are extra request values beyond the usual three ids; each is a
     * String stored without checks.
     */
    private String device;
    private String year;
    private String leaveId;

    /**
     * All six parameters are Strings, so a swapped argument compiles silently; keep this exact
     * order at call sites.
     */
    public Leaves_Status_Results(String empId, String companyId, String authkey, String device, String year, String leaveId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.device = device;
        this.year = year;
        this.leaveId = leaveId;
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

    /**
     * Null when the reply lacks data; check before looping.
     */
    public List<Leave_Status_data> getData() {
        return data;
    }
}
