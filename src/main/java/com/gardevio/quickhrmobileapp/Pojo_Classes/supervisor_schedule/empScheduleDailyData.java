/*
 * Holds one employee's row in a daily schedule as Gson reads it from JSON: two identifiers, a
 * name, the day status and the work hours. The getters and setters only store and return the
 * fields.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class empScheduleDailyData {

    /**
     * The boxed Integer is null when the key is absent, so unboxing it to int throws a
     * NullPointerException. The separate empId is a string and is not derived from this number.
     */
    @SerializedName("eid")
    @Expose
    private Integer eid;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("day_status")
    @Expose
    private String dayStatus;
    @SerializedName("work_hours")
    @Expose
    private String workHours;

    public Integer getEid() {
        return eid;
    }

    public void setEid(Integer eid) {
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

    public String getDayStatus() {
        return dayStatus;
    }

    public void setDayStatus(String dayStatus) {
        this.dayStatus = dayStatus;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

}
