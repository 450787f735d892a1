/*
 * Gson target pairing a label with its list of CustomField options, both filled from the keys in
 * @SerializedName. customFields stays null when its key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomDisplay_Datum {
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("customFields")
    @Expose
    private List<CustomField> customFields;

    public String getLabelName() {
        return labelName;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }
}
