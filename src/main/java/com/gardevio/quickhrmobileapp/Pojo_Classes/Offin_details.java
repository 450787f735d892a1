/*
 * Receives one off-in-lieu entry from four string keys: the event name, the id and two expiry
 * fields.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One off-in-lieu credit and its expiry.
 */
public class Offin_details {

    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Two expiry keys arrive, "expiry_date_label" and "expiry_date"; both are kept as strings and
     * neither is parsed here.
     */
    @SerializedName("expiry_date_label")
    @Expose
    private String expiryDateLabel;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;

    public String getEventName() {
        return eventName;
    }

    public String getId() {
        return id;
    }

    public String getExpiryDateLabel() {
        return expiryDateLabel;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
