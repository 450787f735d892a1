/*
 * Gson-mapped job record that holds join_date, date_of_birth, contract, probation, conform_date
 * and termination_date values. It also holds designation, department and education ids, workflow
 * and time sheet values, and a qualification document value. Every field is a String copied from
 * its JSON key with no parsing or validation. The class is Serializable, so an instance can travel
 * through Java serialization intact.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the runtime-derived one, and
 * earlier serialized copies then throw InvalidClassException on reading.
 */
public class Details_EmployeeJobInfo implements Serializable {

    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * Ids are Strings, so "007" and "7" compare unequal as text even though they parse to the same
     * number.
     */
    @SerializedName("designation_id")
    @Expose
    private String designationId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    @SerializedName("leave_work_flow")
    @Expose
    private String leaveWorkFlow;
    @SerializedName("highest_education_id")
    @Expose
    private String highestEducationId;
    /**
     * Renaming the Java field is harmless, but the SerializedName strings here and on the contract
     * dates must stay exactly as written to match the JSON keys.
     */
    @SerializedName("employement_type")
    @Expose
    private String employementType;
    @SerializedName("contratct_start_date")
    @Expose
    private String contratctStartDate;
    @SerializedName("contratct_end_date")
    @Expose
    private String contratctEndDate;
    /**
     * Stored as delivered, like leave_work_flow, with no check or mapping here.
     */
    @SerializedName("claim_work_flow")
    @Expose
    private String claimWorkFlow;
    @SerializedName("time_sheet")
    @Expose
    private String timeSheet;
    /**
     * Kept as an uninterpreted String.
     */
    @SerializedName("qual_docs1")
    @Expose
    private String qualDocs1;
    /**
     * Probation start and end are independent fields, and nothing enforces that the end date
     * follows the start date.
     */
    @SerializedName("probationperiod_startdate")
    @Expose
    private String probationperiodStartdate;
    @SerializedName("probationperiod_enddate")
    @Expose
    private String probationperiodEnddate;
    @SerializedName("conform_date")
    @Expose
    private String conformDate;
    /**
     * Null when the key is absent, which callers cannot tell apart from an explicit JSON null.
     */
    @SerializedName("termination_date")
    @Expose
    private String terminationDate;


    /**
     * The getters follow a different order from the fields; order has no effect on mapping or
     * serialization.
     */
    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getProbationperiodStartdate() {
        return probationperiodStartdate;
    }

    public void setProbationperiodStartdate(String probationperiodStartdate) {
        this.probationperiodStartdate = probationperiodStartdate;
    }

    public String getProbationperiodEnddate() {
        return probationperiodEnddate;
    }

    public void setProbationperiodEnddate(String probationperiodEnddate) {
        this.probationperiodEnddate = probationperiodEnddate;
    }

    public String getConformDate() {
        return conformDate;
    }

    public void setConformDate(String conformDate) {
        this.conformDate = conformDate;
    }

    public String getTerminationDate() {
        return terminationDate;
    }

    public void setTerminationDate(String terminationDate) {
        this.terminationDate = terminationDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDesignationId() {
        return designationId;
    }

    public void setDesignationId(String designationId) {
        this.designationId = designationId;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLeaveWorkFlow() {
        return leaveWorkFlow;
    }

    public void setLeaveWorkFlow(String leaveWorkFlow) {
        this.leaveWorkFlow = leaveWorkFlow;
    }

    public String getHighestEducationId() {
        return highestEducationId;
    }

    public void setHighestEducationId(String highestEducationId) {
        this.highestEducationId = highestEducationId;
    }

    public String getEmployementType() {
        return employementType;
    }

    public void setEmployementType(String employementType) {
        this.employementType = employementType;
    }

    public String getContratctStartDate() {
        return contratctStartDate;
    }

    public void setContratctStartDate(String contratctStartDate) {
        this.contratctStartDate = contratctStartDate;
    }

    public String getContratctEndDate() {
        return contratctEndDate;
    }

    public void setContratctEndDate(String contratctEndDate) {
        this.contratctEndDate = contratctEndDate;
    }

    public String getClaimWorkFlow() {
        return claimWorkFlow;
    }

    public void setClaimWorkFlow(String claimWorkFlow) {
        this.claimWorkFlow = claimWorkFlow;
    }

    public String getTimeSheet() {
        return timeSheet;
    }

    public void setTimeSheet(String timeSheet) {
        this.timeSheet = timeSheet;
    }

    public String getQualDocs1() {
        return qualDocs1;
    }

    public void setQualDocs1(String qualDocs1) {
        this.qualDocs1 = qualDocs1;
    }
}
