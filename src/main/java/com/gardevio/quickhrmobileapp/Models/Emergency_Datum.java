/*
 * Holds two boxed Boolean flags, show_alert and company_setting, read by Gson from a JSON payload.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Emergency_Datum {

    @SerializedName("show_alert")
    @Expose
    private Boolean showAlert;
    @SerializedName("company_setting")
    @Expose
    private Boolean companySetting;

    /**
     * Both getters return null when a key is absent, so test with Boolean.TRUE.equals(...) rather
     * than unboxing into a boolean, which would throw NullPointerException.
     */
    public Boolean getShowAlert() {
        return showAlert;
    }

    public void setShowAlert(Boolean showAlert) {
        this.showAlert = showAlert;
    }

    public Boolean getCompanySetting() {
        return companySetting;
    }

    public void setCompanySetting(Boolean companySetting) {
        this.companySetting = companySetting;
    }

}
