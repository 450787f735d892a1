/*
 * The constructor builds the request body carrying email, authkey, companyId, os and token. Gson
 * then fills the reply part: code, status, message and a list of Emp_Details_Datum.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Employee-details request (email, authkey, companyId, os, token) and its reply: the employee's details.
 */
public class Emp_Details_Response {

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
     * A reply without a data key leaves getData returning null, so check for null before reading
     * the first entry.
     */
    @SerializedName("data")
    @Expose
    private List<Emp_Details_Datum> data = null;

    /**
     * These request-only fields have no getter.
     */
    private String email;
    private String authkey;
    private String companyId;
    private String os;
    private String token;

    public Emp_Details_Response(String email, String authkey, String companyId, String os, String token) {
        this.email = email;
        this.authkey = authkey;
        this.companyId = companyId;
        this.os = os;
        this.token = token;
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

    public List<Emp_Details_Datum> getData() {
        return data;
    }
}
