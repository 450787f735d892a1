/*
 * Builds a trip record from thirteen string values and reads back the create reply's code, status
 * and message. Besides the ids and authkey, these values are the DO number, start and end time,
 * weight, trip count, billing location, date and attachments. Nothing here parses or checks any of
 * them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Records one driver trip; attachments is the comma-joined list of uploaded URLs. */
public class CreateTrip_Response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String empId;
    private String companyId;
    private String custId;
    private String vehicleId;
    private String doNumber;
    private String startTime;
    private String endTime;
    /**
     * weight and trips are strings, so their units and numeric format are set by the caller, not
     * here.
     */
    private String weight;
    private String trips;
    private String billingLocation;
    private String authkey;
    private String date;
    private String attachments;

    /**
     * authkey is the eleventh argument, after billingLocation, not the third as in most sibling
     * constructors; a misordered call still compiles.
     */
    public CreateTrip_Response(String empId, String companyId, String custId, String vehicleId, String doNumber, String startTime, String endTime, String weight, String trips, String billingLocation, String authkey, String date, String attachments) {
        this.empId = empId;
        this.companyId = companyId;
        this.custId = custId;
        this.vehicleId = vehicleId;
        this.doNumber = doNumber;
        this.startTime = startTime;
        this.endTime = endTime;
        this.weight = weight;
        this.trips = trips;
        this.billingLocation = billingLocation;
        this.authkey = authkey;
        this.date = date;
        this.attachments = attachments;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
