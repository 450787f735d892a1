package com.gardevio.quickhrmobileapp;

/**
 * Heading of one filter category; the filter screens only keep lists of it.
 */
public class FilterHeader {
}
