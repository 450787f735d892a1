/*
 * Maps one JSON object whose keys are the digit strings "56" through "71", sixteen in all, each to
 * its own String field. Java names cannot start with a digit, so the fields carry an underscore
 * prefix and the accessors are get56/set56 through get71/set71. Keys outside this fixed set are
 * dropped when Gson parses, and a listed key missing from the JSON leaves its field null. Reading
 * a new key requires adding both a field and its annotation.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Claimtypes {

    /**
     * The annotation supplies the bare key, and the field name only needs to be a legal
     * identifier.
     */
    @SerializedName("56")
    @Expose
    private String _56;
    @SerializedName("57")
    @Expose
    private String _57;
    @SerializedName("58")
    @Expose
    private String _58;
    @SerializedName("59")
    @Expose
    private String _59;
    /**
     * Each entry follows the same pattern: key, underscore field, then a getter and setter pair
     * further down.
     */
    @SerializedName("60")
    @Expose
    private String _60;
    @SerializedName("61")
    @Expose
    private String _61;
    @SerializedName("62")
    @Expose
    private String _62;
    @SerializedName("63")
    @Expose
    private String _63;
    @SerializedName("64")
    @Expose
    private String _64;
    @SerializedName("65")
    @Expose
    private String _65;
    @SerializedName("66")
    @Expose
    private String _66;
    @SerializedName("67")
    @Expose
    private String _67;
    @SerializedName("68")
    @Expose
    private String _68;
    @SerializedName("69")
    @Expose
    private String _69;
    /**
     * The last key handled; a "72" in the JSON would be ignored.
     */
    @SerializedName("70")
    @Expose
    private String _70;
    @SerializedName("71")
    @Expose
    private String _71;

    /**
     * Accessors use the bare number without the underscore, so the value for key "56" comes from
     * get56().
     */
    public String get56() {
        return _56;
    }

    public void set56(String value) {
        this._56 = value;
    }

    public String get57() {
        return _57;
    }

    public void set57(String value) {
        this._57 = value;
    }

    public String get58() {
        return _58;
    }

    public void set58(String value) {
        this._58 = value;
    }

    public String get59() {
        return _59;
    }

    public void set59(String value) {
        this._59 = value;
    }

    public String get60() {
        return _60;
    }

    public void set60(String value) {
        this._60 = value;
    }

    public String get61() {
        return _61;
    }

    public void set61(String value) {
        this._61 = value;
    }

    public String get62() {
        return _62;
    }

    public void set62(String value) {
        this._62 = value;
    }

    public String get63() {
        return _63;
    }

    public void set63(String value) {
        this._63 = value;
    }

    public String get64() {
        return _64;
    }

    public void set64(String value) {
        this._64 = value;
    }

    public String get65() {
        return _65;
    }

    public void set65(String value) {
        this._65 = value;
    }

    public String get66() {
        return _66;
    }

    public void set66(String value) {
        this._66 = value;
    }

    public String get67() {
        return _67;
    }

    public void set67(String value) {
        this._67 = value;
    }

    public String get68() {
        return _68;
    }

    public void set68(String value) {
        this._68 = value;
    }

    public String get69() {
        return _69;
    }

    public void set69(String value) {
        this._69 = value;
    }

    public String get70() {
        return _70;
    }

    public void set70(String value) {
        this._70 = value;
    }


    /**
     * Reads the field for key "71", the final key in the set.
     */
    public String get71() {
        return _71;
    }

    public void set71(String value) {
        this._71 = value;
    }

}
