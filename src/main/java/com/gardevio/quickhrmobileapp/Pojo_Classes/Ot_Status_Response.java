/*
 * Sends the employee id, company id, year and auth key, and receives code, status, message and a
 * list of Ot_Status_Datum. Request values come from the constructor; reply values come only from
 * JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * otLogsStatus request for one year and its reply: one status row per month.
 */
public class Ot_Status_Response {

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
    private List<Ot_Status_Datum> data;

    private String employeeId;
    private String companyId;
    private String year;
    private String authkey;

    /**
     * Year comes before authkey here, unlike sibling classes that put the auth key third; all are
     * Strings, so a mix-up compiles.
     */
    public Ot_Status_Response(String employeeId, String companyId, String year, String authkey) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.year = year;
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
     * Null if data is absent from the reply.
     */
    public List<Ot_Status_Datum> getData() {
        return data;
    }
}
