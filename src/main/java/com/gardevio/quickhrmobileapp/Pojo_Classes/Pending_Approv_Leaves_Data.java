/*
 * Receives one pending leave application from nineteen JSON keys, each mapped onto a String field
 * with a plain getter. Nothing is converted: day counts, hours, minutes and dates all stay text,
 * and a missing key leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leave application waiting for approval.
 */
public class Pending_Approv_Leaves_Data {

    /**
     * Two ids arrive, emp_id and id; they map to separate fields and must not be confused.
     */
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * A string, so turning it into a number for arithmetic is left to the caller and throws
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("no_of_days_applied")
    @Expose
    private String noOfDaysApplied;
    @SerializedName("IsHalfday")
    @Expose
    private String isHalfday;
    @SerializedName("day_meridian")
    @Expose
    private String dayMeridian;
    @SerializedName("applied_type")
    @Expose
    private String appliedType;
    /**
     * Hours and minutes arrive as two strings; nothing here combines them into one duration.
     */
    @SerializedName("applied_hours")
    @Expose
    private String appliedHours;
    @SerializedName("applied_minutes")
    @Expose
    private String appliedMinutes;
    @SerializedName("stretch")
    @Expose
    private String stretch;
    /**
     * event_id and event_name are separate strings, and either can be null on its own.
     */
    @SerializedName("event_id")
    @Expose
    private String eventId;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    /**
     * document and photo are plain strings; this class neither loads nor decodes them.
     */
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * Holds the status text from the reply; nothing here restricts it to a fixed set of values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getNoOfDaysApplied() {
        return noOfDaysApplied;
    }

    public String getIsHalfday() {
        return isHalfday;
    }

    public String getDayMeridian() {
        return dayMeridian;
    }

    public String getAppliedType() {
        return appliedType;
    }

    public String getAppliedHours() {
        return appliedHours;
    }

    public String getAppliedMinutes() {
        return appliedMinutes;
    }

    public String getStretch() {
        return stretch;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDocument() {
        return document;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }
}
