/*
 * Holds overtime, worked and break hours exactly as the JSON strings otHrs, workedHrs and brkHrs
 * give them; nothing here parses or adds them, so callers convert before any arithmetic.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveLog_Hours {


    @SerializedName("otHrs")
    @Expose
    private String otHrs;

    public String getWorkedHrs() {
        return workedHrs;
    }

    public void setWorkedHrs(String workedHrs) {
        this.workedHrs = workedHrs;
    }

    @SerializedName("workedHrs")
    @Expose
    private  String workedHrs;

    public String getBrkHrs() {
        return brkHrs;
    }

    public void setBrkHrs(String brkHrs) {
        this.brkHrs = brkHrs;
    }

    @SerializedName("brkHrs")
    @Expose
    private String brkHrs;


    public String getOtHrs() {
        return otHrs;
    }

    public void setOtHrs(String otHrs) {
        this.otHrs = otHrs;
    }
}
