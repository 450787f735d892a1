/*
 * Gson model of one log entry for a day: date, time, photo, address, location, temperature and the
 * log value, each a string read from its JSON key. With no setters or constructor, the fields are
 * filled only by parsing and stay null for missing keys.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One clock-in or clock-out record of a day.
 */
public class Clockin_Details_Datum {

    @SerializedName("log_date")
    @Expose
    private String logDate;

    @SerializedName("photo")
    @Expose
    private String photo;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("temperature")
    @Expose
    private String temperature;

    /**
     * Holds the raw "log" string as received; nothing in this class interprets it.
     */
    @SerializedName("log")
    @Expose
    private String log;

    @SerializedName("location")
    @Expose
    private String location;

    public String getLogDate() {
        return logDate;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAddress() {
        return address;
    }

    public String getTime() {
        return time;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getLog() {
        return log;
    }

    public String getLocation() {
        return location;
    }
}
