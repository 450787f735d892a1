/*
 * Gson model of one month's claim status: the month value, its display name and a status string,
 * each set by parsing and null when its key is missing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimsStatusDatum {
    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("monthName")
    @Expose
    private String monthName;
    @SerializedName("status")
    @Expose
    private String status;

    public String getMonth() {
        return month;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getStatus() {
        return status;
    }
}
