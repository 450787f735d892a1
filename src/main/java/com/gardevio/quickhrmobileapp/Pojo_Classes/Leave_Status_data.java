/*
 * Holds one leave application record as Gson reads it from JSON: its ids, date range, applied
 * amount, half-day choice, attachment, remarks, status and event name. Most fields are Strings,
 * while show_delete, delete_status and edit_status are Boolean objects that stay null when their
 * keys are missing. The class implements Serializable, so instances can be written with Java
 * serialization, which requires every field type to be serializable, as String and Boolean are.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Adding a field whose type is not Serializable would make Java serialization of this object fail
 * with NotSerializableException.
 */
public class Leave_Status_data implements Serializable {

    /**
     * id, emp_id, leave_id and leave_type_id are four distinct keys kept as text; nothing in the
     * class relates them to one another.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    /**
     * Each end of the range comes as a date plus a month. The four keys are stored separately, and
     * nothing checks that the start precedes the end.
     */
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
    @SerializedName("leave_id")
    @Expose
    private String leaveId;
    /**
     * applied_hours, applied_type and applied_minutes are three independent Strings; the class
     * does not combine them into a single amount.
     */
    @SerializedName("applied_hours")
    @Expose
    private String appliedHours;
    @SerializedName("applied_type")
    @Expose
    private String appliedType;
    @SerializedName("applied_minutes")
    @Expose
    private String appliedMinutes;
    /**
     * expiry_date and expiry_date_label are separate keys, and neither is parsed, so the label is
     * not derived from the date here.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("expiry_date_label")
    @Expose
    private String expiryDateLabel;
    @SerializedName("leave_type_id")
    @Expose
    private String leaveTypeId;
    @SerializedName("stretch")
    @Expose
    private String stretch;
    @SerializedName("no_of_days_applied")
    @Expose
    private String noOfDaysApplied;
    /**
     * offinlieu_id is stored as received and is null when the key is absent.
     */
    @SerializedName("offinlieu_id")
    @Expose
    private String offinlieuId;
    /**
     * The JSON key IsHalfday begins with a capital letter and must match exactly. The value is a
     * String, so a JSON boolean arrives as the text "true" or "false".
     */
    @SerializedName("IsHalfday")
    @Expose
    private String isHalfday;
    @SerializedName("day_meridian")
    @Expose
    private String dayMeridian;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * This is a Boolean object, not a boolean, so a missing show_delete gives null and using it
     * directly in an if statement throws NullPointerException.
     * Boolean.TRUE.equals(getShowDelete()) is a null-tolerant test.
     */
    @SerializedName("show_delete")
    @Expose
    private Boolean showDelete;
    /**
     * status is text while delete_status and edit_status are Boolean, so the two kinds are tested
     * in different ways.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("delete_status")
    @Expose
    private Boolean deleteStatus;

    @SerializedName("edit_status")
    @Expose
    private Boolean editStatus;
    @SerializedName("event_name")
    @Expose
    private String eventName;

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

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getAppliedHours() {
        return appliedHours;
    }

    public void setAppliedHours(String appliedHours) {
        this.appliedHours = appliedHours;
    }

    public String getAppliedType() {
        return appliedType;
    }

    public void setAppliedType(String appliedType) {
        this.appliedType = appliedType;
    }

    public String getAppliedMinutes() {
        return appliedMinutes;
    }

    public void setAppliedMinutes(String appliedMinutes) {
        this.appliedMinutes = appliedMinutes;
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

    public String getLeaveTypeId() {
        return leaveTypeId;
    }

    public void setLeaveTypeId(String leaveTypeId) {
        this.leaveTypeId = leaveTypeId;
    }

    public String getStretch() {
        return stretch;
    }

    public void setStretch(String stretch) {
        this.stretch = stretch;
    }

    public String getNoOfDaysApplied() {
        return noOfDaysApplied;
    }

    public void setNoOfDaysApplied(String noOfDaysApplied) {
        this.noOfDaysApplied = noOfDaysApplied;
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

    public String getDayMeridian() {
        return dayMeridian;
    }

    public void setDayMeridian(String dayMeridian) {
        this.dayMeridian = dayMeridian;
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

    public Boolean getShowDelete() {
        return showDelete;
    }

    public void setShowDelete(Boolean showDelete) {
        this.showDelete = showDelete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(Boolean deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public Boolean getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(Boolean editStatus) {
        this.editStatus = editStatus;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * Like every setter here, it replaces the field without checks.
     */
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
