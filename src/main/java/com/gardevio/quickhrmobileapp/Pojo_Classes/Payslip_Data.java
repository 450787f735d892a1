/*
 * Holds the whole payslip response as Gson maps it. It groups the company, payroll rows, employee,
 * bank, additions, claims, deductions and overtime parts under their JSON keys. Lists and nested
 * objects are decoded into their own classes, and each accessor returns or replaces the held
 * reference with no copying or checks.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payslip_Data {

    /**
     * The list fields start as null and stay null when their key is missing, so callers must guard
     * before calling get(0) or size().
     */
    @SerializedName("companyDetail")
    @Expose
    private List<CompanyDetail> companyDetail = null;

    @SerializedName("payrollDetail")
    @Expose
    private List<PayrollDetail> payrollDetail = null;
    @SerializedName("empDetail")
    @Expose
    private EmpDetail empDetail;
    /**
     * bankDetail is typed Object, so Gson fills it with whatever shape the JSON has: a map for an
     * object, a list for an array, a Double for a number, a String, a Boolean, or null. A caller
     * must check the type before casting.
     */
    @SerializedName("bankDetail")
    @Expose
    private Object bankDetail;
    @SerializedName("additions")
    @Expose
    private List<Addition> additions = null;
    @SerializedName("claims")
    @Expose
    private List<Payslip_Claim> claims = null;
    @SerializedName("deductions")
    @Expose
    private List<Deduction> deductions = null;

    @SerializedName("overtimeDetails")
    @Expose
    private OvertimeDetails overtimeDetails;

    public List<CompanyDetail> getCompanyDetail() {
        return companyDetail;
    }

    public void setCompanyDetail(List<CompanyDetail> companyDetail) {
        this.companyDetail = companyDetail;
    }

    public EmpDetail getEmpDetail() {
        return empDetail;
    }

    public void setEmpDetail(EmpDetail empDetail) {
        this.empDetail = empDetail;
    }

    public Object getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(Object bankDetail) {
        this.bankDetail = bankDetail;
    }

    public List<PayrollDetail> getPayrollDetail() {
        return payrollDetail;
    }

    public void setPayrollDetail(List<PayrollDetail> payrollDetail) {
        this.payrollDetail = payrollDetail;
    }

    public List<Addition> getAdditions() {
        return additions;
    }

    public void setAdditions(List<Addition> additions) {
        this.additions = additions;
    }

    public List<Payslip_Claim> getClaims() {
        return claims;
    }

    public void setClaims(List<Payslip_Claim> claims) {
        this.claims = claims;
    }

    public List<Deduction> getDeductions() {
        return deductions;
    }

    public void setDeductions(List<Deduction> deductions) {
        this.deductions = deductions;
    }

    public OvertimeDetails getOvertimeDetails() {
        return overtimeDetails;
    }

    public void setOvertimeDetails(OvertimeDetails overtimeDetails) {
        this.overtimeDetails = overtimeDetails;
    }
}
