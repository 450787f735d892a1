/*
 * Receives one day's row from the keys "date", "login_time" and "logout_time" as three strings.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * First clock-in and last clock-out of one day.
 */
public class Myattendance_Datum {

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * Mapped from "login_time"; the Java name differs from the key, so the annotation must stay in
     * step with the reply. Null if the key is absent.
     */
    @SerializedName("login_time")
    @Expose
    private String loginTime;

    @SerializedName("logout_time")
    @Expose
    private String logoutTime;

    public String getDate() {
        return date;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLogoutTime() {
        return logoutTime;
    }
}
