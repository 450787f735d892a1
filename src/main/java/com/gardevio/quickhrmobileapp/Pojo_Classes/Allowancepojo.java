/*
 * Gson target for one allowance line: a name and an amount, both Strings, so the amount needs
 * parsing before any sum.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Allowancepojo {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private String amount;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
