/*
 * Holds the single ketUrl string read by Gson from a JSON payload; it is null when the key is
 * absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ket_Datum {

    @SerializedName("ketUrl")
    @Expose
    private String ketUrl;

    public String getKetUrl() {
        return ketUrl;
    }

    public void setKetUrl(String ketUrl) {
        this.ketUrl = ketUrl;
    }

}
