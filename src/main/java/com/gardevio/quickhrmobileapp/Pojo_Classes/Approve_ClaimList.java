/*
 * Gson model for one claim record that adds first name, last name and id to the fields it inherits
 * from Details_Claims_Data.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One claim record; keys as in the claim notification payload (Details_Claims_Data's keys plus these). */
public class Approve_ClaimList extends Details_Claims_Data {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Delegates to the inherited getEmpName, so this getter and getEmpName always return the same
     * value.
     */
    public String getEmp_name() {
        return getEmpName();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getId() {
        return id;
    }
}
