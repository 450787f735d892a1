/*
 * Gson target for one employee in the daily attendance list, with six String fields that
 * @SerializedName maps from underscored JSON keys to camel-case names. Unlike the read-only models
 * beside it, it has an empty public constructor and a setter for each field, so code can build or
 * change a row without parsing JSON.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One employee row of the daily attendance list.
 */
public class Dailyinfo_Datum_1 {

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

    /**
     * in_time and out_time stay as the text sent, and a missing key leaves null, so check before
     * formatting or comparing.
     */
    @SerializedName("in_time")
    @Expose
    private String inTime;

    @SerializedName("out_time")
    @Expose
    private String outTime;

    public Dailyinfo_Datum_1() {
    }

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

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
