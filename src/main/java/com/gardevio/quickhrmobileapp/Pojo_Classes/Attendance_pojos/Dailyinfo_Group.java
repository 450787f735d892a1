package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group offered by the attendance filter.
 */
public class Dailyinfo_Group {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("group_name")
    @Expose
    private String groupName;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }
}
