/*
 * Holds one day of a per-employee schedule as Gson builds it from JSON: the date in two forms, a
 * day status, counts of projects and shifts, and work hours. Gson fills each field from the key
 * named in its @SerializedName. The getters and setters only read and write the fields, with no
 * checks or conversion.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Expand_emp_Datum {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_in_text")
    @Expose
    private String dateInText;
    @SerializedName("day_status")
    @Expose
    private String dayStatus;
    /**
     * The counts and the hours arrive as strings, so callers must parse them before doing
     * arithmetic. A key missing from the JSON leaves its field null.
     */
    @SerializedName("no_of_projects")
    @Expose
    private String noOfProjects;
    @SerializedName("no_of_shifts")
    @Expose
    private String noOfShifts;
    @SerializedName("work_hours")
    @Expose
    private String workHours;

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

    public String getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(String dayStatus) {
        this.dayStatus = dayStatus;
    }

    public String getNoOfProjects() {
        return noOfProjects;
    }

    public void setNoOfProjects(String noOfProjects) {
        this.noOfProjects = noOfProjects;
    }

    public String getNoOfShifts() {
        return noOfShifts;
    }

    public void setNoOfShifts(String noOfShifts) {
        this.noOfShifts = noOfShifts;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

}
