/*
 * Carries a claims add-log payload mapped by Gson: two attachment strings, the log rows, the claim
 * and claim-amount lists, employee and approver remarks, a log status, the selected claims and a
 * display flag. Nothing here computes or validates; each getter returns exactly what was parsed or
 * last set.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.gardevio.quickhrmobileapp.Models.Claims_Datum__1;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claims_Datum_addlog {

    @SerializedName("second_attachment")
    @Expose
    private String secondAttachment;
    @SerializedName("attachment")
    @Expose
    private String attachment;
    @SerializedName("data")
    @Expose
    private List<Claims_Datum__1> data = null;
    @SerializedName("claims")
    @Expose
    private List<Claim_> claims = null;

    /**
     * Sits above its field declaration; Java permits this, and Gson binds claimAmounts by the
     * field and its annotation, not by member order.
     */
    public List<ClaimAmount> getClaimAmounts() {
        return claimAmounts;
    }

    public void setClaimAmounts(List<ClaimAmount> claimAmounts) {
        this.claimAmounts = claimAmounts;
    }

    @SerializedName("claimAmounts")
    @Expose
    private List<ClaimAmount> claimAmounts = null;

    @SerializedName("approverRemarks")
    @Expose
    private String approverRemarks;

    @SerializedName("empRemarks")
    @Expose
    private String empRemarks;

    @SerializedName("logsStatus")
    @Expose
    private String logsStatus;
    @SerializedName("selectedClaims")
    @Expose
    private String selectedClaims;
    @SerializedName("displayClaims")
    @Expose
    private Boolean displayClaims;

    public Boolean getDisplayClaims() {
        return displayClaims;
    }

    public void setDisplayClaims(Boolean displayClaims) {
        this.displayClaims = displayClaims;
    }

    public String getSecondAttachment() {
        return secondAttachment;
    }

    public void setSecondAttachment(String secondAttachment) {
        this.secondAttachment = secondAttachment;
    }

    public List<Claims_Datum__1> getData() {
        return data;
    }

    public void setData(List<Claims_Datum__1> data) {
        this.data = data;
    }

    public List<Claim_> getClaims() {
        return claims;
    }

    public void setClaims(List<Claim_> claims) {
        this.claims = claims;
    }

    public String getSelectedClaims() {
        return selectedClaims;
    }

    public void setSelectedClaims(String selectedClaims) {
        this.selectedClaims = selectedClaims;
    }

    public String getLogsStatus() {
        return logsStatus;
    }

    public void setLogsStatus(String logsStatus) {
        this.logsStatus = logsStatus;
    }

    public String getEmpRemarks() {
        return empRemarks;
    }

    public void setEmpRemarks(String empRemarks) {
        this.empRemarks = empRemarks;
    }

    public String getApproverRemarks() {
        return approverRemarks;
    }

    public void setApproverRemarks(String approverRemarks) {
        this.approverRemarks = approverRemarks;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

}
