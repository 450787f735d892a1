/*
 * Gson target for the company part of an employee-details entry, five Strings read through getters
 * only. Because it implements Serializable, an instance can travel in an Intent extra or a Bundle.
 * Every field is a String, which is itself Serializable, so the whole object writes out with no
 * extra work.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Company part of an employee-details entry (keys as in Pojo_Classes.CompanyDetails).
 */
public class Details_CompanyDetails implements Serializable {

    @SerializedName("companyLogo")
    @Expose
    private String companyLogo;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    @SerializedName("address_change_file")
    @Expose
    private String addressChangeFile;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getAddressChangeFile() {
        return addressChangeFile;
    }
}
