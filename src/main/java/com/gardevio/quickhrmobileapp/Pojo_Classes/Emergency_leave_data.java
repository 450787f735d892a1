/*
 * The constructor fixes the employee, company, auth key, date range and type_id. The reply's code,
 * status, message and Emergency_Datum list come back to the caller, and nothing in this class
 * decides whether a popup appears.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Emergency_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks whether applying for these dates needs a confirmation popup.
 */
public class Emergency_leave_data {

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
     * Null if the reply has no data; callers must check before reading elements.
     */
    @SerializedName("data")
    @Expose
    private List<Emergency_Datum> data;

    private String empId;
    private String companyId;
    private String authkey;
    /**
     * from_date and to_date are free-form strings; this class neither parses them nor checks that
     * from_date is not after to_date.
     */
    private String from_date;
    private String to_date;
    private String type_id;

    public Emergency_leave_data(String empId, String companyId, String authkey, String from_date, String to_date, String type_id) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.from_date = from_date;
        this.to_date = to_date;
        this.type_id = type_id;
    }

    /**
     * Null if the reply lacks code.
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

    public List<Emergency_Datum> getData() {
        return data;
    }
}
