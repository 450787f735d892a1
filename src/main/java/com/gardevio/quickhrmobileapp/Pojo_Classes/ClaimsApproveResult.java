/*
 * Carries two kinds of data. The annotated code and status are read from a JSON response. The
 * seven constructor values identify an approval of a claim. The accessors read and replace either
 * group independently.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimsApproveResult {

    /**
     * These two are the only fields bound to explicit keys, "code" and "status".
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * These fields carry no annotations. A default Gson instance writes them under their Java
     * names, such as approve_type and claim_id. A Gson built with
     * excludeFieldsWithoutExposeAnnotation leaves them out entirely.
     */
    private String empId;
    private String companyId;
    private String authkey;
    private String remarks;
    private String approve_type;
    private String claim_id;
    private String gst_amount;


    /**
     * The only constructor, so new instances need all seven values in this order. When Gson builds
     * one from JSON it bypasses this constructor, and these fields stay null.
     */
    public ClaimsApproveResult(String empId, String companyId, String authkey, String remarks, String approve_type, String claim_id, String gst_amount) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.remarks = remarks;
        this.approve_type = approve_type;
        this.claim_id = claim_id;
        this.gst_amount = gst_amount;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getApprove_type() {
        return approve_type;
    }

    public void setApprove_type(String approve_type) {
        this.approve_type = approve_type;
    }

    public String getClaim_id() {
        return claim_id;
    }

    public void setClaim_id(String claim_id) {
        this.claim_id = claim_id;
    }

    public String getGst_amount() {
        return gst_amount;
    }

    public void setGst_amount(String gst_amount) {
        this.gst_amount = gst_amount;
    }

    /**
     * Null when the response omits "code"; unboxing it into an int then throws.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
