/*
 * Mutable holder of five time values for one day: in time, out time, break hours, overtime and
 * worked hours, all strings. Every field starts null and changes only through its setter. Nothing
 * is computed here, so worked hours is not derived from the other values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import java.io.Serializable;

/** A day's times for the day dialog (local, not JSON). */
public class Firstsectionpojo implements Serializable {
    /**
     * Strings, not times; any arithmetic on them must parse them first.
     */
    private String intime;
    private String outtime;
    private String breakhours;
    private String overtime;
    private String workedhours;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getOuttime() {
        return outtime;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public String getBreakhours() {
        return breakhours;
    }

    public void setBreakhours(String breakhours) {
        this.breakhours = breakhours;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getWorkedhours() {
        return workedhours;
    }

    public void setWorkedhours(String workedhours) {
        this.workedhours = workedhours;
    }
}
