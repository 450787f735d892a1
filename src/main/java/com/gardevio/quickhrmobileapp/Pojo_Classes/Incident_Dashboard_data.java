/*
 * Gson target for incident counts. openCnt and closeCnt arrive as Strings while totalCnt is an
 * Integer, so combining them needs parsing first. An absent totalCnt yields null, which throws
 * NullPointerException if unboxed to int.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Incident_Dashboard_data {

    @SerializedName("openCnt")
    @Expose
    private String openCnt;
    @SerializedName("closeCnt")
    @Expose
    private String closeCnt;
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
