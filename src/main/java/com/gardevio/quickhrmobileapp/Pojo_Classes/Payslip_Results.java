/*
 * Sends the employee id, company id, auth key, month, year and option, and receives code, status,
 * message and a list of Payslip_Datum. Request values are set in the constructor; reply values are
 * set only by JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Payslip_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Payslip of one month (month 1-12, year yyyy); option asks for the payslip language. */
public class Payslip_Results {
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
    private List<Payslip_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    /**
     * Month and year are text that the constructor stores without range checks, so a value outside
     * 1-12 is passed on as it is.
     */
    private String month;
    private String year;
    /**
     * Stored as given; this class applies no default when it is null.
     */
    private String option;

    public Payslip_Results(String empId, String companyId, String authkey, String month, String year, String option) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.month = month;
        this.year = year;
        this.option = option;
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

    /**
     * Null when the reply omits data.
     */
    public List<Payslip_Datum> getData() {
        return data;
    }
}
