package com.gardevio.quickhrmobileapp.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shift in the supervisor's clock-in popup; id "-1" stands for Other.
 */
public class Supervisor_onlyshifts_Datum {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("shift_name")
    @Expose
    private String shiftName;

    public String getId() {
        return id;
    }

    public String getShiftName() {
        return shiftName;
    }
}
