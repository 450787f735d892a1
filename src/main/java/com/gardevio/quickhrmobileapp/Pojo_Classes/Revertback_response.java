/*
 * Carries a request for one employee, company and YearMonth plus authkey, and reads back code,
 * status and message.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Revertback_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String employeeId;
    private String companyId;
    private String YearMonth;
    private String authkey;

    /**
     * All four arguments are Strings, in the order employee, company, YearMonth, authkey. Here
     * authkey comes last, unlike in several sibling requests.
     */
    public Revertback_response(String employeeId, String companyId, String YearMonth, String authkey) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.YearMonth = YearMonth;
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
}
