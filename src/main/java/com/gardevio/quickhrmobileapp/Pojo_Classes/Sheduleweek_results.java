package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * weekscheduleInfo request (requester, employee shown, company, authkey, a date of the week) and
 * its reply of seven days.
 */
public class Sheduleweek_results {

    @SerializedName("data")
    @Expose
    private List<Info_shedule_week> data;

    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;
    private String date;

    public Sheduleweek_results(String employeeId, String clock_empId, String companyId, String authkey, String date) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.date = date;
    }

    public List<Info_shedule_week> getData() {
        return data;
    }
}
