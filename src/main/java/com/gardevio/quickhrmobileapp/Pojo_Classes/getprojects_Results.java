package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Reply type of getProjects; no caller reads it yet.
 */
public class getprojects_Results {
}
