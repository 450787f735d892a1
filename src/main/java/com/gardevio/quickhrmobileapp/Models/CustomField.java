/*
 * Gson target for one selectable option, holding its id and optionName. Both are read through
 * getters only and stay null for keys the reply omits.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomField {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("optionName")
    @Expose
    private String optionName;

    public String getId() {
        return id;
    }

    public String getOptionName() {
        return optionName;
    }
}
