/*
 * Holds one date of a project's weekly schedule as Gson reads it from JSON: the date, its text
 * form and the list of shifts on that day.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class projectWeeklyDataDatum {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_in_text")
    @Expose
    private String dateInText;
    /**
     * Starts as null, so a day without a "shifts" key returns null from getShifts rather than an
     * empty list.
     */
    @SerializedName("shifts")
    @Expose
    private List<projectWeeklyDataShift> shifts = null;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateInText() {
        return dateInText;
    }

    public void setDateInText(String dateInText) {
        this.dateInText = dateInText;
    }

    public List<projectWeeklyDataShift> getShifts() {
        return shifts;
    }

    public void setShifts(List<projectWeeklyDataShift> shifts) {
        this.shifts = shifts;
    }

}
