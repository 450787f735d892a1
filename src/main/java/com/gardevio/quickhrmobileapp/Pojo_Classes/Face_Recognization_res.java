package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Face-server reply to RecognizingImage: Status "1" on a match, and the matched Username.
 */
public class Face_Recognization_res {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Username")
    @Expose
    private String username;

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }
}
