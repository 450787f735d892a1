package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** A supervisor the OT hours can be assigned to; same keys as Claim_Projecttype. */
public class OtTimesheetSupervisor extends Claim_Projecttype {
}
