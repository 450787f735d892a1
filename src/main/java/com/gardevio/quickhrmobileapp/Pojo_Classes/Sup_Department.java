/*
 * Maps one department from id and dept_name and adds a selected flag for filter lists.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A department in the supervisor and attendance filters.
 */
public class Sup_Department {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("dept_name")
    @Expose
    private String deptName;

    /**
     * This is a primitive boolean, so a missing selected key parses as false. The flag has a
     * setter but no getter.
     */
    @SerializedName("selected")
    @Expose
    private boolean selected;

    /**
     * An explicit no-arg constructor, so Gson and callers can create an empty instance and fill it
     * through the setters.
     */
    public Sup_Department() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
