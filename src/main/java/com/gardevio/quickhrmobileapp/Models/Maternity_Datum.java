/*
 * Receives a single "todate" value from a JSON reply through Gson and keeps it as an unparsed
 * String, which is null when the key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Maternity_Datum {
    @SerializedName("todate")
    @Expose
    private String todate;

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }
}
