/*
 * Maps three String keys. id and vehicle_id are separate values, so the two getters must not be
 * swapped. Implementing Serializable lets Java serialization write the object, and its String
 * fields need nothing more for that.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/** One vehicle of the driver module. */
public class Vehicle implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("vehicle_id")
    @Expose
    private String vehicleId;
    @SerializedName("vehicle_name")
    @Expose
    private String vehicleName;

    public String getId() {
        return id;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }
}
