package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload. */
public class Approve_ClaimList {
    @SerializedName("emp_name")
    @Expose
    private String emp_name;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("from_date")
    @Expose
    private String fromDate;
    @SerializedName("to_date")
    @Expose
    private String toDate;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("claim_type_id")
    @Expose
    private String claimTypeId;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("induvidual_amount")
    @Expose
    private String induvidualAmount;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    @SerializedName("customId")
    @Expose
    private String customId;
    @SerializedName("customName")
    @Expose
    private String customName;
    @SerializedName("labelName")
    @Expose
    private String labelName;
    @SerializedName("is_fixed")
    @Expose
    private Boolean isFixed;
    @SerializedName("gst_status")
    @Expose
    private Boolean gstStatus;
    @SerializedName("customDisplay")
    @Expose
    private Boolean customDisplay;

    public String getEmp_name() {
        return emp_name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getStatus() {
        return status;
    }

    public String getClaimTypeId() {
        return claimTypeId;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getDocument() {
        return document;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPhoto() {
        return photo;
    }

    public String getInduvidualAmount() {
        return induvidualAmount;
    }

    public String getCode() {
        return code;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRate() {
        return rate;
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

    public String getCustomId() {
        return customId;
    }

    public String getCustomName() {
        return customName;
    }

    public String getLabelName() {
        return labelName;
    }

    public Boolean getIsFixed() {
        return isFixed;
    }

    public Boolean getGstStatus() {
        return gstStatus;
    }

    public Boolean getCustomDisplay() {
        return customDisplay;
    }
}
