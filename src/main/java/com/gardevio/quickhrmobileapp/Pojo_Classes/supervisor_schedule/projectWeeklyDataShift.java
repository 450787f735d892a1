/*
 * One shift of a project on one day, filled by Gson from five keys and read through getters only;
 * nothing in the class sets or checks a field.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A project shift on one day, with required and available staff.
 */
public class projectWeeklyDataShift {

    /**
     * Boxed Integer, so a missing shift_id stays null, and unboxing that into an int would throw.
     */
    @SerializedName("shift_id")
    @Expose
    private Integer shiftId;

    @SerializedName("shift_name")
    @Expose
    private String shiftName;

    @SerializedName("shift_time")
    @Expose
    private String shiftTime;

    /**
     * Both staff counts are strings as sent, so comparing required with available staff means
     * parsing them first.
     */
    @SerializedName("required_emps")
    @Expose
    private String requiredEmps;

    @SerializedName("available_emps")
    @Expose
    private String availableEmps;

    public Integer getShiftId() {
        return shiftId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public String getShiftTime() {
        return shiftTime;
    }

    public String getRequiredEmps() {
        return requiredEmps;
    }

    public String getAvailableEmps() {
        return availableEmps;
    }
}
