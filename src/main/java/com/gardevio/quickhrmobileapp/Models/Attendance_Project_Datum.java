/*
 * Holds a Gson-mapped payload with two lists, one of Attendance_projects and one of
 * Shift_Attendance, each paired with a Boolean flag named after it. Gson fills the fields from the
 * matching JSON keys, and callers then read the lists and flags through plain getters.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Shift_Attendance;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attendance_Project_Datum {
    @SerializedName("projects")
    @Expose
    private List<Attendance_projects> projects = null;
    @SerializedName("shifts")
    @Expose
    private List<Shift_Attendance> shifts = null;
    @SerializedName("checkProjects")
    @Expose
    private Boolean checkProjects;
    @SerializedName("checkShifts")
    @Expose
    private Boolean checkShifts;

    public List<Attendance_projects> getProjects() {
        return projects;
    }

    public void setProjects(List<Attendance_projects> projects) {
        this.projects = projects;
    }

    public List<Shift_Attendance> getShifts() {
        return shifts;
    }

    public void setShifts(List<Shift_Attendance> shifts) {
        this.shifts = shifts;
    }

    public Boolean getCheckProjects() {
        return checkProjects;
    }

    public void setCheckProjects(Boolean checkProjects) {
        this.checkProjects = checkProjects;
    }

    public Boolean getCheckShifts() {
        return checkShifts;
    }

    public void setCheckShifts(Boolean checkShifts) {
        this.checkShifts = checkShifts;
    }

}
