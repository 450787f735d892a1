package com.gardevio.quickhrmobileapp.supervisor;

import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Shift_Attendance;

/** A shift in the supervisor's clock-in popup; id "-1" stands for Other. Same keys as Shift_Attendance. */
public class Supervisor_onlyshifts_Datum extends Shift_Attendance {
}
