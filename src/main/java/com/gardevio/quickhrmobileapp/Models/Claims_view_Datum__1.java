/*
 * Gson target for one claim record. Amounts, dates and identifiers all arrive as Strings, and the
 * seven flags from delete_status to gst_status arrive as boxed Booleans. Each field maps to the
 * JSON key in its @SerializedName, and in places the Java name differs from the key (Description,
 * Type, induvidual_amount). So if a server key changes, edit the annotation, not the field name.
 * The class exposes getters only.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload. */
public class Claims_view_Datum__1 {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("claim_type_id")
    @Expose
    private String claimTypeId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    /**
     * Amount fields are text, and Double.parseDouble or new BigDecimal throws on null or
     * non-numeric input, so callers must guard against both before converting.
     */
    @SerializedName("induvidual_amount")
    @Expose
    private String induvidualAmount;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * The key starts with a capital D, and Gson matches keys by exact case, so a lowercase
     * description key in the reply would leave this field null.
     */
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * show_quantity is a String, not one of the Boolean flags, so testing it needs a text
     * comparison rather than unboxing.
     */
    @SerializedName("show_quantity")
    @Expose
    private String showQuantity;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    /**
     * Capital-T Type is a separate key from claim_type_id and project_type, and each fills only
     * its own field.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    /**
     * available_amount through rejected_amount are five separate strings, and nothing in this
     * class derives one from another.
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
    /**
     * customId, customName and labelName are independent strings here, and nothing in this class
     * ties them to a list of options.
     */
    @SerializedName("customId")
    @Expose
    private String customId;
    @SerializedName("customName")
    @Expose
    private String customName;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    /**
     * Like the other six Boolean flags, this is null when its key is absent;
     * Boolean.TRUE.equals(getDeleteStatus()) treats null as false without the NullPointerException
     * that unboxing would raise.
     */
    @SerializedName("delete_status")
    @Expose
    private Boolean deleteStatus;
    @SerializedName("edit_status")
    @Expose
    private Boolean editStatus;
    @SerializedName("is_fixed")
    @Expose
    private Boolean isFixed;
    @SerializedName("customDisplay")
    @Expose
    private Boolean customDisplay;
    @SerializedName("uploadDocReq")
    @Expose
    private Boolean uploadDocReq;
    @SerializedName("gst_edit_status")
    @Expose
    private Boolean gstEditStatus;
    @SerializedName("gst_status")
    @Expose
    private Boolean gstStatus;

    public String getId() {
        return id;
    }

    public String getClaimTypeId() {
        return claimTypeId;
    }

    public String getStatus() {
        return status;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getInduvidualAmount() {
        return induvidualAmount;
    }

    public String getRate() {
        return rate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getDocument() {
        return document;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getShowQuantity() {
        return showQuantity;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getGstAmount() {
        return gstAmount;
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

    public String getCustomName() {
        return customName;
    }

    public String getLabelName() {
        return labelName;
    }

    public Boolean getDeleteStatus() {
        return deleteStatus;
    }

    public Boolean getEditStatus() {
        return editStatus;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }

    public Boolean getCustomDisplay() {
        return customDisplay;
    }

    public Boolean getUploadDocReq() {
        return uploadDocReq;
    }

    public Boolean getGstEditStatus() {
        return gstEditStatus;
    }

    public Boolean getGstStatus() {
        return gstStatus;
    }
}
