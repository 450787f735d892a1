/*
 * Gson-mapped bank and payment details, all held as Strings. The class is Serializable, so an
 * instance can be handed on through Java serialization.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, any change to the field list alters the derived one and
 * breaks reading older serialized copies.
 */
public class Details_EmployeeBankInfo implements Serializable {

    @SerializedName("pay_mode")
    @Expose
    private String payMode;
    @SerializedName("giro_acc_name")
    @Expose
    private String giroAccName;
    /**
     * Kept as a String, which also keeps leading zeros that a numeric type would drop; for
     * example, "0012" stays "0012".
     */
    @SerializedName("giro_acc_num")
    @Expose
    private String giroAccNum;
    /**
     * Stored as given; nothing here validates or resolves it.
     */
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
