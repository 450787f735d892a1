/*
 * Gson-mapped payload of two boxed Boolean flags, read from the JSON keys project and data.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPopup_Datum {
    @SerializedName("project")
    @Expose
    private Boolean project;
    @SerializedName("data")
    @Expose
    private Boolean data;

    public Boolean getData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }

    public Boolean getProject() {
        return project;
    }

    public void setProject(Boolean project) {
        this.project = project;
    }

}
