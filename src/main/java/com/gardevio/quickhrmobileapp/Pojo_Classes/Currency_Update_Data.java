package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** The currency row as the update screen names it; same keys as Currency_data. */
public class Currency_Update_Data extends Currency_data {
}
