/*
 * Maps a JSON object holding an employee's name, number, pay fields and bank data into Java fields
 * through Gson, one field per key named in @SerializedName. Values absent from the JSON stay null,
 * and the accessors only read and replace the stored references.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmpDetail {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("employee_num")
    @Expose
    private String employeeNum;
    /**
     * Boxed Integer, so a missing or null other_percentage stays null, and unboxing it to int
     * throws NullPointerException.
     */
    @SerializedName("other_percentage")
    @Expose
    private Integer otherPercentage;
    /**
     * Declared as List<Object>, so Gson builds each element from its JSON shape alone: objects
     * become maps, numbers become doubles, and strings stay strings.
     */
    @SerializedName("other_banks")
    @Expose
    private List<Object> otherBanks = null;
    @SerializedName("primary_bank_info")
    @Expose
    private PrimaryBankInfo primaryBankInfo;
    @SerializedName("nric_fin_num")
    @Expose
    private String nricFinNum;
    /**
     * Basic pay is kept as text, not a number, so arithmetic on it needs a parse that can fail on
     * a non-numeric value.
     */
    @SerializedName("basic_pay")
    @Expose
    private String basicPay;
    @SerializedName("pay_mode")
    @Expose
    private String payMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(String employeeNum) {
        this.employeeNum = employeeNum;
    }

    public Integer getOtherPercentage() {
        return otherPercentage;
    }

    public void setOtherPercentage(Integer otherPercentage) {
        this.otherPercentage = otherPercentage;
    }

    public List<Object> getOtherBanks() {
        return otherBanks;
    }

    public void setOtherBanks(List<Object> otherBanks) {
        this.otherBanks = otherBanks;
    }

    public PrimaryBankInfo getPrimaryBankInfo() {
        return primaryBankInfo;
    }

    public void setPrimaryBankInfo(PrimaryBankInfo primaryBankInfo) {
        this.primaryBankInfo = primaryBankInfo;
    }

    public String getNricFinNum() {
        return nricFinNum;
    }

    public void setNricFinNum(String nricFinNum) {
        this.nricFinNum = nricFinNum;
    }

    public String getBasicPay() {
        return basicPay;
    }

    public void setBasicPay(String basicPay) {
        this.basicPay = basicPay;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }
}
