/*
 * Maps one group from id and group_name. Unlike the department and project filters, it has no
 * selected flag, and only the name has a setter.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A group in the supervisor and attendance filters.
 */
public class Sup_Group {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("group_name")
    @Expose
    private String groupName;

    public Sup_Group() {
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
