/*
 * Holds one scheduled employee parsed by Gson from emp_name, emp_id and emp_photo; all three are
 * kept as strings, the id included, and a missing key leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An employee scheduled on a project shift.
 */
public class View_schedule_ScheduleEmp {

    @SerializedName("emp_name")
    @Expose
    private String empName;

    @SerializedName("emp_id")
    @Expose
    private String empId;

    @SerializedName("emp_photo")
    @Expose
    private String empPhoto;

    public String getEmpName() {
        return empName;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpPhoto() {
        return empPhoto;
    }
}
