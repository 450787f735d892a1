/*
 * Gson target for a reply with an error_status text and a msg text; both stay null if their keys
 * are absent, and callers read them through the plain getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Facial_Save_Response {
    @SerializedName("error_status")
    @Expose
    private String errorStatus;
    @SerializedName("msg")
    @Expose
    private String msg;

    public String getErrorStatus() {
        return errorStatus;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
