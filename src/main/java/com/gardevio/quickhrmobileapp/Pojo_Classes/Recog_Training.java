/*
 * Maps the face server's training reply. Its single key is capitalised "Status", unlike the
 * lowercase status of the other replies.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Face-server reply to training.
 */
public class Recog_Training {

    @SerializedName("Status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
