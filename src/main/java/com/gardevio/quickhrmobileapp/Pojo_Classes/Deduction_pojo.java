/*
 * Plain pair of strings for a deduction's type and amount, used only through its accessors, with
 * no parsing or checks.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

public class Deduction_pojo {
    String deductiontype;
    String deductionamount;

    public String getDeductiontype() {
        return deductiontype;
    }

    public void setDeductiontype(String deductiontype) {
        this.deductiontype = deductiontype;
    }

    public String getDeductionamount() {
        return deductionamount;
    }

    public void setDeductionamount(String deductionamount) {
        this.deductionamount = deductionamount;
    }
}
