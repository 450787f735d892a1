/*
 * Gson target for company and employee details: six strings bound to keys that match their field
 * names, with plain accessors to read and replace them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyDetails {

    /**
     * Logo and profile picture are kept as raw strings; nothing here loads or checks them.
     */
    @SerializedName("companyLogo")
    @Expose
    private String companyLogo;
    @SerializedName("profilePic")
    @Expose
    private String profilePic;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    /**
     * Key casing differs between fields, "companyID" against "employeeId", so each must be sent
     * exactly as written.
     */
    @SerializedName("companyID")
    @Expose
    private String companyID;
    @SerializedName("employeeId")
    @Expose
    private String employeeId;
    /**
     * Stored and returned unchanged. A null here means the response left out "authkey".
     */
    @SerializedName("authkey")
    @Expose
    private String authkey;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }

}
