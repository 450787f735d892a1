/*
 * Gson target for a response whose "leavetypes" key holds an array of Leavetype objects, exposed
 * through one getter and setter.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplyLeavetypeResult {

    /**
     * Stays null, not empty, when the key is absent.
     */
    @SerializedName("leavetypes")
    @Expose
    private List<Leavetype> leavetypes = null;

    public List<Leavetype> getLeavetypes() {
        return leavetypes;
    }

    public void setLeavetypes(List<Leavetype> leavetypes) {
        this.leavetypes = leavetypes;
    }

}
