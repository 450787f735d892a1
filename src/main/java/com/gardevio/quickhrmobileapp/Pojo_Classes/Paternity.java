package com.gardevio.quickhrmobileapp.Pojo_Classes;

/**
 * Leave counts of one type; same keys as Annual.
 */
public class Paternity extends Annual {
}
