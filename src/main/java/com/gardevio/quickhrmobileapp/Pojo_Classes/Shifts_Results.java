/*
 * Builds the shifts request from employee, company and authkey, then exposes the parsed code,
 * status, message and list of Shift_Attendance entries. The reply fields have getters only, so app
 * code reads them but never sets them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Shift_Attendance;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getShifts request (employee, company, authkey) and its reply: the shifts to clock in to.
 */
public class Shifts_Results {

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
     * Holds Shift_Attendance objects from the attendance package. It is null if the reply has no
     * data key, and an empty list if the reply sends an empty array.
     */
    @SerializedName("data")
    @Expose
    private List<Shift_Attendance> data;

    private String employeeId;
    private String companyId;
    private String authkey;

    public Shifts_Results(String employeeId, String companyId, String authkey) {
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

    public List<Shift_Attendance> getData() {
        return data;
    }
}
