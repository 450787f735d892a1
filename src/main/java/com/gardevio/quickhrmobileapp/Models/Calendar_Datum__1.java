/*
 * Gson target for one calendar entry. Every field is a String filled from the key in its
 * @SerializedName, so start and end stay as the server's text, not dates. Only getters exist, and
 * a key absent from the reply leaves its field null, so callers check before using it.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One calendar row: a leave, birthday, task or holiday. */
public class Calendar_Datum__1 {
    @SerializedName("photo")
    @Expose
    private String photo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("taskId")
    @Expose
    private String taskId;
    /**
     * The field and its getter keep the server's underscored key, unlike the camel-case fields
     * around them.
     */
    @SerializedName("emp_remarks")
    @Expose
    private String emp_remarks;

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAction() {
        return action;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getEmp_remarks() {
        return emp_remarks;
    }
}
