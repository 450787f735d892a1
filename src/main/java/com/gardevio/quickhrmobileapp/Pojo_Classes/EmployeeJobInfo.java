/*
 * Holds the job and employment terms of one employee as Gson decodes them, with each field bound
 * to the JSON key in its annotation; Employe_Details_Results keeps a list of these. Every field is
 * a string, so dates, ids and workflow values are stored exactly as received, and nothing here
 * parses, orders or checks them. A missing key leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeJobInfo {
    /**
     * Join, probation, conform and termination dates are separate strings. The class does not
     * enforce that probation start comes before its end, or that termination follows joining.
     */
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("probationperiod_startdate")
    @Expose
    private String probationperiodStartdate;
    @SerializedName("probationperiod_enddate")
    @Expose
    private String probationperiodEnddate;
    /**
     * The Java name follows the key's spelling. Renaming the field is harmless, but the key string
     * conform_date must match the JSON exactly.
     */
    @SerializedName("conform_date")
    @Expose
    private String conformDate;
    @SerializedName("termination_date")
    @Expose
    private String terminationDate;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    /**
     * designation_id, department_id and highest_education_id are kept as string ids; this class
     * holds no names for them.
     */
    @SerializedName("designation_id")
    @Expose
    private String designationId;
    @SerializedName("department_id")
    @Expose
    private String departmentId;
    /**
     * Leave and claim workflow values are plain strings; this class gives them no meaning and no
     * default.
     */
    @SerializedName("leave_work_flow")
    @Expose
    private String leaveWorkFlow;
    @SerializedName("highest_education_id")
    @Expose
    private String highestEducationId;
    /**
     * The keys employement_type, contratct_start_date and contratct_end_date are matched letter
     * for letter, so the annotation strings must keep that spelling even if the Java fields are
     * renamed.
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
    @SerializedName("claim_work_flow")
    @Expose
    private String claimWorkFlow;
    /**
     * time_sheet is a string here, while EmployeeDetails maps a separate displaytimeSheet key as a
     * Boolean; the two are read from different JSON objects.
     */
    @SerializedName("time_sheet")
    @Expose
    private String timeSheet;
    /**
     * Only one qualification document key, qual_docs1, is mapped, and Gson skips any key in the
     * JSON that has no matching field.
     */
    @SerializedName("qual_docs1")
    @Expose
    private String qualDocs1;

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
