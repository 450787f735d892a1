/*
 * Gson target for one day of the claims timesheet. Day details and times arrive as Strings and
 * isHalfDay as a boxed Boolean. claims is a nested list of Claim_addlog_timesheet entries that the
 * same Gson pass parses. All fields have getters only.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_addlog_timesheet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One day row of the claims timesheet. */
public class Claims_Datum__1 {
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
    @SerializedName("leaveType")
    @Expose
    private String leaveType;
    @SerializedName("leaveStatus")
    @Expose
    private String leaveStatus;
    @SerializedName("inTime")
    @Expose
    private String inTime;
    @SerializedName("outTime")
    @Expose
    private String outTime;
    @SerializedName("breakHours")
    @Expose
    private String breakHours;
    /**
     * Hours come as text, so any arithmetic needs parsing first.
     */
    @SerializedName("otHours")
    @Expose
    private String otHours;
    @SerializedName("workedHours")
    @Expose
    private String workedHours;
    /**
     * Boxed Boolean, so a missing or null key leaves it null, and unboxing it in an if or a
     * boolean assignment throws NullPointerException; use Boolean.TRUE.equals or check null first.
     */
    @SerializedName("isHalfDay")
    @Expose
    private Boolean isHalfDay;
    /**
     * This stays null, not empty, when the reply has no claims key, so check for null before
     * iterating.
     */
    @SerializedName("claims")
    @Expose
    private List<Claim_addlog_timesheet> claims;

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

    public String getLeaveType() {
        return leaveType;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getBreakHours() {
        return breakHours;
    }

    public String getOtHours() {
        return otHours;
    }

    public String getWorkedHours() {
        return workedHours;
    }

    public Boolean getIsHalfDay() {
        return isHalfDay;
    }

    public List<Claim_addlog_timesheet> getClaims() {
        return claims;
    }
}
