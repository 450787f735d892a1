/*
 * Gson target for one calendar block: a visibility flag, a list of entries, a button string, a
 * nested Months object and a calendar string. The accessors only read and replace these values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Calendar_Datum__1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Calendar_event_Datum {

    /**
     * A Boolean object, so a missing "show" key gives null. Unboxing getShow() directly into a
     * boolean then throws a NullPointerException.
     */
    @SerializedName("show")
    @Expose
    private Boolean show;
    @SerializedName("data")
    @Expose
    private List<Calendar_Datum__1> data = null;
    /**
     * Kept as a plain string; nothing here interprets it.
     */
    @SerializedName("taskbutton")
    @Expose
    private String taskbutton;
    /**
     * Parsed as a nested JSON object into Months, not a string.
     */
    @SerializedName("months")
    @Expose
    private Months months;
    /**
     * The JSON key is spelled "calender", and the field and accessors follow that spelling.
     */
    @SerializedName("calender")
    @Expose
    private String calender;

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public List<Calendar_Datum__1> getData() {
        return data;
    }

    public void setData(List<Calendar_Datum__1> data) {
        this.data = data;
    }

    public String getTaskbutton() {
        return taskbutton;
    }

    public void setTaskbutton(String taskbutton) {
        this.taskbutton = taskbutton;
    }

    public Months getMonths() {
        return months;
    }

    public void setMonths(Months months) {
        this.months = months;
    }

    public String getCalender() {
        return calender;
    }

    public void setCalender(String calender) {
        this.calender = calender;
    }

}
