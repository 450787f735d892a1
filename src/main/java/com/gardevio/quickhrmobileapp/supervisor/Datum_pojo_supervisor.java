/*
 * Plain Gson data object for one employee record: seven string fields, each bound to a JSON key
 * through @SerializedName and marked @Expose, with a getter and setter per field. Nothing here
 * checks the values, so a key missing from the JSON leaves its field null.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum_pojo_supervisor {

    /**
     * JSON keys are fixed by the annotation strings, not the field names; for example "emp_id"
     * fills empId, so changing an annotation string stops that key from being read.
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
