/*
 * Gson-mapped payload with a list of Claim_Projecttype entries plus several String settings read
 * from keys such as project_display, customDisplay, uploadDocReq and the two include_gst keys.
 * Every setting stays a raw String, so any flag or yes/no meaning is left to the caller to
 * interpret.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_Projecttype;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claim_project_Datum {
    @SerializedName("projecttypes")
    @Expose
    private List<Claim_Projecttype> projecttypes = null;
    @SerializedName("project_display")
    @Expose
    private String projectDisplay;
    @SerializedName("customDisplay")
    @Expose
    private String customDisplay;

    @SerializedName("uploadDocReq")
    @Expose
    private String uploadDocReq;

    @SerializedName("include_gst")
    @Expose
    private String includeGst;
    @SerializedName("include_gst_add_edit")
    @Expose
    private String includeGstAddEdit;

    public String getCustomDisplay() {
        return customDisplay;
    }

    public void setCustomDisplay(String customDisplay) {
        this.customDisplay = customDisplay;
    }



    public String getUploadDocReq() {
        return uploadDocReq;
    }

    public void setUploadDocReq(String uploadDocReq) {
        this.uploadDocReq = uploadDocReq;
    }

    public List<Claim_Projecttype> getProjecttypes() {
        return projecttypes;
    }

    public void setProjecttypes(List<Claim_Projecttype> projecttypes) {
        this.projecttypes = projecttypes;
    }

    public String getProjectDisplay() {
        return projectDisplay;
    }

    public void setProjectDisplay(String projectDisplay) {
        this.projectDisplay = projectDisplay;
    }

    public String getIncludeGst() {
        return includeGst;
    }

    public void setIncludeGst(String includeGst) {
        this.includeGst = includeGst;
    }

    public String getIncludeGstAddEdit() {
        return includeGstAddEdit;
    }

    public void setIncludeGstAddEdit(String includeGstAddEdit) {
        this.includeGstAddEdit = includeGstAddEdit;
    }
}
