package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Project;

/** A project offered by the attendance filter; same keys as Sup_Project. */
public class Dailyinfo_Project extends Sup_Project {
}
