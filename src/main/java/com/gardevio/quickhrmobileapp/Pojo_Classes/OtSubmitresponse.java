/*
 * Holds the inputs for submitting one month's OT logs and receives only code, status and message.
 * The constructor sets the request values; the reply fields stay null until JSON mapping fills
 * them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * submitOtLogs request: submits the month with the employee's remarks.
 */
public class OtSubmitresponse {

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
    private String authkey;
    /**
     * Names the month being submitted; OtTimesheetResponse uses a field with the same name.
     */
    private String on_date;
    /**
     * Free-text remarks, stored as given; null or empty text is not rejected here.
     */
    private String empRemarks;

    public OtSubmitresponse(String employeeId, String companyId, String authkey, String on_date, String empRemarks) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.on_date = on_date;
        this.empRemarks = empRemarks;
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
