/*
 * Carries one leave-filing exchange in a single object. Three Gson-annotated fields (code, status,
 * message) are filled from a JSON reply, and seventeen plain String fields are set through the
 * constructor and read back through getters. The plain fields have no @SerializedName, so when
 * Gson writes them it uses the Java field names, underscores included, as JSON keys. A Gson
 * instance built to require @Expose would skip those fields entirely. Every value except code is
 * held as a String.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leavefile_Model {

    /**
     * code is an Integer rather than an int, so a reply without a "code" key leaves it null, and
     * unboxing or comparing it needs a null check first.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    /**
     * status and message are kept exactly as the reply sends them; nothing in this class checks or
     * maps their values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }






    /**
     * These request-side fields carry no Gson annotations, so any JSON key written for them is the
     * field name itself: from_date stays from_date and companyId stays companyId. Renaming a field
     * therefore changes the key that is sent.
     */
    private String empId;
    private String from_date;
    private String to_date;
    private String type_id;
    private String remarks;
    private String companyId;
    /**
     * isHalfDay, applied_hours and applied_minutes are Strings like the rest, so the caller
     * formats any flag or number before construction, and no range is checked here.
     */
    private String isHalfDay;
    private String authkey;
    private String event_id;
    private String day_meridian;
    private String stretch_id;
    private String company_setting;
    private String show_popup;
    private String flag;
    private String applied_type;
    private String applied_hours;
    private String applied_minutes;



    /**
     * Takes all seventeen request values by position, in the same order as the field declarations.
     * Every parameter is a String, so swapping two arguments, such as from_date and to_date, still
     * compiles and silently stores the wrong value. Nothing is validated or defaulted, so a null
     * argument stays null.
     */
    public Leavefile_Model(String empId, String from_date, String to_date, String type_id, String remarks, String companyId, String isHalfDay, String authkey,
                           String event_id, String day_meridian, String stretch_id,String company_setting, String show_popup, String flag,String applied_type,String applied_hours,String applied_minutes) {
        this.empId = empId;
        this.from_date = from_date;
        this.to_date = to_date;
        this.type_id = type_id;
        this.remarks = remarks;
        this.companyId = companyId;
        this.isHalfDay = isHalfDay;
        this.authkey=authkey;
        this.event_id = event_id;
        this.day_meridian = day_meridian;
        this.stretch_id = stretch_id;
        this.company_setting = company_setting;
        this.show_popup = show_popup;
        this.flag = flag;
        this.applied_type = applied_type;
        this.applied_hours = applied_hours;
        this.applied_minutes = applied_minutes;



    }

    /**
     * Each getter and setter below reads or replaces one field directly with no checks, so a
     * setter can overwrite a value given to the constructor.
     */
    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getFrom_date() {
        return from_date;
    }

    public void setFrom_date(String from_date) {
        this.from_date = from_date;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }


    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getIsHalfDay() {
        return isHalfDay;
    }

    public void setIsHalfDay(String isHalfDay) {
        this.isHalfDay = isHalfDay;
    }

    public String getAuthkey() {
        return authkey;
    }

    public void setAuthkey(String authkey) {
        this.authkey = authkey;
    }


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getDay_meridian() {
        return day_meridian;
    }

    public void setDay_meridian(String day_meridian) {
        this.day_meridian = day_meridian;
    }

    public String getStretch_id() {
        return stretch_id;
    }

    public void setStretch_id(String stretch_id) {
        this.stretch_id = stretch_id;
    }


    public String getCompany_setting() {
        return company_setting;
    }

    public void setCompany_setting(String company_setting) {
        this.company_setting = company_setting;
    }

    public String getShow_popup() {
        return show_popup;
    }

    public void setShow_popup(String show_popup) {
        this.show_popup = show_popup;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getApplied_type() {
        return applied_type;
    }

    public void setApplied_type(String applied_type) {
        this.applied_type = applied_type;
    }

    public String getApplied_hours() {
        return applied_hours;
    }

    public void setApplied_hours(String applied_hours) {
        this.applied_hours = applied_hours;
    }

    public String getApplied_minutes() {
        return applied_minutes;
    }

    public void setApplied_minutes(String applied_minutes) {
        this.applied_minutes = applied_minutes;
    }
}
