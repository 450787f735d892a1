package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One project of the equipment module. */
public class Eqp_Projectlist {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("project_name")
    @Expose
    private String projectName;

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }
}
