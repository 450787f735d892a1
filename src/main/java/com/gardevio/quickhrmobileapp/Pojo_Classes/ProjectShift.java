/*
 * Holds one shift of a project, parsed by Gson from shift_id and shift_name. Neither value has a
 * setter, so both come only from the JSON.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shift of a project in projects_data.
 */
public class ProjectShift {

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
