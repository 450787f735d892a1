/*
 * The constructor stores company, employee, authkey, email, new password and old password in that
 * order; code, status and message are set only by parsing.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Change-password request and its reply: code, status and message.
 */
public class Change_password_Results {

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
    private String empId;
    private String authkey;
    private String email;
    /**
     * new_password precedes old_password in the constructor; both are Strings, so swapped
     * arguments compile and store each value in the other's field.
     */
    private String new_password;
    private String old_password;

    public Change_password_Results(String companyId, String empId, String authkey, String email, String new_password, String old_password) {
        this.companyId = companyId;
        this.empId = empId;
        this.authkey = authkey;
        this.email = email;
        this.new_password = new_password;
        this.old_password = old_password;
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
