/*
 * Request for the claims log of an employee, built from employee id, company id, a YearMonth value
 * and authkey, together with the reply's code, status and Claims_Datum_addlog list, which only
 * Gson fills.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Addlog_Claims_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Claims_Datum_addlog> data;
    private String employeeId;
    private String companyId;
    /**
     * Uppercase YearMonth, matching Savelog_response; no format is checked here.
     */
    private String YearMonth;
    private String authkey;

    public Addlog_Claims_response(String employeeId, String companyId, String YearMonth, String authkey) {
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

    public List<Claims_Datum_addlog> getData() {
        return data;
    }
}
