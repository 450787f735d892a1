/*
 * Wraps a Gson reply whose "data" array becomes a list of projects_data items and whose "shifts"
 * value becomes a Boolean.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.projects_data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class P_ProjectDatum {
    /**
     * Starts as null and stays null when the reply lacks "data", so callers should check it before
     * iterating rather than expect an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<projects_data> data = null;
    @SerializedName("shifts")
    @Expose
    private Boolean shifts;

    public List<projects_data> getData() {
        return data;
    }

    public void setData(List<projects_data> data) {
        this.data = data;
    }

    public Boolean getShifts() {
        return shifts;
    }

    public void setShifts(Boolean shifts) {
        this.shifts = shifts;
    }
}
