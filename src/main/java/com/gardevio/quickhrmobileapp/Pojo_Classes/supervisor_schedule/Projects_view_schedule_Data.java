/*
 * Carries one project's schedule view as Gson maps it from JSON: the employees scheduled, a second
 * list of employees and a remarks string. The accessors pass the lists through as they are.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Projects_view_schedule_Data {

    /**
     * Both lists start as null rather than empty, so a response without the key leaves null here
     * and callers must check before iterating.
     */
    @SerializedName("schedule_emps")
    @Expose
    private List<View_schedule_ScheduleEmp> scheduleEmps = null;
    @SerializedName("emps")
    @Expose
    private List<Projects_view_schedule_Data_Emp> emps = null;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public List<View_schedule_ScheduleEmp> getScheduleEmps() {
        return scheduleEmps;
    }

    public void setScheduleEmps(List<View_schedule_ScheduleEmp> scheduleEmps) {
        this.scheduleEmps = scheduleEmps;
    }

    public List<Projects_view_schedule_Data_Emp> getEmps() {
        return emps;
    }

    public void setEmps(List<Projects_view_schedule_Data_Emp> emps) {
        this.emps = emps;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
