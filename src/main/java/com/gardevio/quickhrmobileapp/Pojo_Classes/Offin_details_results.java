/*
 * Sends the company id, employee id, auth key, type_id, year and device, and receives code,
 * status, message and a list of Offin_details. Request values come from the constructor; reply
 * values come only from JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lists the off-in-lieu credits of the employee for one year.
 */
public class Offin_details_results {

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
    private List<Offin_details> data;

    /**
     * The company id comes first in this class, so call sites must not follow the empId-first
     * order of other classes.
     */
    private String companyId;
    private String empId;
    private String authkey;
    /**
     * type_id keeps its underscore name, so its default serialized key is "type_id".
     */
    private String type_id;
    private String year;
    private String device;

    public Offin_details_results(String companyId, String empId, String authkey, String type_id, String year, String device) {
        this.companyId = companyId;
        this.empId = empId;
        this.authkey = authkey;
        this.type_id = type_id;
        this.year = year;
        this.device = device;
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
     * Null if the reply omits data.
     */
    public List<Offin_details> getData() {
        return data;
    }
}
