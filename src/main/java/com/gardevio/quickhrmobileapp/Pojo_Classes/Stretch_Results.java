/*
 * Requests stretch choices using company, employee, start date, authkey, flag and leave type id.
 * It exposes the parsed code, status, message and list of Stretch_Data key/value pairs. from_date
 * and type_id keep their underscores as JSON keys because the fields have no @SerializedName.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lists the stretch choices of a leave type starting on the given date.
 */
public class Stretch_Results {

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
    private List<Stretch_Data> data;

    private String companyId;
    private String empId;
    private String from_date;
    private String authkey;
    /**
     * flag is passed through as an opaque String; nothing here gives it a meaning.
     */
    private String flag;
    private String type_id;

    public Stretch_Results(String companyId, String empId, String from_date, String authkey, String flag, String type_id) {
        this.companyId = companyId;
        this.empId = empId;
        this.from_date = from_date;
        this.authkey = authkey;
        this.flag = flag;
        this.type_id = type_id;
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

    public List<Stretch_Data> getData() {
        return data;
    }
}
