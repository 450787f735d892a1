/*
 * Receives one month's OT timesheet row from the keys "status", "month_name" and "month", all as
 * strings.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OT timesheet status of one month: Draft, Pending, Approved or Rejected.
 */
public class Ot_Status_Datum {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * month_name and month are separate keys: getMonthName returns one and getMonth the other,
     * both unparsed.
     */
    @SerializedName("month_name")
    @Expose
    private String monthName;

    @SerializedName("month")
    @Expose
    private String month;

    public String getStatus() {
        return status;
    }

    public String getMonthName() {
        return monthName;
    }

    public String getMonth() {
        return month;
    }
}
