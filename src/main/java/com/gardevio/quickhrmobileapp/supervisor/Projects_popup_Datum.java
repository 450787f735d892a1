/*
 * Gson wrapper for a response carrying a list of Projects_popup_Datum__1 entries under "data" and
 * a "shifts" flag.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.gardevio.quickhrmobileapp.Models.Projects_popup_Datum__1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Projects_popup_Datum   {

    /**
     * Starts as null and stays null when the JSON has no "data" key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Projects_popup_Datum__1> data = null;


    /**
     * Boxed Boolean, so it is null rather than false when "shifts" is absent.
     */
    @SerializedName("shifts")
    @Expose
    private Boolean shifts;

    public List<Projects_popup_Datum__1> getData() {
        return data;
    }

    public void setData(List<Projects_popup_Datum__1> data) {
        this.data = data;
    }

    public Boolean getShifts() {
        return shifts;
    }

    public void setShifts(Boolean shifts) {
        this.shifts = shifts;
    }
}
