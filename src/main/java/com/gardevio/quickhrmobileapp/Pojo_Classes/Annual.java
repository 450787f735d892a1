/*
 * Holds one set of leave counts read from JSON by Gson: each field is filled from the key named in
 * its annotation, and the getters and setters only read and replace those values. A key missing
 * from the JSON leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Annual {

    /**
     * Key matching is case-sensitive, so the JSON must send "EarnedLeaves" and "Pending" with
     * capitals, unlike the lower-case keys beside them.
     */
    @SerializedName("EarnedLeaves")
    @Expose
    private Integer earnedLeaves;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * applied and rejected are Double while the other counts are Integer. A value such as 1.5
     * parses here, but Gson rejects 1.5 for an Integer field with a JsonSyntaxException.
     */
    @SerializedName("applied")
    @Expose
    private Double applied;
    @SerializedName("approved")
    @Expose
    private Integer approved;
    @SerializedName("rejected")
    @Expose
    private Double rejected;
    @SerializedName("available")
    @Expose
    private Integer available;
    @SerializedName("Pending")
    @Expose
    private Integer pending;

    public Integer getEarnedLeaves() {
        return earnedLeaves;
    }

    public void setEarnedLeaves(Integer earnedLeaves) {
        this.earnedLeaves = earnedLeaves;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getApplied() {
        return applied;
    }

    public void setApplied(Double applied) {
        this.applied = applied;
    }

    public Integer getApproved() {
        return approved;
    }

    public void setApproved(Integer approved) {
        this.approved = approved;
    }

    public Double getRejected() {
        return rejected;
    }

    public void setRejected(Double rejected) {
        this.rejected = rejected;
    }

    public Integer getAvailable() {
        return available;
    }

    public void setAvailable(Integer available) {
        this.available = available;
    }

    public Integer getPending() {
        return pending;
    }

    public void setPending(Integer pending) {
        this.pending = pending;
    }

}
