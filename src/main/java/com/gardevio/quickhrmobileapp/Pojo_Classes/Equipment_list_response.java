/*
 * Asks for the equipment of one project, named by projectId together with empId, companyId and
 * authkey. It holds the reply's code, status, message and Equipment_list_Datum list.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Equipment_list_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Equipment available on one project. */
public class Equipment_list_response {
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
     * Null when the reply has no data key; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Equipment_list_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String projectId;

    /**
     * projectId is the last argument, after authkey.
     */
    public Equipment_list_response(String empId, String companyId, String authkey, String projectId) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.projectId = projectId;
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

    public List<Equipment_list_Datum> getData() {
        return data;
    }
}
