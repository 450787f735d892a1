/*
 * Gson target holding one String, the filepath key of a generated incident report, which is null
 * when the reply leaves it out.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Address of a generated incident report. */
public class Incident_Report_Datum {
    @SerializedName("filepath")
    @Expose
    private String filepath;

    public String getFilepath() {
        return filepath;
    }
}
