/*
 * Describes one row of the list carried by Suplist_Datum: eid and emp_id values, a name, a photo
 * String, an info String, and shift and project ids. All seven values are plain Strings decoded by
 * Gson, and each is null if its key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suplist_Datum_1 {
    /**
     * eid and empId come from two different keys, "eid" and "emp_id", and are stored separately;
     * neither is derived from the other.
     */
    @SerializedName("eid")
    @Expose
    private String eid;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("emp_photo")
    @Expose
    private String empPhoto;
    @SerializedName("info")
    @Expose
    private String info;

    /**
     * shiftid and projectid keep their JSON key spellings as field names, unlike the snake_case
     * keys above, which become camelCase fields.
     */
    @SerializedName("shiftid")
    @Expose
    private String shiftid;
    @SerializedName("projectid")
    @Expose
    private String projectid;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpPhoto() {
        return empPhoto;
    }

    public void setEmpPhoto(String empPhoto) {
        this.empPhoto = empPhoto;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getShiftid() {
        return shiftid;
    }

    public void setShiftid(String shiftid) {
        this.shiftid = shiftid;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }
}
