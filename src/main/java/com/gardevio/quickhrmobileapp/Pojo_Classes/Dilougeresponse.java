/*
 * The status field does double duty. On a constructed request it holds the value passed in, while
 * on an object Gson builds from the reply it holds the reply's status. getStatus therefore means
 * different things on the two objects.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Marks a task completed with remarks; status is sent in the request and read back in the reply. */
public class Dilougeresponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * The same field and key serve both the request and the reply.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String companyId;
    private String authkey;
    private String employeeId;
    private String taskId;
    private String remarks;

    /**
     * status is the fifth argument, between taskId and remarks.
     */
    public Dilougeresponse(String companyId, String authkey, String employeeId, String taskId, String status, String remarks) {
        this.companyId = companyId;
        this.authkey = authkey;
        this.employeeId = employeeId;
        this.taskId = taskId;
        this.status = status;
        this.remarks = remarks;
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
