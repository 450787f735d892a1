/*
 * Holds one payroll row of a payslip response as Gson maps it: pay totals, CPF contributions,
 * overtime pay and hours, a duration range, and leave, submission and fund figures. Every field is
 * a String, so sums such as basic pay plus additions minus deductions must be parsed and computed
 * by callers. Nothing here checks that net pay agrees with those figures. The accessors are plain
 * pass-throughs.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson sets the fields directly, so the setters serve code that builds or changes a row by hand.
 * Payslip_Data holds these rows in a list under "payrollDetail".
 */
public class PayrollDetail {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("employee_id")
    @Expose
    private String employeeId;
    @SerializedName("basic_pay")
    @Expose
    private String basicPay;
    @SerializedName("additions")
    @Expose
    private String additions;
    @SerializedName("deductions")
    @Expose
    private String deductions;
    /**
     * Gson's string reading turns a JSON number such as 1250.50 into the text "1250.50", so the
     * value is kept exactly as sent until a caller parses it.
     */
    @SerializedName("net_pay")
    @Expose
    private String netPay;

    /**
     * These two keys match the ones OvertimeDetails reads into ot_from_date and ot_to_date. The
     * two classes map the same key names independently, so a change to the server key must be made
     * in both.
     */
    @SerializedName("ot_duration_from")
    @Expose
    private String otDurationFrom;
    @SerializedName("ot_duration_to")
    @Expose
    private String otDurationTo;
    @SerializedName("non_paid_leaves")
    @Expose
    private String nonPaidLeaves;
    /**
     * The employee and employer shares come from separate keys. A key missing from the row leaves
     * the matching field null rather than zero.
     */
    @SerializedName("employee_cpf")
    @Expose
    private String employeeCpf;
    @SerializedName("employer_cpf")
    @Expose
    private String employerCpf;
    @SerializedName("overtime_pay")
    @Expose
    private String overtimePay;
    @SerializedName("ot_hours")
    @Expose
    private String otHours;
    @SerializedName("submission_id")
    @Expose
    private String submissionId;
    @SerializedName("sdl_amount")
    @Expose
    private String sdlAmount;
    @SerializedName("fund_amount")
    @Expose
    private String fundAmount;

    /**
     * fundDonation and fundAmount come from different keys, "fund_donation" and "fund_amount", and
     * neither is derived from the other here.
     */
    @SerializedName("fund_donation")
    @Expose
    private String fundDonation;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getBasicPay() {
        return basicPay;
    }

    public void setBasicPay(String basicPay) {
        this.basicPay = basicPay;
    }

    public String getAdditions() {
        return additions;
    }

    public void setAdditions(String additions) {
        this.additions = additions;
    }

    public String getDeductions() {
        return deductions;
    }

    public void setDeductions(String deductions) {
        this.deductions = deductions;
    }

    public String getNetPay() {
        return netPay;
    }

    public void setNetPay(String netPay) {
        this.netPay = netPay;
    }

    public String getNonPaidLeaves() {
        return nonPaidLeaves;
    }

    public void setNonPaidLeaves(String nonPaidLeaves) {
        this.nonPaidLeaves = nonPaidLeaves;
    }

    public String getEmployeeCpf() {
        return employeeCpf;
    }

    public void setEmployeeCpf(String employeeCpf) {
        this.employeeCpf = employeeCpf;
    }

    public String getEmployerCpf() {
        return employerCpf;
    }

    public void setEmployerCpf(String employerCpf) {
        this.employerCpf = employerCpf;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public String getSdlAmount() {
        return sdlAmount;
    }

    public void setSdlAmount(String sdlAmount) {
        this.sdlAmount = sdlAmount;
    }

    public String getFundAmount() {
        return fundAmount;
    }

    public void setFundAmount(String fundAmount) {
        this.fundAmount = fundAmount;
    }


    public String getOvertimePay() {
        return overtimePay;
    }

    public void setOvertimePay(String overtimePay) {
        this.overtimePay = overtimePay;
    }

    public String getOtHours() {
        return otHours;
    }

    public void setOtHours(String otHours) {
        this.otHours = otHours;
    }

    public String getOtDurationFrom() {
        return otDurationFrom;
    }

    public void setOtDurationFrom(String otDurationFrom) {
        this.otDurationFrom = otDurationFrom;
    }

    public String getOtDurationTo() {
        return otDurationTo;
    }

    public void setOtDurationTo(String otDurationTo) {
        this.otDurationTo = otDurationTo;
    }

    public String getFundDonation() {
        return fundDonation;
    }

    public void setFundDonation(String fundDonation) {
        this.fundDonation = fundDonation;
    }
}
