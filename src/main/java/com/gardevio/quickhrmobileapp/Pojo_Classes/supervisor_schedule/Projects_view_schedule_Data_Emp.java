package com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule;

/**
 * An employee listed in a project schedule view; no caller reads its fields.
 */
public class Projects_view_schedule_Data_Emp {
}
