/*
 * Serves as the request body, built through the constructor from the company id, employee id and
 * authkey. It also serves as the parsed reply holding code, status, message and a list of
 * CustomDisplay_Datum.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomDisplay_Response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<CustomDisplay_Datum> data;
    private String comp_id;
    private String employee_id;
    private String authkey;

    public CustomDisplay_Response(String comp_id, String employee_id, String authkey) {
        this.comp_id = comp_id;
        this.employee_id = employee_id;
        this.authkey = authkey;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CustomDisplay_Datum> getData() {
        return data;
    }
}
