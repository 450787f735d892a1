/*
 * Receives one holiday from the keys "name" and "date"; both stay strings and nothing here parses
 * the date.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One holiday (date yyyy-MM-dd). */
public class HolidaysList {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("date")
    @Expose
    private String date;

    public String getName() {
        return name;
    }

    /**
     * Returned exactly as the reply sent it, or null if the key was missing.
     */
    public String getDate() {
        return date;
    }
}
