package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Reply type of getClockInfo; no caller reads it yet.
 */
public class ClockInfo {
}
