package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Reply type of getShifts; no caller reads it yet.
 */
public class Shifts_Results {
}
