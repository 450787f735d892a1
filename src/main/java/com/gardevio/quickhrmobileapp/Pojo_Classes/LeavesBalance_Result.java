/*
 * Wraps the JSON object under the key "leaves" in one Leaves_Balance_data field, which stays null
 * if that key is absent.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeavesBalance_Result {

    @SerializedName("leaves")
    @Expose
    private Leaves_Balance_data leaves;

    public Leaves_Balance_data getLeaves() {
        return leaves;
    }

    public void setLeaves(Leaves_Balance_data leaves) {
        this.leaves = leaves;
    }

}
