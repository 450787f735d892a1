/*
 * Holds the equipment array from a JSON payload as a list of Equipment_list_data items, which
 * stays null if the key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_list_data;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Equipment_list_Datum {

    @SerializedName("equipment")
    @Expose
    private List<Equipment_list_data> equipment = null;

    public List<Equipment_list_data> getEquipment() {
        return equipment;
    }

    /**
     * The caller's list object itself is stored, so later changes to that list show through
     * getEquipment().
     */
    public void setEquipment(List<Equipment_list_data> equipmentList) {
        this.equipment = equipmentList;
    }

}
