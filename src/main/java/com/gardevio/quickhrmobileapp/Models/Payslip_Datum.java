/*
 * Maps a Gson reply with a nested "data" object, decoded into Payslip_Data, alongside a
 * "payslipView" string.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Payslip_Data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payslip_Datum {
    @SerializedName("data")
    @Expose
    private Payslip_Data data;
    /**
     * payslipView is only stored and returned; nothing in this class interprets or parses it.
     */
    @SerializedName("payslipView")
    @Expose
    private String payslipView;

    public String getPayslipView() {
        return payslipView;
    }

    public void setPayslipView(String payslipView) {
        this.payslipView = payslipView;
    }

    public Payslip_Data getData() {
        return data;
    }

    public void setData(Payslip_Data data) {
        this.data = data;
    }
}
