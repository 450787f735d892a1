/*
 * Request for calendar events of one company and employee, for a given kind and date, together
 * with the reply's code, status and Calendar_event_Datum list, which Gson fills.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Events of one day (date yyyy-MM-dd) plus the month markers. */
public class Calendar_events_response {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<Calendar_event_Datum> data;
    private String companyId;
    private String employeeId;
    private String authkey;
    /**
     * kind is stored as given; nothing in this class checks its value.
     */
    private String kind;
    private String date;

    /**
     * companyId comes before employeeId here; both are Strings, so swapping them compiles
     * silently.
     */
    public Calendar_events_response(String companyId, String employeeId, String authkey, String kind, String date) {
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.authkey = authkey;
        this.kind = kind;
        this.date = date;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public List<Calendar_event_Datum> getData() {
        return data;
    }
}
