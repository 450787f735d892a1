/*
 * Holds the inputs for saving one day's OT log and receives only code, status and message; there
 * is no data list. Request values are set in the constructor; reply values are set only by JSON
 * mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * saveOtLogs request: one day's OT in/out times, supervisor and location.
 */
public class OTsave {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    private String employeeId;
    private String companyId;
    private String authkey;
    /**
     * Two date values are carried, on_date and date; both are stored as given with no format
     * check.
     */
    private String on_date;
    private String date;
    private String inTime;
    private String outTime;
    /**
     * The supervisor id and location are plain strings; nothing here verifies them.
     */
    private String supervisorId;
    private String location;

    /**
     * Nine String parameters: a misordered argument still compiles, so follow this order exactly.
     */
    public OTsave(String employeeId, String companyId, String authkey, String on_date, String date, String inTime, String outTime, String supervisorId, String location) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.on_date = on_date;
        this.date = date;
        this.inTime = inTime;
        this.outTime = outTime;
        this.supervisorId = supervisorId;
        this.location = location;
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
}
