/*
 * Stores the employee id, company id, auth key and year as the request, and receives code, status,
 * message and the HolidaysList rows of the reply. Only JSON mapping sets the reply fields; the
 * constructor leaves them null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Company holidays of one year. */
public class Holiday_Results {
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
    private List<HolidaysList> data;
    private String empId;
    private String companyId;
    private String authkey;
    /**
     * Held as text and stored as given; no range or format check happens here.
     */
    private String year;

    public Holiday_Results(String empId, String companyId, String authkey, String year) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.year = year;
    }

    /**
     * An Integer that is null when the reply has no code key; unboxing it into an int would then
     * throw NullPointerException.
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

    public List<HolidaysList> getData() {
        return data;
    }
}
