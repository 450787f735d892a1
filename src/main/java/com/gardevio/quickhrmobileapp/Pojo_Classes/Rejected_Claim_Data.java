/*
 * Receives one claim row from the JSON, and every value is read-only through its getter. Amounts,
 * quantity, rate and dates arrive as Strings, so any arithmetic or date handling falls to the
 * caller after parsing. Only is_fixed, gst_status, gst_edit_status and customDisplay are typed, as
 * Boolean, so each can be null when its key is missing. Several JSON keys differ from the Java
 * names, so the @SerializedName values, not the field names, must match the payload.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload. */
public class Rejected_Claim_Data {
    @SerializedName("claim_type_id")
    @Expose
    private String claimTypeId;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * The key is capitalised "Description"; a lowercase description key would leave this null.
     */
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The "induvidual" spelling appears in both the key and the getter. Changing the key breaks
     * parsing, and renaming the getter breaks its callers.
     */
    @SerializedName("induvidual_amount")
    @Expose
    private String induvidualAmount;
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The quantity key lands in a field named quantity_rejected, which is read through
     * getQuantity_rejected.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity_rejected;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("gst_amount")
    @Expose
    private String gst_amount;
    @SerializedName("project_name")
    @Expose
    private String project_name;
    @SerializedName("project_type")
    @Expose
    private String project_type;
    @SerializedName("customName")
    @Expose
    private String customName;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * show_quantity maps to show_qty and is a String, not a Boolean like the flags further down,
     * so callers get the raw text.
     */
    @SerializedName("show_quantity")
    @Expose
    private String show_qty;
    /**
     * The "Type" key is capitalised and is separate from claim_type_id.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * The available, applied, approved, pending and rejected amounts are kept as sent. Nothing
     * here checks that they add up against one another.
     */
    @SerializedName("available_amount")
    @Expose
    private String availableAmount;
    @SerializedName("applied_amount")
    @Expose
    private String appliedAmount;
    @SerializedName("approved_amount")
    @Expose
    private String approvedAmount;
    @SerializedName("pending_amount")
    @Expose
    private String pendingAmount;
    @SerializedName("rejected_amount")
    @Expose
    private String rejectedAmount;
    @SerializedName("customId")
    @Expose
    private String customId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is a Boolean wrapper, so it is null when the key is absent, and unboxing it straight
     * into a boolean then throws NullPointerException.
     */
    @SerializedName("is_fixed")
    @Expose
    private Boolean fixed;
    @SerializedName("gst_status")
    @Expose
    private Boolean gst_status;
    @SerializedName("gst_edit_status")
    @Expose
    private Boolean gstEditStatus;
    @SerializedName("customDisplay")
    @Expose
    private Boolean customDisplay;

    public String getClaimTypeId() {
        return claimTypeId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getDescription() {
        return description;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCode() {
        return code;
    }

    public String getInduvidualAmount() {
        return induvidualAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getQuantity_rejected() {
        return quantity_rejected;
    }

    public String getRate() {
        return rate;
    }

    public String getGst_amount() {
        return gst_amount;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getCustomName() {
        return customName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getId() {
        return id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getShow_qty() {
        return show_qty;
    }

    public String getType() {
        return type;
    }

    public String getAvailableAmount() {
        return availableAmount;
    }

    public String getAppliedAmount() {
        return appliedAmount;
    }

    public String getApprovedAmount() {
        return approvedAmount;
    }

    public String getPendingAmount() {
        return pendingAmount;
    }

    public String getRejectedAmount() {
        return rejectedAmount;
    }

    public String getCustomId() {
        return customId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the wrapper as parsed, so callers must handle null before testing it.
     */
    public Boolean getFixed() {
        return fixed;
    }

    public Boolean getGst_status() {
        return gst_status;
    }

    public Boolean getGstEditStatus() {
        return gstEditStatus;
    }

    public Boolean getCustomDisplay() {
        return customDisplay;
    }
}
