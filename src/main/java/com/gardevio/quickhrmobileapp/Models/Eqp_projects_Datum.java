/*
 * Wraps the projectlist array from a JSON payload as a list of Eqp_Projectlist items filled by
 * Gson.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Eqp_Projectlist;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Eqp_projects_Datum {

    /**
     * The list is null, not empty, when the key is absent, so check it before iterating.
     */
    @SerializedName("projectlist")
    @Expose
    private List<Eqp_Projectlist> projectlist = null;



    public List<Eqp_Projectlist> getProjectlist() {
        return projectlist;
    }

    public void setProjectlist(List<Eqp_Projectlist> projectlist) {
        this.projectlist = projectlist;
    }
}
