package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Attendance_projects;

/** One project of the equipment module; same keys as Attendance_projects. */
public class Eqp_Projectlist extends Attendance_projects {
}
