package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A shift the admin can clock an absent employee into.
 */
public class Shift_Attendance {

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
