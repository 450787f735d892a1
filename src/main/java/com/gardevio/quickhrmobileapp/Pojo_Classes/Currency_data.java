/*
 * One currency row with id, name and code, all strings that Gson reads from the reply;
 * Currency_Update_Data extends it without adding keys.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Currency_data {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * This is the currency's own code as a String, not the Integer status code held by the reply
     * wrappers.
     */
    @SerializedName("code")
    @Expose
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
