/*
 * Holds one leave record from a JSON response as Gson maps it. It carries dates, months, hours and
 * minutes, type ids, a document, remarks from the applicant and the admin, a status, expiry fields
 * and an edit flag. Every field except editStatus is a String; editStatus is a Boolean. The
 * accessors only read or write their field, so callers decide how to read and combine the values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rejected_leave_data {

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
    /**
     * The hour and minute fields are independent of the from/to dates and of no_of_days_applied.
     * Nothing here derives one from the other, so a caller showing a duration chooses which to
     * read.
     */
    @SerializedName("applied_hours")
    @Expose
    private String appliedHours;
    @SerializedName("applied_minutes")
    @Expose
    private String appliedMinutes;
    @SerializedName("applied_type")
    @Expose
    private String appliedType;

    @SerializedName("to_month")
    @Expose
    private String toMonth;
    @SerializedName("stretch")
    @Expose
    private String stretch;
    /**
     * "type_id" and "leave_type_id" map to separate fields, typeId and leaveTypeId, and neither is
     * filled from the other.
     */
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("leave_type_id")
    @Expose
    private String leaveTypeId;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * adminRemarks and remarks come from different keys. A record without "admin_remarks" leaves
     * adminRemarks null, so display code must not call string methods on it unchecked.
     */
    @SerializedName("admin_remarks")
    @Expose
    private String adminRemarks;
    @SerializedName("no_of_days_applied")
    @Expose
    private String noOfDaysApplied;
    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("IsHalfday")
    @Expose
    private String isHalfday;

    @SerializedName("offinlieu_id")
    @Expose
    private String offinlieuId;
    /**
     * editStatus is a boxed Boolean that is null when the key is absent. Unboxing it, as in if
     * (item.getEditStatus()), would then throw NullPointerException, while
     * Boolean.TRUE.equals(item.getEditStatus()) treats null as false.
     */
    @SerializedName("edit_status")
    @Expose
    private Boolean editStatus;

    /**
     * The expiry date and its label come from separate keys, so the label text is whatever the
     * server sends and is not built from expiryDate here.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("expiry_date_label")
    @Expose
    private String expiryDateLabel;

    @SerializedName("day_meridian")
    @Expose
    private String dayMeridian;

    /**
     * event_name has no access modifier, so classes in this package can read or write it directly
     * as well as through getEvent_name and setEvent_name. Gson maps it the same way as the private
     * fields.
     */
    @SerializedName("event_name")
    @Expose
    String event_name;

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

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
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

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDateLabel() {
        return expiryDateLabel;
    }

    public void setExpiryDateLabel(String expiryDateLabel) {
        this.expiryDateLabel = expiryDateLabel;
    }

    public String getOffinlieuId() {
        return offinlieuId;
    }

    public void setOffinlieuId(String offinlieuId) {
        this.offinlieuId = offinlieuId;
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

    public Boolean getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(Boolean editStatus) {
        this.editStatus = editStatus;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNoOfDaysApplied() {
        return noOfDaysApplied;
    }

    public void setNoOfDaysApplied(String noOfDaysApplied) {
        this.noOfDaysApplied = noOfDaysApplied;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }
}
