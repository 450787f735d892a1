/*
 * Holds the email and password of a login attempt and receives code, status, message and a list of
 * Login_Datum. The constructor sets only these two inputs; the reply fields are filled by JSON
 * mapping.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Login request (email, password) and its reply: code, status, message and the employee's companies.
 */
public class Login_new_response {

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
     * The explicit null matches Java's default, so a reply without a data key leaves it null.
     */
    @SerializedName("data")
    @Expose
    private List<Login_Datum> data = null;

    private String email;
    /**
     * Kept only as a private field with no getter.
     */
    private String password;

    public Login_new_response(String email, String password) {
        this.email = email;
        this.password = password;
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

    public List<Login_Datum> getData() {
        return data;
    }
}
