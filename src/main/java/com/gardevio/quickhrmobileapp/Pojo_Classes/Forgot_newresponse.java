/*
 * Pairs the forgot-password input with its reply. The constructor stores only the email. Code,
 * status and message have no setters, so they stay null until the JSON reply is mapped onto them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Forgot-password request (email) and its reply: code, status and message.
 */
public class Forgot_newresponse {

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
     * Private and without a getter, so outside code can reach it only through reflection such as
     * Gson serialization.
     */
    private String email;

    public Forgot_newresponse(String email) {
        this.email = email;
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
