package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stretch choice: key is its id (100 = free end date), value its label.
 */
public class Stretch_Data {

    @SerializedName("key")
    @Expose
    private Integer key;
    @SerializedName("value")
    @Expose
    private String value;

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
