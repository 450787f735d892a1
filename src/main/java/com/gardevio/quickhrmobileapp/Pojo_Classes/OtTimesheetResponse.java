/*
 * Sends the employee id, company id, auth key and on_date, and receives code, status, message and
 * a list of OtTimesheetDatum. Request values come from the constructor; reply values come only
 * from JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getOtLogs request for one month (on_date "MMM-yyyy") and its reply.
 */
public class OtTimesheetResponse {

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
    private List<OtTimesheetDatum> data;

    private String employeeId;
    private String companyId;
    private String authkey;
    /**
     * The caller supplies this value already formatted; the class neither parses nor checks it.
     */
    private String on_date;

    public OtTimesheetResponse(String employeeId, String companyId, String authkey, String on_date) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.on_date = on_date;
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
    public List<OtTimesheetDatum> getData() {
        return data;
    }
}
