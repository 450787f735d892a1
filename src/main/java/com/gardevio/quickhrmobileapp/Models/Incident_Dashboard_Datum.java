/*
 * Holds three incident counts from a JSON payload: open and closed counts as text and the total as
 * a boxed Integer.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Incident_Dashboard_Datum {

    @SerializedName("openCnt")
    @Expose
    private String openCnt;
    @SerializedName("closeCnt")
    @Expose
    private String closeCnt;
    /**
     * Because the types differ, the total can't be checked against the two parts without parsing,
     * and unboxing a null getTotalCnt() into an int throws NullPointerException.
     */
    @SerializedName("totalCnt")
    @Expose
    private Integer totalCnt;

    public String getOpenCnt() {
        return openCnt;
    }

    public void setOpenCnt(String openCnt) {
        this.openCnt = openCnt;
    }

    public String getCloseCnt() {
        return closeCnt;
    }

    public void setCloseCnt(String closeCnt) {
        this.closeCnt = closeCnt;
    }

    public Integer getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(Integer totalCnt) {
        this.totalCnt = totalCnt;
    }

}
