/*
 * Gson wrapper whose only content is the list under the "LeaveList" key, with a getter and setter
 * for it.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AproveRejecte_leave_Result {

    /**
     * The key is capitalised, so "leaveList" in the JSON would not match and the field would stay
     * null.
     */
    @SerializedName("LeaveList")
    @Expose
    private List<AproveRejectLeave_Data> leaveList = null;

    public List<AproveRejectLeave_Data> getLeaveList() {
        return leaveList;
    }

    public void setLeaveList(List<AproveRejectLeave_Data> leaveList) {
        this.leaveList = leaveList;
    }

}
