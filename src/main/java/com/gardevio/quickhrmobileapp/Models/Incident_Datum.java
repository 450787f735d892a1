/*
 * Wraps the types array from a JSON payload as a list of Incident_Natureof_Type items; Gson leaves
 * it null when the key is absent, so check it before iterating.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Natureof_Type;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Incident_Datum {
    @SerializedName("types")
    @Expose
    private List<Incident_Natureof_Type> types = null;

    public List<Incident_Natureof_Type> getTypes() {
        return types;
    }

    public void setTypes(List<Incident_Natureof_Type> types) {
        this.types = types;
    }
}
