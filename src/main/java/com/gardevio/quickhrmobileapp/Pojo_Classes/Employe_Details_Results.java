/*
 * Groups the parts of one employee details response, each decoded by Gson into its own mapped
 * class. Company details and the employee's personal record are single objects, while bank, job
 * and salary entries are lists. The salary list uses Details_EmployeeSalInfo from the Models
 * package, and the other types come from this package.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Details_EmployeeSalInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Employe_Details_Results {
    @SerializedName("companyDetails")
    @Expose
    private CompanyDetails companyDetails;
    @SerializedName("employeeDetails")
    @Expose
    private EmployeeDetails employeeDetails;
    /**
     * Bank, job and salary entries arrive as JSON arrays, so even a single entry is reached at
     * index 0. A missing key leaves the list null rather than empty.
     */
    @SerializedName("employeeBankInfo")
    @Expose
    private List<EmployeeBankInfo> employeeBankInfo = null;
    @SerializedName("employeeJobInfo")
    @Expose
    private List<EmployeeJobInfo> employeeJobInfo = null;
    @SerializedName("employeeSalInfo")
    @Expose
    private List<Details_EmployeeSalInfo> employeeSalInfo = null;

    public CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(CompanyDetails companyDetails) {
        this.companyDetails = companyDetails;
    }

    public EmployeeDetails getEmployeeDetails() {
        return employeeDetails;
    }

    public void setEmployeeDetails(EmployeeDetails employeeDetails) {
        this.employeeDetails = employeeDetails;
    }

    public List<EmployeeBankInfo> getEmployeeBankInfo() {
        return employeeBankInfo;
    }

    public void setEmployeeBankInfo(List<EmployeeBankInfo> employeeBankInfo) {
        this.employeeBankInfo = employeeBankInfo;
    }

    public List<EmployeeJobInfo> getEmployeeJobInfo() {
        return employeeJobInfo;
    }

    public void setEmployeeJobInfo(List<EmployeeJobInfo> employeeJobInfo) {
        this.employeeJobInfo = employeeJobInfo;
    }

    public List<Details_EmployeeSalInfo> getEmployeeSalInfo() {
        return employeeSalInfo;
    }

    public void setEmployeeSalInfo(List<Details_EmployeeSalInfo> employeeSalInfo) {
        this.employeeSalInfo = employeeSalInfo;
    }
}
