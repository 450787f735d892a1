/*
 * Gson wrapper holding the single "claimtypes" object, parsed into Claimtypes.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimsType_Results {

    @SerializedName("claimtypes")
    @Expose
    private Claimtypes claimtypes;

    public Claimtypes getClaimtypes() {
        return claimtypes;
    }

    public void setClaimtypes(Claimtypes claimtypes) {
        this.claimtypes = claimtypes;
    }

}
