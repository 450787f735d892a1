/*
 * Requests assignable employees with companyId, authkey and employeeId, in that constructor order.
 * It reads back code, status and Taskemppojolist rows, and the reply maps no message key.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Employees the user may assign tasks to. */
public class Taskemppojo {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Taskemppojolist> data;
    private String companyId;
    private String authkey;
    private String employeeId;

    /**
     * companyId comes first here, so copying a call from a sibling that takes the employee first
     * would swap the values without any compile error.
     */
    public Taskemppojo(String companyId, String authkey, String employeeId) {
        this.companyId = companyId;
        this.authkey = authkey;
        this.employeeId = employeeId;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Taskemppojolist> getData() {
        return data;
    }
}
