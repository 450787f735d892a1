/*
 * Gson target for a leave check reply: error_status and msg as text, plus a numeric data value
 * held as a Double so that a value such as 1.5 keeps its fraction. A missing or null data key
 * leaves null, and unboxing that to double throws NullPointerException.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leave_check_Results {
    @SerializedName("error_status")
    @Expose
    private String errorStatus;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Double data;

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

    public Double getData() {
        return data;
    }

    public void setData(Double data) {
        this.data = data;
    }
}
