/*
 * Serves as both the request and the reply for the shift popup: the constructor takes the four
 * request values, and Gson fills code, status, message and data, whose entries are
 * Sup_showpopup_Datum from the Models package.
 */
package com.gardevio.quickhrmobileapp.supervisor;

import com.gardevio.quickhrmobileapp.Models.Sup_showpopup_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * showEmpShifts request (supervisor, employee, company, authkey) and its reply: whether to ask for
 * a project or a shift.
 */
public class Sup_showpopup_response {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Among the supervisor reply types in this package, only this one carries a message besides
     * status; it stays null when the reply omits it.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<Sup_showpopup_Datum> data;

    /**
     * Request values, written once by the constructor; no setter or getter touches them
     * afterwards.
     */
    private String employeeId;
    private String clock_empId;
    private String companyId;
    private String authkey;

    public Sup_showpopup_response(String employeeId, String clock_empId, String companyId, String authkey) {
        this.employeeId = employeeId;
        this.clock_empId = clock_empId;
        this.companyId = companyId;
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

    public List<Sup_showpopup_Datum> getData() {
        return data;
    }
}
