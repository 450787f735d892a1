/*
 * Requests popup data for a type_id over a from/to date range and a mode, then exposes the reply's
 * code, status and data list. Unlike its sibling replies it maps no message key, so Gson drops any
 * message the server sends.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Claims_popup_response_Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claims_popup_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Null when the reply omits data; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Claims_popup_response_Data> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String type_id;
    private String from_date;
    private String to_date;
    private String mode;

    /**
     * Order is empId, companyId, authkey, type_id, from_date, to_date, mode. The two dates are
     * plain strings, so their format is whatever the caller passes.
     */
    public Claims_popup_response(String empId, String companyId, String authkey, String type_id, String from_date, String to_date, String mode) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.type_id = type_id;
        this.from_date = from_date;
        this.to_date = to_date;
        this.mode = mode;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Claims_popup_response_Data> getData() {
        return data;
    }
}
