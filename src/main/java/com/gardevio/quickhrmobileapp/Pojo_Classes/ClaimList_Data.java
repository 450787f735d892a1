/*
 * Gson model of claim counts: total as an Integer and approved, pending and rejected as strings,
 * all set only by parsing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimList_Data {
    /**
     * total is numeric but the other three counts are strings, so they must be parsed before being
     * added to it or compared with it.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("approved")
    @Expose
    private String approved;
    @SerializedName("pending")
    @Expose
    private String pending;
    @SerializedName("rejected")
    @Expose
    private String rejected;

    public Integer getTotal() {
        return total;
    }

    public String getApproved() {
        return approved;
    }

    public String getPending() {
        return pending;
    }

    public String getRejected() {
        return rejected;
    }
}
