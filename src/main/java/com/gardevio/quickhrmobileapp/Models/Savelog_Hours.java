/*
 * Holds three hour values that Gson decodes from the keys "otHrs", "brkHrs" and "workedHrs", whose
 * names match the fields exactly. They are kept as Strings, so their format is whatever the reply
 * sends, and any sum or comparison needs parsing first.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Savelog_Hours {
    @SerializedName("otHrs")
    @Expose
    private String otHrs;
    @SerializedName("brkHrs")
    @Expose
    private String brkHrs;
    @SerializedName("workedHrs")
    @Expose
    private String workedHrs;

    public String getOtHrs() {
        return otHrs;
    }

    public void setOtHrs(String otHrs) {
        this.otHrs = otHrs;
    }

    public String getBrkHrs() {
        return brkHrs;
    }

    public void setBrkHrs(String brkHrs) {
        this.brkHrs = brkHrs;
    }

    public String getWorkedHrs() {
        return workedHrs;
    }

    public void setWorkedHrs(String workedHrs) {
        this.workedHrs = workedHrs;
    }
}
