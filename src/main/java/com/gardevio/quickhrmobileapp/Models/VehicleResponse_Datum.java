/*
 * Gson target wrapping the vehicles key. Each element parses into a Vehicle, and the list is null
 * rather than empty when the key is missing.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Vehicle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Holder of the vehicle list. */
public class VehicleResponse_Datum {
    @SerializedName("vehicles")
    @Expose
    private List<Vehicle> vehicles;

    public List<Vehicle> getVehicles() {
        return vehicles;
    }
}
