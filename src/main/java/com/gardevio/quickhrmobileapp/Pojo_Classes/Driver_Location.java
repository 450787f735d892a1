/*
 * Gson target for a single "tripLocation" string, returned and replaced unchanged by its
 * accessors.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Driver_Location {


    @SerializedName("tripLocation")
    @Expose
    private String tripLocation;

    public String getTripLocation() {
        return tripLocation;
    }

    public void setTripLocation(String tripLocation) {
        this.tripLocation = tripLocation;
    }

}
