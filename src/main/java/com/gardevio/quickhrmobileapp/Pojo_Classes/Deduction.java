package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** One payslip deduction (read only as part of Payslip_Data). */
public class Deduction {
}
