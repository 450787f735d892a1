package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** One person of an incident being edited (read only as part of Edit_Incident_Data). */
public class Edit_Incident_Person {
}
