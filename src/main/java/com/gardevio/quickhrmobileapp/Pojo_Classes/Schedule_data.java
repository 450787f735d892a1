package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Info_shedule_weekDatum;

/** One shift or project assignment of a day's schedule; same keys as Info_shedule_weekDatum. */
public class Schedule_data extends Info_shedule_weekDatum {
}
