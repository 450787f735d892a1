/*
 * Carries one bank and payment entry for an employee as Gson decodes it, with each field bound to
 * the JSON key in its annotation; Employe_Details_Results holds a list of these.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeBankInfo {

    /**
     * Uses the same pay_mode key as EmpDetail, but each class reads it only from its own JSON
     * object.
     */
    @SerializedName("pay_mode")
    @Expose
    private String payMode;
    @SerializedName("giro_acc_name")
    @Expose
    private String giroAccName;
    /**
     * Account number, bank id and branch code are all strings held as text exactly as received;
     * none of them is checked here.
     */
    @SerializedName("giro_acc_num")
    @Expose
    private String giroAccNum;
    @SerializedName("giro_bank_id")
    @Expose
    private String giroBankId;
    @SerializedName("giro_branch_code")
    @Expose
    private String giroBranchCode;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getGiroAccName() {
        return giroAccName;
    }

    public void setGiroAccName(String giroAccName) {
        this.giroAccName = giroAccName;
    }

    public String getGiroAccNum() {
        return giroAccNum;
    }

    public void setGiroAccNum(String giroAccNum) {
        this.giroAccNum = giroAccNum;
    }

    public String getGiroBankId() {
        return giroBankId;
    }

    public void setGiroBankId(String giroBankId) {
        this.giroBankId = giroBankId;
    }

    public String getGiroBranchCode() {
        return giroBranchCode;
    }

    public void setGiroBranchCode(String giroBranchCode) {
        this.giroBranchCode = giroBranchCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
