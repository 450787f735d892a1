/*
 * Decodes a Gson reply that lists rows under "data" as Suplist_Datum_1 entries. Alongside them it
 * holds camera and facial flags, a facialImage String, and three lists of Sup_Project, Sup_Group
 * and Sup_Department items. Each list field is initialised to null, so a missing key leaves it
 * null, while an empty JSON array gives an empty list. The camera, facial and facialImage keys and
 * types match those in Supervisor_Clockinfo_Datum.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Project;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Suplist_Datum {
    @SerializedName("data")
    @Expose
    private List<Suplist_Datum_1> data = null;
    @SerializedName("camera")
    @Expose
    private Boolean camera;
    @SerializedName("facial")
    @Expose
    private Boolean facial;
    @SerializedName("facialImage")
    @Expose
    private String facialImage;
    /**
     * projects, groups and departments are independent lists; nothing here checks that a row in
     * data belongs to any of them.
     */
    @SerializedName("projects")
    @Expose
    private List<Sup_Project> projects = null;
    @SerializedName("groups")
    @Expose
    private List<Sup_Group> groups = null;
    @SerializedName("departments")
    @Expose
    private List<Sup_Department> departments = null;


    /**
     * Returns the list field itself, so changes made through the returned list alter this object's
     * data.
     */
    public List<Suplist_Datum_1> getData() {
        return data;
    }

    public void setData(List<Suplist_Datum_1> data) {
        this.data = data;
    }

    public Boolean getCamera() {
        return camera;
    }

    public void setCamera(Boolean camera) {
        this.camera = camera;
    }

    public Boolean getFacial() {
        return facial;
    }

    public void setFacial(Boolean facial) {
        this.facial = facial;
    }

    public String getFacialImage() {
        return facialImage;
    }

    public void setFacialImage(String facialImage) {
        this.facialImage = facialImage;
    }

    public List<Sup_Project> getProjects() {
        return projects;
    }

    public void setProjects(List<Sup_Project> projects) {
        this.projects = projects;
    }

    public List<Sup_Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Sup_Group> groups) {
        this.groups = groups;
    }

    public List<Sup_Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Sup_Department> departments) {
        this.departments = departments;
    }
}
