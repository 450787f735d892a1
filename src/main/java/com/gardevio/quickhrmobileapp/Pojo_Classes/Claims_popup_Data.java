/*
 * Holds one claim summary parsed by Gson. The type, limit and six amount values are all kept as
 * text, so callers must parse them before any arithmetic. The accessors only read and replace the
 * strings.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claims_popup_Data {

    /**
     * Amounts are strings, so "100" and "100.00" stay distinct and are never summed or rounded
     * here.
     */
    @SerializedName("inserted_amount")
    @Expose
    private String insertedAmount;
    @SerializedName("approved_amount")
    @Expose
    private String approvedAmount;
    @SerializedName("applied_amount")
    @Expose
    private String appliedAmount;
    /**
     * The key is "Type" with a capital T; a lower-case "type" would not bind.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * Stored as text; nothing here compares the amounts against the limit.
     */
    @SerializedName("limit")
    @Expose
    private String limit;
    @SerializedName("rejected_amount")
    @Expose
    private String rejectedAmount;
    @SerializedName("pending_amount")
    @Expose
    private String pendingAmount;
    /**
     * Read directly from the JSON and not derived from the other amounts.
     */
    @SerializedName("available_amount")
    @Expose
    private String availableAmount;

    /**
     * The getter order differs from the field order but has no effect on parsing.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

}
