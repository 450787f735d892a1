/*
 * The constructor keeps the request values employee id, company id and authkey. Gson fills code,
 * status, message and the CheckPopup_Datum list from the reply, and nothing else in the class sets
 * them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.CheckPopup_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * showshifts request (employee, company, authkey) and its reply: whether clock-in asks for a project or a shift.
 */
public class CheckPopup_Result {

    /**
     * Boxed Integer, null when the key is absent; check before unboxing.
     */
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
    private List<CheckPopup_Datum> data;

    private String employeeId;
    private String companyId;
    private String authkey;

    public CheckPopup_Result(String employeeId, String companyId, String authkey) {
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

    /**
     * Null when the reply has no data key; check it before iterating or indexing.
     */
    public List<CheckPopup_Datum> getData() {
        return data;
    }
}
