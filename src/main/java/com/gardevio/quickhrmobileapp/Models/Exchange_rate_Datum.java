/*
 * Carries an exchange-rate response of a rate, a disable_rate value and an error_status, all read
 * by Gson as text.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exchange_rate_Datum {

    @SerializedName("error_status")
    private String error_status;

    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("disable_rate")
    @Expose
    private String disableRate;

    public String getError_status() {
        return error_status;
    }

    public void setError_status(String error_status) {
        this.error_status = error_status;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDisableRate() {
        return disableRate;
    }

    public void setDisableRate(String disableRate) {
        this.disableRate = disableRate;
    }

}
