/*
 * Sends the period, type_id, half-day flag and stretch id along with the usual ids, and receives
 * code, status, message and a list of No_ofdayDatum. Request values are set in the constructor;
 * reply values are set only by JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.No_ofdayDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks how many days a leave request counts and the balance left for its type.
 */
public class No_ofday_pojo {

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
    private List<No_ofdayDatum> data;

    /**
     * companyId comes before empId here, the reverse of several sibling classes; all are Strings,
     * so mixing them up still compiles.
     */
    private String companyId;
    private String empId;
    private String authkey;
    private String from_date;
    private String to_date;
    private String type_id;
    /**
     * The half-day flag is a String, not a boolean, and is stored exactly as passed.
     */
    private String isHalfDay;
    private String stretch_id;

    /**
     * Eight String parameters in a fixed order; check each call site against this list.
     */
    public No_ofday_pojo(String companyId, String empId, String authkey, String from_date, String to_date, String type_id, String isHalfDay, String stretch_id) {
        this.companyId = companyId;
        this.empId = empId;
        this.authkey = authkey;
        this.from_date = from_date;
        this.to_date = to_date;
        this.type_id = type_id;
        this.isHalfDay = isHalfDay;
        this.stretch_id = stretch_id;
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
     * Null when the reply has no data key.
     */
    public List<No_ofdayDatum> getData() {
        return data;
    }
}
