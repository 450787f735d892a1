/*
 * Collects eleven Boolean flags from one Gson reply, one per JSON key, such as "timesheet",
 * "schedule" or "superEmpClkChk". Each flag is read on its own; no field depends on another, and
 * no method combines them. Because every field is a Boolean wrapper, a key absent from the reply
 * leaves null rather than false. Callers must handle that null apart from an explicit false before
 * unboxing.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupervisorMenuDatum {
    @SerializedName("userstatus")
    @Expose
    private Boolean userstatus;
    @SerializedName("timesheet")
    @Expose
    private Boolean timesheet;
    @SerializedName("myAttendance")
    @Expose
    private Boolean myAttendance;
    @SerializedName("claimOtTimesheet")
    @Expose
    private Boolean claimOtTimesheet;

    @SerializedName("dailyTimesheet")
    @Expose
    private Boolean dailyTimesheet;
    @SerializedName("claimTimesheet")
    @Expose
    private Boolean claimTimesheet;
    @SerializedName("driverModule")
    @Expose
    private Boolean driverModule;
    @SerializedName("leavecalendar")
    @Expose
    private Boolean leavecalendar;
    @SerializedName("schedule")
    @Expose
    private Boolean schedule;
    /**
     * companyType is decoded as a Boolean like the other flags, not as a String or an id.
     */
    @SerializedName("companyType")
    @Expose
    private Boolean companyType;
    @SerializedName("superEmpClkChk")
    @Expose
    private Boolean superEmpClkChk;


    /**
     * Each getter returns the wrapper exactly as decoded, so a missing key reaches the caller as
     * null.
     */
    public Boolean getSuperEmpClkChk() {
        return superEmpClkChk;
    }

    public void setSuperEmpClkChk(Boolean superEmpClkChk) {
        this.superEmpClkChk = superEmpClkChk;
    }

    public Boolean getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Boolean companyType) {
        this.companyType = companyType;
    }

    public Boolean getSchedule() {
        return schedule;
    }

    public void setSchedule(Boolean schedule) {
        this.schedule = schedule;
    }

    public Boolean getLeavecalendar() {
        return leavecalendar;
    }

    public void setLeavecalendar(Boolean leavecalendar) {
        this.leavecalendar = leavecalendar;
    }

    public Boolean getDriverModule() {
        return driverModule;
    }

    public void setDriverModule(Boolean driverModule) {
        this.driverModule = driverModule;
    }

    public Boolean getDailyTimesheet() {
        return dailyTimesheet;
    }

    public void setDailyTimesheet(Boolean dailyTimesheet) {
        this.dailyTimesheet = dailyTimesheet;
    }

    public Boolean getClaimTimesheet() {
        return claimTimesheet;
    }

    public void setClaimTimesheet(Boolean claimTimesheet) {
        this.claimTimesheet = claimTimesheet;
    }

    public Boolean getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(Boolean userstatus) {
        this.userstatus = userstatus;
    }

    public Boolean getTimesheet() {
        return timesheet;
    }

    public void setTimesheet(Boolean timesheet) {
        this.timesheet = timesheet;
    }

    public Boolean getMyAttendance() {
        return myAttendance;
    }

    public void setMyAttendance(Boolean myAttendance) {
        this.myAttendance = myAttendance;
    }

    public Boolean getClaimOtTimesheet() {
        return claimOtTimesheet;
    }

    public void setClaimOtTimesheet(Boolean claimOtTimesheet) {
        this.claimOtTimesheet = claimOtTimesheet;
    }
}
