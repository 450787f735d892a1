/*
 * Sends companyId, empId and authkey and reads back code, status, message and a list of
 * Driver_customers_Datum rows. The constructor sets the request fields once, and they have no
 * getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Driver_customers_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Customers a driver can record trips for. */
public class Driver_customers_pojo {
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
     * Null when the reply omits data; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Driver_customers_Datum> data;
    private String companyId;
    private String empId;
    private String authkey;

    /**
     * companyId comes before empId here.
     */
    public Driver_customers_pojo(String companyId, String empId, String authkey) {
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

    public List<Driver_customers_Datum> getData() {
        return data;
    }
}
