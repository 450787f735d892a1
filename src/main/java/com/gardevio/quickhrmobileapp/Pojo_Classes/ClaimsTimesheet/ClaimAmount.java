/*
 * Serializable Gson model pairing a claim name with its amount, both strings from the claimName
 * and amount keys; Serializable lets instances pass through Java serialization.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClaimAmount implements Serializable {
    @SerializedName("claimName")
    @Expose
    private String claimName;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getClaimName() {
        return claimName;
    }

    public String getAmount() {
        return amount;
    }
}
