/*
 * Holds the overtime block of a payslip response as Gson maps it, with every value kept as a
 * String. It pairs hour and amount fields for several overtime kinds with a pay date, a duration
 * range and a late fine. It offers only plain getters and setters, so any arithmetic on these
 * figures is done by callers after they parse the text.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OvertimeDetails {

    @SerializedName("ot_hours")
    @Expose
    private String otHours;
    @SerializedName("paydate")
    @Expose
    private String paydate;
    @SerializedName("overTime")
    @Expose
    private String overTime;
    @SerializedName("overtimeAmount")
    @Expose
    private String overtimeAmount;

    /**
     * These field names differ from their keys: ot_from_date and ot_to_date read
     * "ot_duration_from" and "ot_duration_to". PayrollDetail reads the same keys into
     * otDurationFrom and otDurationTo.
     */
    @SerializedName("ot_duration_from")
    @Expose
    private String ot_from_date;
    @SerializedName("ot_duration_to")
    @Expose
    private String ot_to_date;
    @SerializedName("LateFine")
    @Expose
    private String LateFine;
    @SerializedName("OffdayOtAmt")
    @Expose
    private String OffdayOtAmt;
    @SerializedName("CommonOtHrs")
    @Expose
    private String CommonOtHrs;

    /**
     * commonOT holds the amount from "CommonOtAmt", while the hours come from "CommonOtHrs" into
     * CommonOtHrs. getCommonOT therefore returns an amount, not hours.
     */
    @SerializedName("CommonOtAmt")
    @Expose
    private String commonOT;

    @SerializedName("OffdayOtHrs")
    @Expose
    private String offdayOtHrs;
    @SerializedName("RestdayOtHrs")
    @Expose
    private String restdayOtHrs;

    @SerializedName("PublicHolidayOtHrs")
    @Expose
    private String publicHolidayOtHrs;
    @SerializedName("PublicHolidayOtAmt")
    @Expose
    private String PublicHolidayOtAmt;
    @SerializedName("RestdayOtAmt")
    @Expose
    private String RestdayOtAmt;

    public String getOffdayOtHrs() {
        return offdayOtHrs;
    }

    public void setOffdayOtHrs(String offdayOtHrs) {
        this.offdayOtHrs = offdayOtHrs;
    }

    public String getRestdayOtHrs() {
        return restdayOtHrs;
    }

    public void setRestdayOtHrs(String restdayOtHrs) {
        this.restdayOtHrs = restdayOtHrs;
    }

    public String getPublicHolidayOtHrs() {
        return publicHolidayOtHrs;
    }

    public void setPublicHolidayOtHrs(String publicHolidayOtHrs) {
        this.publicHolidayOtHrs = publicHolidayOtHrs;
    }

    public String getCommonOT() {
        return commonOT;
    }

    public void setCommonOT(String commonOT) {
        this.commonOT = commonOT;
    }


    public String getPublicHolidayOtAmt() {
        return PublicHolidayOtAmt;
    }

    /**
     * Fields with a capital first letter are set without "this.". The lower-case parameter is a
     * different name in Java, so the assignment reaches the field and not the parameter.
     */
    public void setPublicHolidayOtAmt(String publicHolidayOtAmt) {
        PublicHolidayOtAmt = publicHolidayOtAmt;
    }

    public String getRestdayOtAmt() {
        return RestdayOtAmt;
    }

    public void setRestdayOtAmt(String restdayOtAmt) {
        RestdayOtAmt = restdayOtAmt;
    }

    public String getCommonOtHrs() {
        return CommonOtHrs;
    }

    public void setCommonOtHrs(String commonOtHrs) {
        CommonOtHrs = commonOtHrs;
    }

    /**
     * A value absent from the JSON leaves the field null, and these getters pass it straight
     * through. Parsing that result with Double.parseDouble would then throw NullPointerException.
     */
    public String getLateFine() {
        return LateFine;
    }

    public void setLateFine(String lateFine) {
        LateFine = lateFine;
    }

    public String getOffdayOtAmt() {
        return OffdayOtAmt;
    }

    public void setOffdayOtAmt(String offdayOtAmt) {
        OffdayOtAmt = offdayOtAmt;
    }

    public String getOt_from_date() {
        return ot_from_date;
    }

    public void setOt_from_date(String ot_from_date) {
        this.ot_from_date = ot_from_date;
    }

    public String getOt_to_date() {
        return ot_to_date;
    }

    public void setOt_to_date(String ot_to_date) {
        this.ot_to_date = ot_to_date;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getOvertimeAmount() {
        return overtimeAmount;
    }

    public void setOvertimeAmount(String overtimeAmount) {
        this.overtimeAmount = overtimeAmount;
    }

    public String getOtHours() {
        return otHours;
    }

    public void setOtHours(String otHours) {
        this.otHours = otHours;
    }
}
