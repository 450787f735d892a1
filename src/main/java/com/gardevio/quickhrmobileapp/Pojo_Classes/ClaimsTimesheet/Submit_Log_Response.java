/*
 * Carries one timesheet-log submission and its reply in a single object. The constructor fills the
 * eight request fields, and code, status and message stay null until Gson sets them from the reply
 * JSON. The getters read back only those three reply values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Request keys are the part names of the multipart submitLogs call. */
public class Submit_Log_Response {
    /**
     * Boxed Integer, so a reply without a code key leaves null here, and unboxing that into an int
     * throws NullPointerException.
     */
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
     * None of the request fields below has a getter, so nothing in this class reads them after
     * construction.
     */
    private String employeeId;
    private String companyId;
    private String authkey;
    private String YearMonth;
    private String cliams;
    private String mailBody;
    private String mailTo;
    private String empRemarks;

    public Submit_Log_Response(String employeeId, String companyId, String authkey, String YearMonth, String cliams, String mailBody, String mailTo, String empRemarks) {
        this.employeeId = employeeId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.YearMonth = YearMonth;
        this.cliams = cliams;
        this.mailBody = mailBody;
        this.mailTo = mailTo;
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
