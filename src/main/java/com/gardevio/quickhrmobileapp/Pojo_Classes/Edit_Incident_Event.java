package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** One event of an incident being edited (read only as part of Edit_Incident_Data). */
public class Edit_Incident_Event {
}
