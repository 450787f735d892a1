/*
 * Sends a day's claims-log entry and receives the result. The constructor stores employee,
 * company, YearMonth, claims, the data string, date, in-time, out-time and authkey, and Gson fills
 * code, status, message and the Savelog_Datum list, which is bound to the datatum key.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.gardevio.quickhrmobileapp.Models.Savelog_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The request already uses "data" (the id*amount pairs), so the reply list comes under "datatum". */
public class Savelog_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("datatum")
    @Expose
    private List<Savelog_Datum> datatum;
    private String employeeId;
    private String companyId;
    private String YearMonth;
    private String cliams;
    /**
     * A String field named data sits beside the reply list; renaming datatum's key to data would
     * give two fields the same serialized name, which Gson rejects at runtime.
     */
    private String data;
    private String date;
    private String inTime;
    private String outTime;
    private String authkey;

    public Savelog_response(String employeeId, String companyId, String YearMonth, String cliams, String data, String date, String inTime, String outTime, String authkey) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.YearMonth = YearMonth;
        this.cliams = cliams;
        this.data = data;
        this.date = date;
        this.inTime = inTime;
        this.outTime = outTime;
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

    public List<Savelog_Datum> getDatatum() {
        return datatum;
    }
}
