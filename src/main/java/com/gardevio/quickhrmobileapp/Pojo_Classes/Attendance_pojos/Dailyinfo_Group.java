package com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Sup_Group;

/** A group offered by the attendance filter; same keys as Sup_Group. */
public class Dailyinfo_Group extends Sup_Group {
}
