/*
 * Maps one employee salary record from a JSON payload onto plain String fields: Gson fills each
 * field from the key named in its @SerializedName, and callers read it back through the matching
 * getter. Every field is a String, amounts and counts included, so any arithmetic needs parsing
 * first, and a key missing from the payload leaves its field null. The class implements
 * Serializable so a filled instance can travel through Java serialization, and nothing here
 * validates, converts or links values.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes written with the old shape then fail to read back with
 * InvalidClassException.
 */
public class Details_EmployeeSalInfo implements Serializable {

    /**
     * empPassType, nricFin and nricFinNum are three independent strings; no rule here requires one
     * to be set when another is, so each may be null on its own.
     */
    @SerializedName("emp_pass_type")
    @Expose
    private String empPassType;
    @SerializedName("nric_fin")
    @Expose
    private String nricFin;
    @SerializedName("nric_fin_num")
    @Expose
    private String nricFinNum;
    /**
     * prDate keeps the server's text unparsed, so a caller that needs a date object must know and
     * apply the format itself.
     */
    @SerializedName("pr_date")
    @Expose
    private String prDate;
    @SerializedName("pay_slip_lang")
    @Expose
    private String paySlipLang;
    /**
     * basicPay holds an amount as text: Gson's String adapter also accepts a bare JSON number, so
     * both 1500 and "1500" arrive as "1500", and a BigDecimal or Double.parseDouble is needed
     * before any sum.
     */
    @SerializedName("basic_pay")
    @Expose
    private String basicPay;
    @SerializedName("no_of_days_week")
    @Expose
    private String noOfDaysWeek;
    /**
     * Daily and hourly rates each come as a type string plus a value string; nothing here ties a
     * value to its type, so any rule linking them belongs to the code that reads them.
     */
    @SerializedName("daily_rate_type")
    @Expose
    private String dailyRateType;
    @SerializedName("daily_rate_value")
    @Expose
    private String dailyRateValue;
    @SerializedName("hourly_rate_type")
    @Expose
    private String hourlyRateType;
    @SerializedName("hourly_rate_value")
    @Expose
    private String hourlyRateValue;
    /**
     * cpfEntitled and overtimepayCpf are text, not Boolean, so a check must compare strings;
     * Boolean.parseBoolean returns false for anything other than "true", ignoring case.
     */
    @SerializedName("cpf_entitled")
    @Expose
    private String cpfEntitled;
    @SerializedName("overtimepay_cpf")
    @Expose
    private String overtimepayCpf;
    @SerializedName("payroll_type")
    @Expose
    private String payrollType;
    @SerializedName("cpf_account_no")
    @Expose
    private String cpfAccountNo;
    @SerializedName("income_tax_id")
    @Expose
    private String incomeTaxId;
    /**
     * overTime, workingHours and workingDays are text too; Integer.parseInt(null) throws
     * NumberFormatException, so check for null before parsing.
     */
    @SerializedName("over_time")
    @Expose
    private String overTime;
    @SerializedName("working_hours")
    @Expose
    private String workingHours;
    @SerializedName("fund_donation")
    @Expose
    private String fundDonation;
    @SerializedName("working_days")
    @Expose
    private String workingDays;

    @SerializedName("pay_frequency")
    @Expose
    private String payFrequency;
    @SerializedName("fixed_pay")
    @Expose
    private String fixedPay;
    @SerializedName("actual_pay")
    @Expose
    private String actualPay;
    /**
     * Gson matches this key character for character, so the Java field can be renamed freely, but
     * the annotation value must stay exactly as the payload spells it or the field stays null.
     */
    @SerializedName("cuurency_type")
    @Expose
    private String cuurencyType;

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

    public String getPaySlipLang() {
        return paySlipLang;
    }

    public void setPaySlipLang(String paySlipLang) {
        this.paySlipLang = paySlipLang;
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

    public String getCuurencyType() {
        return cuurencyType;
    }

    public void setCuurencyType(String cuurencyType) {
        this.cuurencyType = cuurencyType;
    }
}
