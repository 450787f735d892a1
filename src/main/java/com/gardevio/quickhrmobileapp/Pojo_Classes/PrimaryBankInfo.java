/*
 * Holds primary bank account details from a JSON response as Gson maps it, with two text fields,
 * one Object field and plain accessors.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrimaryBankInfo {

    @SerializedName("giro_acc_num")
    @Expose
    private String giroAccNum;
    @SerializedName("giro_branch_code")
    @Expose
    private String giroBranchCode;
    /**
     * bankCode is typed Object, so its runtime type follows the JSON: a number arrives as a
     * Double, a string as a String, and the field is null when the key is absent.
     */
    @SerializedName("bank_code")
    @Expose
    private Object bankCode;

    public String getGiroAccNum() {
        return giroAccNum;
    }

    public void setGiroAccNum(String giroAccNum) {
        this.giroAccNum = giroAccNum;
    }

    public String getGiroBranchCode() {
        return giroBranchCode;
    }

    public void setGiroBranchCode(String giroBranchCode) {
        this.giroBranchCode = giroBranchCode;
    }

    public Object getBankCode() {
        return bankCode;
    }

    public void setBankCode(Object bankCode) {
        this.bankCode = bankCode;
    }

}
