package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Announcement_Datum;

/** One handbook document; same keys as Announcement_Datum. */
public class Handbook_Data extends Announcement_Datum {
}
