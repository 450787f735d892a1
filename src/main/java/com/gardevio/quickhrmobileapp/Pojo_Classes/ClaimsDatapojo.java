/*
 * Plain pair of strings for an addition's type and amount, set and read through accessors, with no
 * parsing or checks.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

public class ClaimsDatapojo {
    String Aditiiontype;
    String aditionamount;

    public String getAditiiontype() {
        return Aditiiontype;
    }

    public void setAditiiontype(String aditiiontype) {
        Aditiiontype = aditiiontype;
    }

    public String getAditionamount() {
        return aditionamount;
    }

    public void setAditionamount(String aditionamount) {
        this.aditionamount = aditionamount;
    }
}
