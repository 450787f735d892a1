/*
 * Gson-mapped set of dashboard and calendar settings, with one String per JSON key from dashboard
 * through cal_dept_sel, each reached through a getter and a setter. Implementing Serializable lets
 * a whole instance pass through Java serialization without being rebuilt from JSON.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize with
 * InvalidClassException.
 */
public class DashboardRights implements Serializable {

    @SerializedName("dashboard")
    @Expose
    private String dashboard;
    @SerializedName("calendar")
    @Expose
    private String calendar;
    @SerializedName("offinlieu")
    @Expose
    private String offinlieu;
    @SerializedName("tasks")
    @Expose
    private String tasks;
    @SerializedName("emp_birthday")
    @Expose
    private String empBirthday;
    /**
     * Renaming Java fields is harmless, but each SerializedName string must stay exactly as
     * written, since Gson matches keys case-sensitively and character for character.
     */
    @SerializedName("emp_cnfrmtion")
    @Expose
    private String empCnfrmtion;
    @SerializedName("emp_docsexpiry")
    @Expose
    private String empDocsexpiry;
    @SerializedName("comp_docsexpiry")
    @Expose
    private String compDocsexpiry;
    @SerializedName("work_permit_expiry")
    @Expose
    private String workPermitExpiry;
    @SerializedName("training_due")
    @Expose
    private String trainingDue;
    /**
     * The fields have no link to one another, and nothing here checks that dashboard is set before
     * its sub-items are read.
     */
    @SerializedName("inventory_due")
    @Expose
    private String inventoryDue;
    @SerializedName("contract_end")
    @Expose
    private String contractEnd;

    /**
     * The cal_ keys are separate from calendar; each is filled on its own and may be null while
     * calendar is set.
     */
    @SerializedName("cal_birthday")
    @Expose
    private String calBirthday;
    @SerializedName("cal_dept_sel")
    @Expose
    private String calDeptSel;

    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getOffinlieu() {
        return offinlieu;
    }

    public void setOffinlieu(String offinlieu) {
        this.offinlieu = offinlieu;
    }

    public String getEmpBirthday() {
        return empBirthday;
    }

    public void setEmpBirthday(String empBirthday) {
        this.empBirthday = empBirthday;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
    }

    public String getEmpCnfrmtion() {
        return empCnfrmtion;
    }

    public void setEmpCnfrmtion(String empCnfrmtion) {
        this.empCnfrmtion = empCnfrmtion;
    }

    public String getEmpDocsexpiry() {
        return empDocsexpiry;
    }

    public void setEmpDocsexpiry(String empDocsexpiry) {
        this.empDocsexpiry = empDocsexpiry;
    }

    public String getCompDocsexpiry() {
        return compDocsexpiry;
    }

    public void setCompDocsexpiry(String compDocsexpiry) {
        this.compDocsexpiry = compDocsexpiry;
    }

    public String getWorkPermitExpiry() {
        return workPermitExpiry;
    }

    public void setWorkPermitExpiry(String workPermitExpiry) {
        this.workPermitExpiry = workPermitExpiry;
    }

    public String getTrainingDue() {
        return trainingDue;
    }

    public void setTrainingDue(String trainingDue) {
        this.trainingDue = trainingDue;
    }

    public String getInventoryDue() {
        return inventoryDue;
    }

    public void setInventoryDue(String inventoryDue) {
        this.inventoryDue = inventoryDue;
    }

    public String getContractEnd() {
        return contractEnd;
    }

    public void setContractEnd(String contractEnd) {
        this.contractEnd = contractEnd;
    }

    public String getCalBirthday() {
        return calBirthday;
    }

    public void setCalBirthday(String calBirthday) {
        this.calBirthday = calBirthday;
    }

    public String getCalDeptSel() {
        return calDeptSel;
    }

    public void setCalDeptSel(String calDeptSel) {
        this.calDeptSel = calDeptSel;
    }
}
