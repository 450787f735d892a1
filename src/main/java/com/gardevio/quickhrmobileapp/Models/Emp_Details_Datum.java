/*
 * Groups the parts of an employee-details payload: one company object, one employee object, and
 * lists of job, salary and bank records, each filled by Gson from the camelCase key in its
 * @SerializedName. Callers pull each part through its getter. Any part missing from the JSON stays
 * null, lists included, so check before iterating or indexing.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes every nested object, so each element type must be
 * Serializable as well; Details_EmployeeSalInfo and EmployeeDetails are, and ArrayList, which Gson
 * builds for List fields by default, is too.
 */
public class Emp_Details_Datum  implements Serializable {

    @SerializedName("companyDetails")
    @Expose
    private Details_CompanyDetails companyDetails;
    @SerializedName("employeeDetails")
    @Expose
    private EmployeeDetails employeeDetails;
    @SerializedName("employeeJobInfo")
    @Expose
    private List<Details_EmployeeJobInfo> employeeJobInfo = null;
    @SerializedName("employeeSalInfo")
    @Expose
    private List<Details_EmployeeSalInfo> employeeSalInfo = null;@SerializedName("employeeBankInfo")
    @Expose
    private List<Details_EmployeeBankInfo> employeeBankInfo = null;

    public List<Details_EmployeeBankInfo> getEmployeeBankInfo() {
        return employeeBankInfo;
    }

    public void setEmployeeBankInfo(List<Details_EmployeeBankInfo> employeeBankInfo) {
        this.employeeBankInfo = employeeBankInfo;
    }

    public Details_CompanyDetails getCompanyDetails() {
        return companyDetails;
    }

    public void setCompanyDetails(Details_CompanyDetails companyDetails) {
        this.companyDetails = companyDetails;
    }

    public EmployeeDetails getEmployeeDetails() {
        return employeeDetails;
    }

    public void setEmployeeDetails(EmployeeDetails employeeDetails) {
        this.employeeDetails = employeeDetails;
    }

    public List<Details_EmployeeJobInfo> getEmployeeJobInfo() {
        return employeeJobInfo;
    }

    public void setEmployeeJobInfo(List<Details_EmployeeJobInfo> employeeJobInfo) {
        this.employeeJobInfo = employeeJobInfo;
    }

    public List<Details_EmployeeSalInfo> getEmployeeSalInfo() {
        return employeeSalInfo;
    }

    public void setEmployeeSalInfo(List<Details_EmployeeSalInfo> employeeSalInfo) {
        this.employeeSalInfo = employeeSalInfo;
    }

}
