/*
 * Decodes the "leave_balance" JSON value into a Double wrapper. A reply without that key leaves it
 * null, so unboxing it into a double needs a check first.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Offin_balance_Datum {
    @SerializedName("leave_balance")
    @Expose
    private Double leaveBalance;

    public Double getLeaveBalance() {
        return leaveBalance;
    }

    public void setLeaveBalance(Double leaveBalance) {
        this.leaveBalance = leaveBalance;
    }
}
