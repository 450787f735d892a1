package com.gardevio.quickhrmobileapp.Pojo_Classes;

/** Company block of a payslip (read only as part of Payslip_Data). */
public class CompanyDetail {
}
