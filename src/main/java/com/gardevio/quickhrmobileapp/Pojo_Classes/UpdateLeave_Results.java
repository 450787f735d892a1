/*
 * Serves as both the leave-update request and its reply: the constructor fills eighteen plain
 * String fields describing the leave, and the three SerializedName fields code, status and message
 * hold the server's answer. The request fields carry no annotation, so Gson keys them by their
 * exact Java names, underscores included, such as type_id and day_meridian. Nothing is checked or
 * converted; dates, hours, minutes and flags all travel as text.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLeave_Results
{
    private String empId;

    private String fromDate;

    private String toDate;

    private String type_id;

    private String leaveId;

    private String remarks;

    private String compId;

    /**
     * A String, not a Boolean, so the caller decides the exact half-day text and this class passes
     * it through unchanged.
     */
    private String isHalfDay;

    private String authkey;

    private String day_meridian;

    private String event_id;

    private String stretch_id;

    private String company_setting;

    private String show_popup;

    private String applied_type;

    /**
     * Kept separate from applied_minutes as text, so a value such as "1" here and "30" there is
     * stored as given; nothing here combines them or checks that minutes stay below 60.
     */
    private String applied_hours;

    private String applied_minutes;

    /**
     * Set alongside fromDate in the constructor and stored independently; this class never
     * compares the two.
     */
    private String prev_fromdate;

    public String getEmpId ()
    {
        return empId;
    }

    public void setEmpId (String empId)
    {
        this.empId = empId;
    }

    public String getFromDate ()
    {
        return fromDate;
    }

    public void setFromDate (String fromDate)
    {
        this.fromDate = fromDate;
    }

    public String getToDate ()
    {
        return toDate;
    }

    public void setToDate (String toDate)
    {
        this.toDate = toDate;
    }

    public String getType_id ()
    {
        return type_id;
    }

    public void setType_id (String type_id)
    {
        this.type_id = type_id;
    }

    public String getLeaveId ()
    {
        return leaveId;
    }

    public void setLeaveId (String leaveId)
    {
        this.leaveId = leaveId;
    }

    public String getRemarks ()
    {
        return remarks;
    }

    public void setRemarks (String remarks)
    {
        this.remarks = remarks;
    }

    public String getCompId ()
    {
        return compId;
    }

    public void setCompId (String compId)
    {
        this.compId = compId;
    }

    public String getIsHalfDay ()
    {
        return isHalfDay;
    }

    public void setIsHalfDay (String isHalfDay)
    {
        this.isHalfDay = isHalfDay;
    }

    public String getAuthkey ()
    {
        return authkey;
    }

    public void setAuthkey (String authkey)
    {
        this.authkey = authkey;
    }

    public String getDay_meridian ()
    {
        return day_meridian;
    }

    public void setDay_meridian (String day_meridian)
    {
        this.day_meridian = day_meridian;
    }

    public String getEvent_id ()
    {
        return event_id;
    }

    public void setEvent_id (String event_id)
    {
        this.event_id = event_id;
    }

    public String getStretch_id ()
    {
        return stretch_id;
    }

    public void setStretch_id (String stretch_id)
    {
        this.stretch_id = stretch_id;
    }

    public String getCompany_setting ()
    {
        return company_setting;
    }

    public void setCompany_setting (String company_setting)
    {
        this.company_setting = company_setting;
    }

    public String getShow_popup ()
    {
        return show_popup;
    }

    public void setShow_popup (String show_popup)
    {
        this.show_popup = show_popup;
    }

    public String getApplied_type ()
    {
        return applied_type;
    }

    public void setApplied_type (String applied_type)
    {
        this.applied_type = applied_type;
    }

    public String getApplied_hours ()
    {
        return applied_hours;
    }

    public void setApplied_hours (String applied_hours)
    {
        this.applied_hours = applied_hours;
    }

    public String getApplied_minutes ()
    {
        return applied_minutes;
    }

    public void setApplied_minutes (String applied_minutes)
    {
        this.applied_minutes = applied_minutes;
    }

    public String getPrev_fromdate ()
    {
        return prev_fromdate;
    }

    public void setPrev_fromdate (String prev_fromdate)
    {
        this.prev_fromdate = prev_fromdate;
    }

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Like status, this is never set by the constructor and only gets a value from a parsed reply
     * or its setter.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * All eighteen parameters are Strings, so passing two in swapped order, such as toDate before
     * fromDate, still compiles and silently stores each in the wrong field; match the parameter
     * order exactly. As this is the only constructor, Gson creates instances without running it
     * when it parses a reply.
     */
    public UpdateLeave_Results(String empId, String fromDate, String toDate, String type_id, String leaveId, String remarks, String compId, String isHalfDay, String authkey, String day_meridian, String event_id, String stretch_id, String company_setting, String show_popup, String applied_type, String applied_hours, String applied_minutes, String prev_fromdate) {
        this.empId = empId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.type_id = type_id;
        this.leaveId = leaveId;
        this.remarks = remarks;
        this.compId = compId;
        this.isHalfDay = isHalfDay;
        this.authkey = authkey;
        this.day_meridian = day_meridian;
        this.event_id = event_id;
        this.stretch_id = stretch_id;
        this.company_setting = company_setting;
        this.show_popup = show_popup;
        this.applied_type = applied_type;
        this.applied_hours = applied_hours;
        this.applied_minutes = applied_minutes;
        this.prev_fromdate = prev_fromdate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
