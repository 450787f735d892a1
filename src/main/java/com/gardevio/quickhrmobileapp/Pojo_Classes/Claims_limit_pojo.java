/*
 * Asks for the claim limit of one type_id for one employee. The constructor sets employee,
 * company, auth key and type_id, and the getters return the reply's code, status, message and data
 * list after Gson fills them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Claims_limit_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claims_limit_pojo {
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
     * Null when the reply has no data key, while an empty JSON array gives an empty list, so
     * callers must check for both before indexing.
     */
    @SerializedName("data")
    @Expose
    private List<Claims_limit_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    private String type_id;

    public Claims_limit_pojo(String empId, String companyId, String authkey, String type_id) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.type_id = type_id;
    }

    /**
     * Null if the reply lacks code; unboxing it would throw.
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

    public List<Claims_limit_Datum> getData() {
        return data;
    }
}
