package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** Reply of an incident update (no caller reads it yet). */
public class Edit_Update_incident {
}
