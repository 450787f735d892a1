/*
 * Gson target for one day of the OT timesheet. Every field except isHalfDay is a String, and all
 * are read through getters only.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the OT timesheet (date dd/MM/yyyy).
 */
public class OtTimesheetDatum__1 {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("day")
    @Expose
    private String day;

    @SerializedName("dayType")
    @Expose
    private String dayType;

    @SerializedName("empStatus")
    @Expose
    private String empStatus;

    /**
     * Primitive boolean, unlike the boxed flag in Claims_Datum__1. A missing or null isHalfDay key
     * leaves it false, so getIsHalfDay never returns null, and a half day the server omits reads
     * as a full day.
     */
    @SerializedName("isHalfDay")
    @Expose
    private boolean isHalfDay;

    @SerializedName("inTime")
    @Expose
    private String inTime;

    @SerializedName("outTime")
    @Expose
    private String outTime;

    /**
     * otHours stays as sent, so summing hours across days requires parsing each value.
     */
    @SerializedName("otHours")
    @Expose
    private String otHours;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("supervisorId")
    @Expose
    private String supervisorId;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDayType() {
        return dayType;
    }

    public String getEmpStatus() {
        return empStatus;
    }

    public boolean getIsHalfDay() {
        return isHalfDay;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getOtHours() {
        return otHours;
    }

    public String getLocation() {
        return location;
    }

    public String getSupervisorId() {
        return supervisorId;
    }
}
