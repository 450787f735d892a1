/*
 * Gson target wrapping the customerlist key. Each element is parsed into a Customerlist, and the
 * list is null, not empty, when the key is missing.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Customerlist;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Holder of the customer list. */
public class Driver_customers_Datum {
    @SerializedName("customerlist")
    @Expose
    private List<Customerlist> customerlist;

    public List<Customerlist> getCustomerlist() {
        return customerlist;
    }
}
