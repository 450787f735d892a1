/*
 * Wraps the nested "hours" JSON object of a Gson reply in a Savelog_Hours instance, which is null
 * when the key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Savelog_Datum {
    @SerializedName("hours")
    @Expose
    private Savelog_Hours hours;

    public Savelog_Hours getHours() {
        return hours;
    }

    public void setHours(Savelog_Hours hours) {
        this.hours = hours;
    }
}
