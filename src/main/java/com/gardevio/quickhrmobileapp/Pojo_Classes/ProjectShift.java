package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * A shift of a project in projects_data; no caller reads its fields.
 */
public class ProjectShift {
}
