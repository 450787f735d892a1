/*
 * Maps one project from id and project_name, with a selected flag that can be read and toggled.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project in the supervisor and attendance filters.
 */
public class Sup_Project {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("project_name")
    @Expose
    private String projectName;

    /**
     * A primitive boolean that defaults to false when the key is missing. It is read through
     * getSelected rather than isSelected.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public Sup_Project() {
    }

    public String getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
