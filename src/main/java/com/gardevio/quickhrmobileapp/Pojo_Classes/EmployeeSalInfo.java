/*
 * Holds one employee's salary and payroll settings as Gson maps them from JSON, with one private
 * field for each key named in @SerializedName. Every field is a String, so pay figures, rates,
 * hours and days reach callers as text and must be parsed before any arithmetic. Gson's String
 * reading also accepts JSON numbers and booleans and stores their text. A key missing from the
 * JSON leaves its field null. The class has no logic beyond paired getters and setters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson builds instances through the implicit no-argument
 * constructor and fills the fields directly rather than through the setters.
 */
public class EmployeeSalInfo {

    @SerializedName("daily_rate_type")
    @Expose
    private String dailyRateType;
    @SerializedName("pay_frequency")
    @Expose
    private String payFrequency;
    /**
     * basic_pay, fixed_pay and actual_pay are unrelated keys here; nothing in the class derives
     * one from another, so each holds only what the server sent.
     */
    @SerializedName("basic_pay")
    @Expose
    private String basicPay;
    @SerializedName("fixed_pay")
    @Expose
    private String fixedPay;
    /**
     * Each rate arrives as a type and a value under two keys; the class keeps them apart and does
     * not check that a value is present when its type is.
     */
    @SerializedName("daily_rate_value")
    @Expose
    private String dailyRateValue;

    @SerializedName("hourly_rate_type")
    @Expose
    private String hourlyRateType;

    @SerializedName("hourly_rate_value")
    @Expose
    private String hourlyRateValue;

    @SerializedName("cpf_entitled")
    @Expose
    private String cpfEntitled;

    @SerializedName("income_tax_id")
    @Expose
    private String incomeTaxId;

    /**
     * nric_fin and nric_fin_num are separate keys and fields, set and read independently of each
     * other.
     */
    @SerializedName("nric_fin")
    @Expose
    private String nricFin;

    @SerializedName("nric_fin_num")
    @Expose
    private String nricFinNum;

    @SerializedName("overtimepay_cpf")
    @Expose
    private String overtimepayCpf;

    @SerializedName("payroll_type")
    @Expose
    private String payrollType;

    @SerializedName("emp_pass_type")
    @Expose
    private String empPassType;

    @SerializedName("cpf_account_no")
    @Expose
    private String cpfAccountNo;

    @SerializedName("actual_pay")
    @Expose
    private String actualPay;

    @SerializedName("over_time")
    @Expose
    private String overTime;

    @SerializedName("working_hours")
    @Expose
    private String workingHours;

    @SerializedName("fund_donation")
    @Expose
    private String fundDonation;

    @SerializedName("pr_date")
    @Expose
    private String prDate;

    @SerializedName("working_days")
    @Expose
    private String workingDays;


    /**
     * The key is spelled cuurency_type and must keep that spelling while the JSON uses it; the
     * getter and setter carry the same spelling.
     */
    @SerializedName("cuurency_type")
    @Expose
    private String cuurencyType;


    @SerializedName("no_of_days_week")
    @Expose
    private String noOfDaysWeek;

    /**
     * Like every field here this is a String, so a JSON true or false arrives as the text "true"
     * or "false" and callers compare text rather than test a boolean.
     */
    @SerializedName("email_pay_slip")
    @Expose
    private String emailPaySlip;


    /**
     * Accessors are not in field order. Each getter returns its field as stored, and each setter
     * overwrites it without checks, so null or empty text passes straight through.
     */
    public String getEmpPassType() {
        return empPassType;
    }

    public void setEmpPassType(String empPassType) {
        this.empPassType = empPassType;
    }

    public String getNricFin() {
        return nricFin;
    }

    public void setNricFin(String nricFin) {
        this.nricFin = nricFin;
    }

    public String getNricFinNum() {
        return nricFinNum;
    }

    public void setNricFinNum(String nricFinNum) {
        this.nricFinNum = nricFinNum;
    }

    public String getPrDate() {
        return prDate;
    }

    public void setPrDate(String prDate) {
        this.prDate = prDate;
    }

    public String getEmailPaySlip() {
        return emailPaySlip;
    }

    public void setEmailPaySlip(String emailPaySlip) {
        this.emailPaySlip = emailPaySlip;
    }

    public String getBasicPay() {
        return basicPay;
    }

    public void setBasicPay(String basicPay) {
        this.basicPay = basicPay;
    }

    public String getNoOfDaysWeek() {
        return noOfDaysWeek;
    }

    public void setNoOfDaysWeek(String noOfDaysWeek) {
        this.noOfDaysWeek = noOfDaysWeek;
    }

    public String getDailyRateType() {
        return dailyRateType;
    }

    public void setDailyRateType(String dailyRateType) {
        this.dailyRateType = dailyRateType;
    }

    public String getDailyRateValue() {
        return dailyRateValue;
    }

    public void setDailyRateValue(String dailyRateValue) {
        this.dailyRateValue = dailyRateValue;
    }

    public String getHourlyRateType() {
        return hourlyRateType;
    }

    public void setHourlyRateType(String hourlyRateType) {
        this.hourlyRateType = hourlyRateType;
    }

    public String getHourlyRateValue() {
        return hourlyRateValue;
    }

    public void setHourlyRateValue(String hourlyRateValue) {
        this.hourlyRateValue = hourlyRateValue;
    }

    public String getCpfEntitled() {
        return cpfEntitled;
    }

    public void setCpfEntitled(String cpfEntitled) {
        this.cpfEntitled = cpfEntitled;
    }

    public String getOvertimepayCpf() {
        return overtimepayCpf;
    }

    public void setOvertimepayCpf(String overtimepayCpf) {
        this.overtimepayCpf = overtimepayCpf;
    }

    public String getPayrollType() {
        return payrollType;
    }

    public void setPayrollType(String payrollType) {
        this.payrollType = payrollType;
    }

    public String getCpfAccountNo() {
        return cpfAccountNo;
    }

    public void setCpfAccountNo(String cpfAccountNo) {
        this.cpfAccountNo = cpfAccountNo;
    }

    public String getIncomeTaxId() {
        return incomeTaxId;
    }

    public void setIncomeTaxId(String incomeTaxId) {
        this.incomeTaxId = incomeTaxId;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public String getFundDonation() {
        return fundDonation;
    }

    public void setFundDonation(String fundDonation) {
        this.fundDonation = fundDonation;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(String workingDays) {
        this.workingDays = workingDays;
    }

    public String getPayFrequency() {
        return payFrequency;
    }

    public void setPayFrequency(String payFrequency) {
        this.payFrequency = payFrequency;
    }

    public String getFixedPay() {
        return fixedPay;
    }

    public void setFixedPay(String fixedPay) {
        this.fixedPay = fixedPay;
    }

    public String getActualPay() {
        return actualPay;
    }

    public void setActualPay(String actualPay) {
        this.actualPay = actualPay;
    }

    /**
     * Returns null when the payload had no cuurency_type key.
     */
    public String getCuurencyType() {
        return cuurencyType;
    }

    public void setCuurencyType(String cuurencyType) {
        this.cuurencyType = cuurencyType;
    }
}
