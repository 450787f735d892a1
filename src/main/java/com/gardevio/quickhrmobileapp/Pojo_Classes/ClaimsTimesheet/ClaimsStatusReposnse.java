/*
 * Request for the claim statuses of a year, built from employee id, company id, year and authkey,
 * paired with the reply's code, status and the list of ClaimsStatusDatum entries that Gson fills
 * in.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimsStatusReposnse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<ClaimsStatusDatum> data;
    private String employeeId;
    private String companyId;
    private String year;
    private String authkey;

    public ClaimsStatusReposnse(String employeeId, String companyId, String year, String authkey) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.year = year;
        this.authkey = authkey;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Null if the data key is absent; otherwise entries keep the order of the JSON array.
     */
    public List<ClaimsStatusDatum> getData() {
        return data;
    }
}
