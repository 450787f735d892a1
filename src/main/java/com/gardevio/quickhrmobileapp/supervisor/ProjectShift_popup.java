package com.gardevio.quickhrmobileapp.supervisor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shift of a project in the supervisor's clock-in popup; id "-1" stands for Other.
 */
public class ProjectShift_popup {

    @SerializedName("shift_id")
    @Expose
    private String shiftId;

    @SerializedName("shift_name")
    @Expose
    private String shiftName;

    public String getShiftId() {
        return shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }
}
