package com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A claim type offered in the claims timesheet; selected is the local checkbox state. */
public class Claim_ implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("claim")
    @Expose
    private String claim;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getClaim() {
        return claim;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
