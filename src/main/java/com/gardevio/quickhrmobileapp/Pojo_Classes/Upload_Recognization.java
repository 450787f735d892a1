/*
 * Maps a reply whose keys are capitalized, Status and Username; Gson matches SerializedName keys
 * by exact case, so a lowercase status key would leave the field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Upload_Recognization {

    @SerializedName("Status")
    @Expose
    private String status;

    @SerializedName("Username")
    @Expose
    private String Username;

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
