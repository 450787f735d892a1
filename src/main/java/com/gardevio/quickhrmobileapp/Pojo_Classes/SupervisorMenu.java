/*
 * Sends empId, companyId and authkey for the menu list, and receives code, status, message and
 * SupervisorMenuDatum rows.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.SupervisorMenuDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu-list request (empId, companyId, authkey) and its reply: the per-employee menu flags.
 */
public class SupervisorMenu {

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
     * The explicit null initialiser matches the default. Gson overwrites it only when the reply
     * has a data key, so getData can still return null.
     */
    @SerializedName("data")
    @Expose
    private List<SupervisorMenuDatum> data = null;

    private String empId;
    private String companyId;
    private String authkey;

    /**
     * Sets only the request fields; the reply fields stay null until Gson fills a parsed instance.
     */
    public SupervisorMenu(String empId, String companyId, String authkey) {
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

    public List<SupervisorMenuDatum> getData() {
        return data;
    }
}
