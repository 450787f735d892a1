/*
 * Maps one schedule reply from Gson: counts of shifts and projects, a day type and a date format
 * as Strings, plus the "data" array decoded into Schedule_data items. The counts come from keys
 * separate from the list. No code here keeps noOfShifts equal to the list size.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Schedule_data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Schedule_Datum {
    @SerializedName("no_of_shifts")
    @Expose
    private String noOfShifts;
    @SerializedName("no_of_projects")
    @Expose
    private String noOfProjects;
    @SerializedName("day_type")
    @Expose
    private String dayType;
    /**
     * Null until Gson fills it, and left null when the reply omits "data".
     */
    @SerializedName("data")
    @Expose
    private List<Schedule_data> data = null;

    /**
     * dateFormat is only carried here; applying it to the dates inside data is left to the caller.
     */
    @SerializedName("date_format")
    @Expose
    private String dateFormat;

    public List<Schedule_data> getData() {
        return data;
    }

    public void setData(List<Schedule_data> data) {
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
}
