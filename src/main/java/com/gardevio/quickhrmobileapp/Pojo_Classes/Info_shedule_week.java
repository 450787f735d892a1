/*
 * Gson target for a schedule reply. It holds a list of Info_shedule_weekDatum entries from the
 * Models package under "data", String counts of shifts and projects, and text for the day type,
 * date format and date. It only stores what Gson parses, with no validation or derived value.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Info_shedule_weekDatum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Info_shedule_week {
    /**
     * The explicit null matches the default. Gson replaces it with a new list when "data" is
     * present, so the getter returns null, not an empty list, when the key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Info_shedule_weekDatum> data = null;
    @SerializedName("no_of_shifts")
    @Expose
    private String noOfShifts;
    @SerializedName("no_of_projects")
    @Expose
    private String noOfProjects;
    @SerializedName("day_type")
    @Expose
    private String dayType;
    @SerializedName("date_format")
    @Expose
    private String dateFormat;
    @SerializedName("on_date")
    @Expose
    private String onDate;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Info_shedule_weekDatum> getData() {
        return data;
    }

    public void setData(List<Info_shedule_weekDatum> data) {
        this.data = data;
    }

    public String getNoOfShifts() {
        return noOfShifts;
    }

    public void setNoOfShifts(String noOfShifts) {
        this.noOfShifts = noOfShifts;
    }

    public String getNoOfProjects() {
        return noOfProjects;
    }

    public void setNoOfProjects(String noOfProjects) {
        this.noOfProjects = noOfProjects;
    }

    public String getDayType() {
        return dayType;
    }

    public void setDayType(String dayType) {
        this.dayType = dayType;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getOnDate() {
        return onDate;
    }

    public void setOnDate(String onDate) {
        this.onDate = onDate;
    }

}
