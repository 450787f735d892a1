/*
 * Serves as both the body of a profile update and the shape of its reply. The thirteen request
 * fields are set only through the constructor and carry no @SerializedName, so Gson writes each
 * under its Java field name. That keeps mixed spellings such as postalcode and emergency_person as
 * the keys. The reply gives back only code, status and message, read through the three getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile update without a file; request keys match the multipart UpdateUserProfile parts.
 */
public class Profile_edit_response {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    private String companyId;
    private String authkey;
    private String empId;
    private String phone;
    private String blockNumber;
    private String houseNumber;
    private String streetNumber;
    private String country;
    private String postalcode;
    private String emergency_person;
    private String relationship;
    private String emergency_contact;
    private String address_options;

    /**
     * Takes the values by position in the same order as the fields. Several neighbours are Strings
     * of like meaning (blockNumber, houseNumber, streetNumber), so a swapped argument still
     * compiles and sends the wrong value under the key.
     */
    public Profile_edit_response(String companyId, String authkey, String empId, String phone, String blockNumber, String houseNumber, String streetNumber,
                                 String country, String postalcode, String emergency_person, String relationship, String emergency_contact, String address_options) {
        this.companyId = companyId;
        this.authkey = authkey;
        this.empId = empId;
        this.phone = phone;
        this.blockNumber = blockNumber;
        this.houseNumber = houseNumber;
        this.streetNumber = streetNumber;
        this.country = country;
        this.postalcode = postalcode;
        this.emergency_person = emergency_person;
        this.relationship = relationship;
        this.emergency_contact = emergency_contact;
        this.address_options = address_options;
    }

    /**
     * Null until a reply is parsed. It is an Integer rather than an int, so a missing code stays
     * visible as null.
     */
    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
