/*
 * Receives three string lists from the keys "month", "day" and "year". Entry i of each list
 * together makes one date, so the lists must be read at the same index; nothing here checks that
 * they have equal length.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Days of the month that have events, as parallel lists (month 1-based). */
public class Months {
    @SerializedName("month")
    @Expose
    private List<String> month;
    @SerializedName("day")
    @Expose
    private List<String> day;
    @SerializedName("year")
    @Expose
    private List<String> year;

    public List<String> getMonth() {
        return month;
    }

    public List<String> getDay() {
        return day;
    }

    public List<String> getYear() {
        return year;
    }
}
