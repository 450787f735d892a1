/*
 * Sends employee, company, auth key, type_id, a from_date and a currency code, and holds the
 * reply's code, status, message and Exchange_rate_Datum list. getCode returns the reply's Integer
 * status code, not the currency code sent out.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Exchange_rate_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The currency code goes out as "currency_code", since "code" is the reply status code. */
public class Exchange_rate {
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
     * Null if the reply has no data; an empty list if it is an empty array.
     */
    @SerializedName("data")
    @Expose
    private List<Exchange_rate_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String type_id;
    /**
     * Only one date is sent, unlike the from/to pairs in the claim popup and leave checks.
     */
    private String from_date;
    private String currency_code;

    /**
     * Order is empId, companyId, authkey, type_id, from_date, currency_code; all are strings, so a
     * misordered call compiles.
     */
    public Exchange_rate(String empId, String companyId, String authkey, String type_id, String from_date, String currency_code) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.type_id = type_id;
        this.from_date = from_date;
        this.currency_code = currency_code;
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

    public List<Exchange_rate_Datum> getData() {
        return data;
    }
}
