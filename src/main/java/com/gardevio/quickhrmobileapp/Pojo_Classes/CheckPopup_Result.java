package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** Reply of the dashboard shift popup check (no caller reads it yet). */
public class CheckPopup_Result {
}
