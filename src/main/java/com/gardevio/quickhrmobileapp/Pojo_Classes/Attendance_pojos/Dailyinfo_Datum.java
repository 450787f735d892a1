/*
 * Holds one parsed daily-info payload. Gson fills each field from the JSON key named in its
 * SerializedName, so the rows, the project, group and department lists, the action text and the
 * record count arrive together in one object that callers read through the getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.gardevio.quickhrmobileapp.Models.Dailyinfo_Datum_1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dailyinfo_Datum {

    @SerializedName("data")
    @Expose
    private List<Dailyinfo_Datum_1> data = null;
    @SerializedName("projects")
    @Expose
    private List<Dailyinfo_Project> projects = null;
    @SerializedName("groups")
    @Expose
    private List<Dailyinfo_Group> groups = null;
    @SerializedName("departments")
    @Expose
    private List<Dailyinfo_Department> departments = null;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("totalRecords")
    @Expose
    private Integer totalRecords;

    public List<Dailyinfo_Datum_1> getData() {
        return data;
    }

    public void setData(List<Dailyinfo_Datum_1> data) {
        this.data = data;
    }

    public List<Dailyinfo_Project> getProjects() {
        return projects;
    }

    public void setProjects(List<Dailyinfo_Project> projects) {
        this.projects = projects;
    }

    public List<Dailyinfo_Group> getGroups() {
        return groups;
    }

    public void setGroups(List<Dailyinfo_Group> groups) {
        this.groups = groups;
    }

    public List<Dailyinfo_Department> getDepartments() {
        return departments;
    }

    public void setDepartments(List<Dailyinfo_Department> departments) {
        this.departments = departments;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

}
