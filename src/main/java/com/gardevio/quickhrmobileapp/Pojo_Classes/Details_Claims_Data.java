package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload. */
public class Details_Claims_Data {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("induvidual_amount")
    @Expose
    private String induvidualAmount;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("claim_type_id")
    @Expose
    private String claimTypeId;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    @SerializedName("customName")
    @Expose
    private String customName;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("customId")
    @Expose
    private String customId;
    @SerializedName("gst_status")
    @Expose
    private Boolean gstStatus;
    @SerializedName("customDisplay")
    @Expose
    private Boolean customDisplay;
    @SerializedName("is_fixed")
    @Expose
    private Boolean isFixed;

    public String getStatus() {
        return status;
    }

    public String getEmpName() {
        return empName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getCode() {
        return code;
    }

    public String getInduvidualAmount() {
        return induvidualAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDocument() {
        return document;
    }

    public String getClaimTypeId() {
        return claimTypeId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRate() {
        return rate;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public String getCustomName() {
        return customName;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getCustomId() {
        return customId;
    }

    public Boolean getGstStatus() {
        return gstStatus;
    }

    public Boolean getCustomDisplay() {
        return customDisplay;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }
}
