/*
 * Request body only: the constructor sets the employee, company, authkey, month and year. There
 * are no getters, and with no @SerializedName each field's JSON key is its own name.
 */
package com.gardevio.quickhrmobileapp.Models;

/** Request for the payslip PDF of one month. */
public class Payslip_generate {
    private String empId;
    private String companyId;
    private String authkey;
    private String month;
    private String year;

    public Payslip_generate(String empId, String companyId, String authkey, String month, String year) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.month = month;
        this.year = year;
    }
}
