/*
 * Sends the company id, employee id, auth key, event id and type id, and receives code, status,
 * message and a list of Offin_balance_Datum. The constructor sets the request values; JSON mapping
 * sets the rest.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Offin_balance_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the balance left on one off-in-lieu credit.
 */
public class Offin_liue_balance {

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
    private List<Offin_balance_Datum> data;

    private String companyId;
    private String empId;
    private String authkey;
    /**
     * Selects which entry the balance is asked for; it is stored as given.
     */
    private String event_id;
    private String type_id;

    /**
     * Five String parameters with companyId first; swapping the ids compiles silently.
     */
    public Offin_liue_balance(String companyId, String empId, String authkey, String event_id, String type_id) {
        this.companyId = companyId;
        this.empId = empId;
        this.authkey = authkey;
        this.event_id = event_id;
        this.type_id = type_id;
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
     * Null when data is missing.
     */
    public List<Offin_balance_Datum> getData() {
        return data;
    }
}
