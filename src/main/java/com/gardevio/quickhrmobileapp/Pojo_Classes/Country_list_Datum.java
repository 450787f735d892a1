/*
 * Gson maps each element of the country list's data array onto this class and reads id and
 * countryName as strings.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country: id and name.
 */
public class Country_list_Datum {

    /**
     * Kept as a String; Gson's string adapter also accepts a JSON number here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("countryName")
    @Expose
    private String countryName;

    public String getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }
}
