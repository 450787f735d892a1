/*
 * Takes the same request as Curency_Update_Results, but types the reply rows as Currency_data
 * directly. code, status, message and data come only from the reply and are null on a constructed
 * instance.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Currency_Results {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Each element carries id, name and code strings; null when the reply has no data.
     */
    @SerializedName("data")
    @Expose
    private List<Currency_data> data;
    private String empId;
    private String companyId;
    private String authkey;

    public Currency_Results(String empId, String companyId, String authkey) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
    }

    /**
     * Null if the reply has no code key.
     */
    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Currency_data> getData() {
        return data;
    }
}
