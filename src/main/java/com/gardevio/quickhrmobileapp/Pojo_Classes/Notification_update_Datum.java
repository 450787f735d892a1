/*
 * Holds one item of a notification-update JSON response as Gson maps it. Each field takes the
 * value of the JSON key named in its @SerializedName, and each field has a plain getter and setter
 * with no checks. Every field is a String, so dates, counts, hours and flags arrive as text that a
 * caller must parse. A key missing from the JSON leaves its field null. Nothing is computed or
 * shared between methods, so calls may come in any order.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances by reflection on the fields, not through the setters, so the setters only
 * serve code that builds or edits an item by hand.
 */
public class Notification_update_Datum {

    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("from_month")
    @Expose
    private String fromMonth;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("to_month")
    @Expose
    private String toMonth;
    @SerializedName("stretch")
    @Expose
    private String stretch;
    @SerializedName("leave_id")
    @Expose
    private String leaveId;
    @SerializedName("offinlieu_id")
    @Expose
    private String offinlieuId;
    /**
     * The key is capitalised as "IsHalfday" while the field starts lower case. The key match is
     * exact, so a response sending "isHalfday" would leave this field null.
     */
    @SerializedName("IsHalfday")
    @Expose
    private String isHalfday;
    @SerializedName("leave_type_id")
    @Expose
    private String leaveTypeId;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * Gson's String reading accepts a JSON number or boolean as well as a string, so a count sent
     * as the number 1.5 is stored as the text "1.5".
     */
    @SerializedName("no_of_days_applied")
    @Expose
    private String noOfDaysApplied;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("day_meridian")
    @Expose
    private String dayMeridian;
    @SerializedName("applied_hours")
    @Expose
    private String appliedHours;
    @SerializedName("applied_minutes")
    @Expose
    private String appliedMinutes;
    @SerializedName("applied_type")
    @Expose
    private String appliedType;
    /**
     * showReject is held as text, not as a Boolean, so a JSON true arrives as "true" and any test
     * on it is a string comparison.
     */
    @SerializedName("showReject")
    @Expose
    private String showReject;

    /**
     * The field eventname is read from the key "event_name", and its accessors keep the field's
     * spelling: getEventname and setEventname.
     */
    @SerializedName("event_name")
    @Expose
    private String eventname;


    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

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

    public String getToMonth() {
        return toMonth;
    }

    public void setToMonth(String toMonth) {
        this.toMonth = toMonth;
    }

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getOffinlieuId() {
        return offinlieuId;
    }

    public void setOffinlieuId(String offinlieuId) {
        this.offinlieuId = offinlieuId;
    }

    public String getIsHalfday() {
        return isHalfday;
    }

    public void setIsHalfday(String isHalfday) {
        this.isHalfday = isHalfday;
    }

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNoOfDaysApplied() {
        return noOfDaysApplied;
    }

    public void setNoOfDaysApplied(String noOfDaysApplied) {
        this.noOfDaysApplied = noOfDaysApplied;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDayMeridian() {
        return dayMeridian;
    }

    public void setDayMeridian(String dayMeridian) {
        this.dayMeridian = dayMeridian;
    }

    public String getAppliedHours() {
        return appliedHours;
    }

    public void setAppliedHours(String appliedHours) {
        this.appliedHours = appliedHours;
    }

    public String getAppliedMinutes() {
        return appliedMinutes;
    }

    public void setAppliedMinutes(String appliedMinutes) {
        this.appliedMinutes = appliedMinutes;
    }

    public String getAppliedType() {
        return appliedType;
    }

    public void setAppliedType(String appliedType) {
        this.appliedType = appliedType;
    }

    public String getShowReject() {
        return showReject;
    }

    public void setShowReject(String showReject) {
        this.showReject = showReject;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }
}
