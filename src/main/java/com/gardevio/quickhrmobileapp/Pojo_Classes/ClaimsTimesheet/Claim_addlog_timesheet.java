/*
 * Gson model of one claim id and claim amount, read from the claimId and claimAmount keys; the
 * amount is a string, and both fields are null when absent.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claim_addlog_timesheet {
    @SerializedName("claimId")
    @Expose
    private String claimId;
    @SerializedName("claimAmount")
    @Expose
    private String claimAmount;

    public String getClaimId() {
        return claimId;
    }

    public String getClaimAmount() {
        return claimAmount;
    }
}
