package com.gardevio.quickhrmobileapp.Models;

/**
 * Request for the leave counts of every leave type in one year; the reply is read as raw JSON.
 */
public class Leave_Detials_model {

    private String companyId;
    private String empId;
    private String year;
    private String device;
    private String authkey;

    public Leave_Detials_model(String companyId, String empId, String year, String device, String authkey) {
        this.companyId = companyId;
        this.empId = empId;
        this.year = year;
        this.device = device;
        this.authkey = authkey;
    }
}
