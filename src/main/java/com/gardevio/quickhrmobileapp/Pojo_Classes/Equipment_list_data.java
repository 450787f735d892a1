/*
 * Gson fills id and equipment_name from one equipment row, and the two getters return them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One piece of equipment. */
public class Equipment_list_data {
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The key equipment_name maps to the field equipmentName, so changing the annotation value
     * breaks parsing.
     */
    @SerializedName("equipment_name")
    @Expose
    private String equipmentName;

    public String getId() {
        return id;
    }

    public String getEquipmentName() {
        return equipmentName;
    }
}
