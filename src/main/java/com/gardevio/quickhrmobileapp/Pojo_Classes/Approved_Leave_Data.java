/*
 * Holds one leave record parsed by Gson from JSON, with a String field for each key. Number or
 * boolean values arrive as text, because Gson's String reading accepts JSON numbers and booleans.
 * Callers must parse any value before comparing or counting with it. The getters and setters only
 * read and replace the stored strings, in an order that differs from the field order.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approved_Leave_Data {

    /**
     * The start and end of the range each come in two keys: a date ("from_date", "to_date") and a
     * month ("from_month", "to_month"). They are stored separately and never combined or checked
     * against each other here.
     */
    @SerializedName("from_month")
    @Expose
    private String fromMonth;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * "apply_hours" and "apply_minutes" are separate strings. A total in minutes needs both
     * parsed, for example hours "2" and minutes "30" give 150.
     */
    @SerializedName("apply_minutes")
    @Expose
    private String applyMinutes;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    /**
     * A count kept as text, so "1.5" and "2" both parse unchanged into this field.
     */
    @SerializedName("no_of_days_applied")
    @Expose
    private String noOfDaysApplied;
    @SerializedName("apply_hours")
    @Expose
    private String applyHours;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("applied_type")
    @Expose
    private String appliedType;
    @SerializedName("to_month")
    @Expose
    private String toMonth;
    @SerializedName("leave_type_id")
    @Expose
    private String leaveTypeId;
    /**
     * The JSON key starts with a capital I, and the accessors keep the "Is" prefix as getIsHalfday
     * and setIsHalfday. Code that expects isHalfday() will not find it.
     */
    @SerializedName("IsHalfday")
    @Expose
    private String isHalfday;
    /**
     * Read and stored independently of isHalfday; nothing in this class ties one value to the
     * other.
     */
    @SerializedName("day_meridian")
    @Expose
    private String dayMeridian;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept apart from "remarks", so two remark texts can exist for the same record.
     */
    @SerializedName("admin_remarks")
    @Expose
    private String adminRemarks;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    /**
     * Status is free text. Any comparison against it must match the server's exact spelling and
     * case.
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Nothing here checks id for null or emptiness; a record parsed without "id" returns null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getFromMonth() {
        return fromMonth;
    }

    public void setFromMonth(String fromMonth) {
        this.fromMonth = fromMonth;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getApplyHours() {
        return applyHours;
    }

    public void setApplyHours(String applyHours) {
        this.applyHours = applyHours;
    }

    public String getApplyMinutes() {
        return applyMinutes;
    }

    public void setApplyMinutes(String applyMinutes) {
        this.applyMinutes = applyMinutes;
    }

    public String getAppliedType() {
        return appliedType;
    }

    public void setAppliedType(String appliedType) {
        this.appliedType = appliedType;
    }

    public String getToMonth() {
        return toMonth;
    }

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    /**
     * Returns the raw string, so a flag sent as JSON true comes back as "true" and needs parsing
     * before use as a boolean.
     */
    public String getIsHalfday() {
        return isHalfday;
    }

    public void setIsHalfday(String isHalfday) {
        this.isHalfday = isHalfday;
    }

    public String getDayMeridian() {
        return dayMeridian;
    }

    public void setDayMeridian(String dayMeridian) {
        this.dayMeridian = dayMeridian;
    }

    /**
     * Callers doing arithmetic must convert this with something like Double.parseDouble, which
     * throws on null or non-numeric text.
     */
    public String getNoOfDaysApplied() {
        return noOfDaysApplied;
    }

    public void setNoOfDaysApplied(String noOfDaysApplied) {
        this.noOfDaysApplied = noOfDaysApplied;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAdminRemarks() {
        return adminRemarks;
    }

    public void setAdminRemarks(String adminRemarks) {
        this.adminRemarks = adminRemarks;
    }

    /**
     * May be null when the response leaves out "status"; compare it null-safely.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
