/*
 * Decodes two Boolean flags, "project" and "data", from a Gson reply. Both are wrapper types, so
 * either is null when its key is missing, and a test such as if (getData()) would then throw on
 * unboxing.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sup_showpopup_Datum {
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
