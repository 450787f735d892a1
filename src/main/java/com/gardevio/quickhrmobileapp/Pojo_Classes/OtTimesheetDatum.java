/*
 * Holds an overtime timesheet response as Gson maps it. It has four text fields for the total, the
 * status and two sets of remarks, plus a list of rows under the key "data" and a list under
 * "supervisorList". The getters and setters are plain pass-throughs with no checks.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.OtTimesheetDatum__1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtTimesheetDatum {

    @SerializedName("totalOtHours")
    @Expose
    private String totalOtHours;
    @SerializedName("logsStatus")
    @Expose
    private String logsStatus;
    @SerializedName("empRemarks")
    @Expose
    private String empRemarks;
    @SerializedName("approverRemarks")
    @Expose
    private String approverRemarks;

    /**
     * Both lists start as null and stay null when their key is absent, so a caller must test for
     * null before iterating. A JSON empty array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<OtTimesheetDatum__1> data = null;
    @SerializedName("supervisorList")
    @Expose
    private List<OtTimesheetSupervisor> supervisorList = null;

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<OtTimesheetDatum__1> getData() {
        return data;
    }

    public void setData(List<OtTimesheetDatum__1> data) {
        this.data = data;
    }

    public List<OtTimesheetSupervisor> getSupervisorList() {
        return supervisorList;
    }

    public void setSupervisorList(List<OtTimesheetSupervisor> supervisorList) {
        this.supervisorList = supervisorList;
    }

    public String getTotalOtHours() {
        return totalOtHours;
    }

    public void setTotalOtHours(String totalOtHours) {
        this.totalOtHours = totalOtHours;
    }

    public String getLogsStatus() {
        return logsStatus;
    }

    public void setLogsStatus(String logsStatus) {
        this.logsStatus = logsStatus;
    }

    public String getEmpRemarks() {
        return empRemarks;
    }

    public void setEmpRemarks(String empRemarks) {
        this.empRemarks = empRemarks;
    }

    public String getApproverRemarks() {
        return approverRemarks;
    }

    public void setApproverRemarks(String approverRemarks) {
        this.approverRemarks = approverRemarks;
    }
}
