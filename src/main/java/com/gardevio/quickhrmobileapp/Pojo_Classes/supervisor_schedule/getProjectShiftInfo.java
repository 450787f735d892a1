/*
 * Gson target for the project and shift info reply: a "status" string and one "data" object of
 * type getProjectShiftInfoData, both read back only through the two getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * getProjectShiftInfo reply: whether the company uses projects and shifts.
 */
public class getProjectShiftInfo {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data")
    @Expose
    private getProjectShiftInfoData data;

    public String getStatus() {
        return status;
    }

    public getProjectShiftInfoData getData() {
        return data;
    }
}
