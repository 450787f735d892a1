/*
 * Gson fills id and customer from one element of a customer list, and the two getters return them
 * unchanged.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One customer of the driver module. */
public class Customerlist {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("customer")
    @Expose
    private String customer;

    public String getId() {
        return id;
    }

    public String getCustomer() {
        return customer;
    }
}
