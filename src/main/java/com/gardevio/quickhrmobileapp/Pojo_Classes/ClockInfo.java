/*
 * The constructor stores the three request values and the getters return only reply values, so on
 * an instance built with the constructor every getter returns null; only the object built from the
 * reply has them set.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Clockinfo_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getClockInfo request (employee, company, authkey) and its reply: the next clock action and the clock-in settings.
 */
public class ClockInfo {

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
     * The clock data comes back as a list; callers that read its first element must check for null
     * and for empty first.
     */
    @SerializedName("data")
    @Expose
    private List<Clockinfo_Datum> data;

    private String employeeId;
    private String companyId;
    private String authkey;

    public ClockInfo(String employeeId, String companyId, String authkey) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
    }

    /**
     * Null if the reply lacks code; unboxing it into an int throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Clockinfo_Datum> getData() {
        return data;
    }
}
