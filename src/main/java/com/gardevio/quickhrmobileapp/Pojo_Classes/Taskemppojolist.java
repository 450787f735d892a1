/*
 * Maps name and key from each row. Both are Strings with getters only, so a row is filled solely
 * by Gson.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One employee a task can be assigned to. */
public class Taskemppojolist {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("key")
    @Expose
    private String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
