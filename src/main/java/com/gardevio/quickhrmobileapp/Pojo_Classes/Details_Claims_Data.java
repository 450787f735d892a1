/*
 * Adds seven reply fields to those inherited from Approve_claims_Data. Gson also reads the
 * superclass fields, so one object holds both sets.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload (Approve_claims_Data's keys plus these). */
public class Details_Claims_Data extends Approve_claims_Data {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    /**
     * document and photo are plain strings; this class does not check their content.
     */
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * The JSON key project_type maps to the field projectType. Renaming the field is safe for
     * parsing, but changing the annotation value breaks the mapping.
     */
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("customId")
    @Expose
    private String customId;
    /**
     * Boxed Boolean: null when gst_status is absent, so using getGstStatus directly in an if test
     * would throw NullPointerException on unboxing.
     */
    @SerializedName("gst_status")
    @Expose
    private Boolean gstStatus;

    public String getStatus() {
        return status;
    }

    public String getEmpName() {
        return empName;
    }

    public String getDocument() {
        return document;
    }

    public String getPhoto() {
        return photo;
    }

    public String getProjectType() {
        return projectType;
    }

    public String getCustomId() {
        return customId;
    }

    public Boolean getGstStatus() {
        return gstStatus;
    }
}
