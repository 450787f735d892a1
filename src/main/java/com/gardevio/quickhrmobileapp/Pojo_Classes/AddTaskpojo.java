/*
 * Request and reply in one object. The constructor fills the seven request fields, and Gson fills
 * code, status and message from the reply. Only the reply fields have getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Adds a task for the sender or the chosen employees (ids comma-joined). */
public class AddTaskpojo {
    /**
     * These reply-only fields stay null until a response has been parsed into the object.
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
    private String companyId;
    private String employeeId;
    private String authkey;
    private String date;
    private String task;
    /**
     * ids is one String, so several employees must be joined before construction, and nothing here
     * splits or checks the value.
     */
    private String ids;
    private String remarks;

    public AddTaskpojo(String companyId, String employeeId, String authkey, String date, String task, String ids, String remarks) {
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.authkey = authkey;
        this.date = date;
        this.task = task;
        this.ids = ids;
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
