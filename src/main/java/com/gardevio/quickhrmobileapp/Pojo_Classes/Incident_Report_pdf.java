/*
 * Sends the ids and auth key plus an incident id and four display values, and receives code,
 * status, message and a list of Incident_Report_Datum. The class itself only carries data: request
 * values are set in the constructor and reply values are filled by JSON mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Incident_Report_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Builds the PDF report of one incident. */
public class Incident_Report_pdf {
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
    private List<Incident_Report_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    /**
     * Selects the incident the reply is about; like the fields below it, it is stored as given
     * with no check.
     */
    private String incidentId;
    /**
     * Logo, company name, employee name and designation travel with the request as plain strings;
     * the class never reads them back.
     */
    private String logo;
    private String companyName;
    private String employeeName;
    private String designation;

    /**
     * All eight parameters are Strings, so a swapped pair still compiles; match this order at
     * every call site.
     */
    public Incident_Report_pdf(String empId, String companyId, String authkey, String incidentId, String logo, String companyName, String employeeName, String designation) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.incidentId = incidentId;
        this.logo = logo;
        this.companyName = companyName;
        this.employeeName = employeeName;
        this.designation = designation;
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

    public List<Incident_Report_Datum> getData() {
        return data;
    }
}
