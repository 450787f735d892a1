/*
 * One employee's row of the weekly reply, parsed from emp_name and week_work_hours; the hours
 * arrive and stay as a string, so a caller must parse them before doing any arithmetic.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An employee's working hours of the week.
 */
public class empScheduleWeeklyData {

    @SerializedName("emp_name")
    @Expose
    private String empName;

    @SerializedName("week_work_hours")
    @Expose
    private String weekWorkHours;

    public String getEmpName() {
        return empName;
    }

    public String getWeekWorkHours() {
        return weekWorkHours;
    }
}
