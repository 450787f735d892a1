/*
 * Gson model for one claim line: claim type, date range, description, remarks, code, money
 * figures, project, labels and two flags, each filled from the JSON key in its @SerializedName.
 * There is no constructor or setter, so values come only from parsing, and any key missing from
 * the reply leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload. */
public class Approve_claims_Data {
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
     * The key is "Description" with a capital D; Gson matches names case-sensitively, so a
     * lowercase key in the reply would leave this field null.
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
     * The serialized name is spelled induvidual_amount and must match the reply key exactly for
     * the value to arrive.
     */
    @SerializedName("induvidual_amount")
    @Expose
    private String induvidualAmount;
    /**
     * Amount, quantity, rate and GST amount all arrive as strings; parse them before arithmetic,
     * and expect a null or non-numeric value to throw when parsed.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("customName")
    @Expose
    private String customName;
    /**
     * Boxed Boolean, so it is null when the key is absent and unboxing it in a condition throws;
     * compare with Boolean.TRUE.equals instead.
     */
    @SerializedName("is_fixed")
    @Expose
    private Boolean isFixed;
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

    public String getQuantity() {
        return quantity;
    }

    public String getRate() {
        return rate;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getCustomName() {
        return customName;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }

    public Boolean getCustomDisplay() {
        return customDisplay;
    }
}
