/*
 * Maps a JSON object keyed by the strings "1" to "12" onto twelve fields, because a Java field
 * name cannot be a bare number. Ten keys are read as Integer, and the other two, "8" and "12", are
 * read as Double.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leavetype {

    /**
     * Gson's Integer reading fails with JsonSyntaxException on a fractional number such as 1.5,
     * while the Double fields at keys "8" and "12" accept it. A key absent from the object leaves
     * its field null.
     */
    @SerializedName("1")
    @Expose
    private Integer _1;
    @SerializedName("2")
    @Expose
    private Integer _2;
    @SerializedName("3")
    @Expose
    private Integer _3;
    @SerializedName("4")
    @Expose
    private Integer _4;
    @SerializedName("5")
    @Expose
    private Integer _5;
    @SerializedName("6")
    @Expose
    private Integer _6;
    @SerializedName("7")
    @Expose
    private Integer _7;
    @SerializedName("8")
    @Expose
    private Double _8;
    @SerializedName("9")
    @Expose
    private Integer _9;
    @SerializedName("10")
    @Expose
    private Integer _10;
    @SerializedName("11")
    @Expose
    private Integer _11;
    @SerializedName("12")
    @Expose
    private Double _12;

    /**
     * Getters get1 to get12 follow the key numbers. Because get8 and get12 return Double, code
     * that loops over them cannot treat all twelve alike.
     */
    public Integer get1() {
        return _1;
    }

    public void set1(Integer _1) {
        this._1 = _1;
    }

    public Integer get2() {
        return _2;
    }

    public void set2(Integer _2) {
        this._2 = _2;
    }

    public Integer get3() {
        return _3;
    }

    public void set3(Integer _3) {
        this._3 = _3;
    }

    public Integer get4() {
        return _4;
    }

    public void set4(Integer _4) {
        this._4 = _4;
    }

    public Integer get5() {
        return _5;
    }

    public void set5(Integer _5) {
        this._5 = _5;
    }

    public Integer get6() {
        return _6;
    }

    public void set6(Integer _6) {
        this._6 = _6;
    }

    public Integer get7() {
        return _7;
    }

    public void set7(Integer _7) {
        this._7 = _7;
    }

    public Double get8() {
        return _8;
    }

    public void set8(Double _8) {
        this._8 = _8;
    }

    public Integer get9() {
        return _9;
    }

    public void set9(Integer _9) {
        this._9 = _9;
    }

    public Integer get10() {
        return _10;
    }

    public void set10(Integer _10) {
        this._10 = _10;
    }

    public Integer get11() {
        return _11;
    }

    public void set11(Integer _11) {
        this._11 = _11;
    }

    /**
     * Returns null when key "12" was absent, which fails if unboxed to double.
     */
    public Double get12() {
        return _12;
    }

    public void set12(Double _12) {
        this._12 = _12;
    }

}
