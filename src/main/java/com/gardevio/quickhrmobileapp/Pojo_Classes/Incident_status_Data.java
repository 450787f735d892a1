/*
 * Receives one listed incident from six string keys. Day and month arrive as separate strings
 * rather than one date, and the reference number and particular are passed through untouched.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One reported incident as listed. */
public class Incident_status_Data {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Day and month are separate text values; combining or parsing them is left to the caller,
     * since nothing here does it.
     */
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("month")
    @Expose
    private String month;
    /**
     * Mapped from "incident_type", the same key Incident_Natureof_Type uses for its own field.
     */
    @SerializedName("incident_type")
    @Expose
    private String incidentType;
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    @SerializedName("particular")
    @Expose
    private String particular;

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getIncidentType() {
        return incidentType;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getParticular() {
        return particular;
    }
}
