/*
 * Gson target for a claims view, holding a loosely typed limit, a status string and a list of
 * entries. The accessors only read and replace the values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Claims_view_Datum__1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claims_view_data {

    /**
     * Declared as Object, so Gson picks the runtime type from the JSON. A number becomes a Double,
     * text a String, and an object a map, so callers must check the type before casting.
     */
    @SerializedName("limit")
    @Expose
    private Object limit;
    @SerializedName("claim_status")
    @Expose
    private String claimStatus;
    /**
     * Stays null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Claims_view_Datum__1> data = null;

    public List<Claims_view_Datum__1> getData() {
        return data;
    }

    public void setData(List<Claims_view_Datum__1> data) {
        this.data = data;
    }

    public Object getLimit() {
        return limit;
    }

    public void setLimit(Object limit) {
        this.limit = limit;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

}
