/*
 * Sends companyId, empId and authkey and receives code, status, message and the country rows as
 * Country_list_Datum objects. Only the reply fields have getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Country-list request (companyId, empId, authkey) and its reply: the countries.
 */
public class Country_list_response {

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
     * The explicit null is the same as the default value; a reply without data leaves the list
     * null.
     */
    @SerializedName("data")
    @Expose
    private List<Country_list_Datum> data = null;

    private String companyId;
    private String empId;
    private String authkey;

    /**
     * Takes companyId before empId, the reverse of Claims_limit_pojo and other classes that take
     * empId first, so check the order at each call.
     */
    public Country_list_response(String companyId, String empId, String authkey) {
        this.companyId = companyId;
        this.empId = empId;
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

    public List<Country_list_Datum> getData() {
        return data;
    }
}
