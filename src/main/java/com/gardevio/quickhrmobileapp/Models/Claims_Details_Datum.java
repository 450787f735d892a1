/*
 * Gson wrapper whose single field unpacks the JSON data object into a Details_Claims_Data; getData
 * returns null if that key is absent or null.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Details_Claims_Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claims_Details_Datum {
    @SerializedName("data")
    @Expose
    private Details_Claims_Data data;

    public Details_Claims_Data getData() {
        return data;
    }

    public void setData(Details_Claims_Data data) {
        this.data = data;
    }
}
