/*
 * Gson-mapped summary of claim figures: a limit; the inserted, rejected, applied, pending,
 * approved and available amounts; and a Type string. Every amount arrives and stays a String, so
 * sums or comparisons need parsing by the caller, and a null or non-numeric value fails at that
 * point.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claims_popup_response_Data {
    @SerializedName("limit")
    @Expose
    private String limit;

    @SerializedName("inserted_amount")
    @Expose
    private String insertedAmount;

    @SerializedName("rejected_amount")
    @Expose
    private String rejectedAmount;

    @SerializedName("applied_amount")
    @Expose
    private String appliedAmount;

    @SerializedName("pending_amount")
    @Expose
    private String pendingAmount;

    @SerializedName("approved_amount")
    @Expose
    private String approvedAmount;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getInsertedAmount() {
        return insertedAmount;
    }

    public void setInsertedAmount(String insertedAmount) {
        this.insertedAmount = insertedAmount;
    }

    public String getRejectedAmount() {
        return rejectedAmount;
    }

    public void setRejectedAmount(String rejectedAmount) {
        this.rejectedAmount = rejectedAmount;
    }

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public void setAppliedAmount(String appliedAmount) {
        this.appliedAmount = appliedAmount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public void setPendingAmount(String pendingAmount) {
        this.pendingAmount = pendingAmount;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public void setApprovedAmount(String approvedAmount) {
        this.approvedAmount = approvedAmount;
    }


    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    /**
     * Declared after its accessors; field order has no effect on Gson's key mapping.
     */
    @SerializedName("available_amount")
    @Expose
    private String availableAmount;



    /**
     * The key is capitalized and Gson matches keys case-sensitively, so a lowercase type key in
     * the JSON would leave this null.
     */
    @SerializedName("Type")
    @Expose
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
