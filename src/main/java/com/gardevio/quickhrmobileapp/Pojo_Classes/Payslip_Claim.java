package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** One claim paid with a payslip (read only as part of Payslip_Data). */
public class Payslip_Claim {
}
