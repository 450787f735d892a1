/*
 * Maps the JSON keys "id" and "incident_type" onto two string fields for one incident nature; the
 * id stays text, not a number.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One incident nature. */
public class Incident_Natureof_Type {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("incident_type")
    @Expose
    private String incidentType;

    public String getId() {
        return id;
    }

    public String getIncidentType() {
        return incidentType;
    }
}
