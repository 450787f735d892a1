/*
 * Gson-mapped result with show_quantity, amount and error_status, all kept as Strings for the
 * caller to parse or compare.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claims_limit_Datum {
    @SerializedName("show_quantity")
    @Expose
    private String showQuantity;
    @SerializedName("amount")
    @Expose
    private String amount;

    /**
     * Unlike the other fields, this one has no Expose annotation, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation would skip it and leave it null.
     */
    @SerializedName("error_status")
    private String error_status;

    public String getError_status() {
        return error_status;
    }

    public void setError_status(String error_status) {
        this.error_status = error_status;
    }



    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getShowQuantity() {
        return showQuantity;
    }

    public void setShowQuantity(String showQuantity) {
        this.showQuantity = showQuantity;
    }

}
