/*
 * Gson model of a department entry holding its id and dept_name, both strings that are filled only
 * by parsing and are null when the key is missing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department offered by the attendance filter.
 */
public class Dailyinfo_Department {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("dept_name")
    @Expose
    private String deptName;

    public String getId() {
        return id;
    }

    public String getDeptName() {
        return deptName;
    }
}
