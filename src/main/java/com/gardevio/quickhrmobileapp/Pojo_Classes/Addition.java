package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** One payslip addition (read only as part of Payslip_Data). */
public class Addition {
}
