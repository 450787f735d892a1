/*
 * Holds one Gson-decoded reply with four String values: an applied count, an expiry date, a label
 * for that date, and a balance. Each is mapped from a snake_case JSON key to a camelCase field;
 * for example, "expiry_date_label" becomes expiryDateLabel. The count and the balance stay
 * Strings, so any arithmetic needs the caller to parse them first.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class No_ofdayDatum {
    @SerializedName("applied_count")
    @Expose
    private String appliedCount;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("expiry_date_label")
    @Expose
    private String expiryDateLabel;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getAppliedCount() {
        return appliedCount;
    }

    public void setAppliedCount(String appliedCount) {
        this.appliedCount = appliedCount;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDateLabel() {
        return expiryDateLabel;
    }

    public void setExpiryDateLabel(String expiryDateLabel) {
        this.expiryDateLabel = expiryDateLabel;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
