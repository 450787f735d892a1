/*
 * Holds the personal and contact profile of one employee, filled by Gson from a JSON object whose
 * keys are named in each field's @SerializedName. Most values are kept as strings exactly as
 * received, including dates, phone numbers and the photo, while three role and display flags are
 * boxed Booleans. Employe_Details_Results carries one instance of this class under its
 * employeeDetails key. Fields absent from the JSON stay null, and the getters and setters only
 * read and replace them.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeDetails {

    /**
     * First and last name come from separate keys; nothing here joins them into a display name.
     */
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("sex")
    @Expose
    private String sex;
    @SerializedName("marital_status")
    @Expose
    private String maritalStatus;
    @SerializedName("religion_name")
    @Expose
    private String religionName;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("time_card")
    @Expose
    private String timeCard;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * The groupName key is camelCase while most keys here are snake_case. The annotation string
     * must match the JSON exactly, case included.
     */
    @SerializedName("groupName")
    @Expose
    private String groupName;
    /**
     * Mobile and email are stored unchecked; any format rules are left to the code that reads
     * them.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("race")
    @Expose
    private String race;
    /**
     * The photo value is a string as sent; this class does not load or decode any image.
     */
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * The local address is split across block, street, unit and pin keys, each its own string, so
     * building one address line means joining these four.
     */
    @SerializedName("local_add_block")
    @Expose
    private String localAddBlock;
    @SerializedName("local_add_street")
    @Expose
    private String localAddStreet;
    @SerializedName("local_add_unit")
    @Expose
    private String localAddUnit;
    @SerializedName("local_add_pin")
    @Expose
    private String localAddPin;
    /**
     * Emergency contact name, relationship and one phone number. Only em_phone1 is mapped, so Gson
     * ignores any other phone key in the JSON.
     */
    @SerializedName("em_contact_person")
    @Expose
    private String emContactPerson;
    @SerializedName("em_relationship")
    @Expose
    private String emRelationship;
    @SerializedName("em_phone1")
    @Expose
    private String emPhone1;
    @SerializedName("emp_remarks")
    @Expose
    private String empRemarks;
    @SerializedName("supervisor")
    @Expose
    private String supervisor;
    /**
     * Issue and expiry dates are raw strings. Comparing them, for example to see whether an ID has
     * expired, needs parsing in whatever format the server sends.
     */
    @SerializedName("identification_date_of_issue")
    @Expose
    private String identificationDateOfIssue;
    @SerializedName("identification_date_of_expiry")
    @Expose
    private String identificationDateOfExpiry;
    /**
     * Notice period is a string, not a number, so a value like 30 must be parsed before any date
     * arithmetic.
     */
    @SerializedName("notice_period")
    @Expose
    private String noticePeriod;
    @SerializedName("skill_set")
    @Expose
    private String skillSet;
    /**
     * id_proof and id_proof_docs are two distinct keys, each a plain string; the class does not
     * check that one is set when the other is.
     */
    @SerializedName("id_proof")
    @Expose
    private String idProof;
    /**
     * Held as a string, so an id sent as the JSON string 007 keeps its leading zeros.
     */
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("id_proof_docs")
    @Expose
    private String idProofDocs;
    /**
     * EmployeeJobInfo maps the same date_of_birth key too. Each copy is read only from its own
     * JSON object, so the two can differ, and either one can be null on its own.
     */
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("employee_group")
    @Expose
    private String employeeGroup;
    /**
     * Boxed Boolean flags: when a key is missing or null, the field is null, and writing if
     * (getIsClaimApprover()) then throws NullPointerException on unboxing.
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("isClaimApprover")
    @Expose
    private Boolean isClaimApprover;
    @SerializedName("isLeaveApprover")
    @Expose
    private Boolean isLeaveApprover;
    /**
     * displaytimeSheet keeps its mixed case in both the key and the field, and the annotation
     * string must stay exactly displaytimeSheet for Gson to find the value.
     */
    @SerializedName("displaytimeSheet")
    @Expose
    private Boolean displaytimeSheet;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getReligionName() {
        return religionName;
    }

    public void setReligionName(String religionName) {
        this.religionName = religionName;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getTimeCard() {
        return timeCard;
    }

    public void setTimeCard(String timeCard) {
        this.timeCard = timeCard;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRace() {
        return race;
    }

    public void setRace(String race) {
        this.race = race;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getLocalAddBlock() {
        return localAddBlock;
    }

    public void setLocalAddBlock(String localAddBlock) {
        this.localAddBlock = localAddBlock;
    }

    public String getLocalAddStreet() {
        return localAddStreet;
    }

    public void setLocalAddStreet(String localAddStreet) {
        this.localAddStreet = localAddStreet;
    }

    public String getLocalAddUnit() {
        return localAddUnit;
    }

    public void setLocalAddUnit(String localAddUnit) {
        this.localAddUnit = localAddUnit;
    }

    public String getLocalAddPin() {
        return localAddPin;
    }

    public void setLocalAddPin(String localAddPin) {
        this.localAddPin = localAddPin;
    }

    public String getEmContactPerson() {
        return emContactPerson;
    }

    public void setEmContactPerson(String emContactPerson) {
        this.emContactPerson = emContactPerson;
    }

    public String getEmRelationship() {
        return emRelationship;
    }

    public void setEmRelationship(String emRelationship) {
        this.emRelationship = emRelationship;
    }

    public String getEmPhone1() {
        return emPhone1;
    }

    public void setEmPhone1(String emPhone1) {
        this.emPhone1 = emPhone1;
    }

    public String getEmpRemarks() {
        return empRemarks;
    }

    public void setEmpRemarks(String empRemarks) {
        this.empRemarks = empRemarks;
    }

    public String getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public String getIdentificationDateOfIssue() {
        return identificationDateOfIssue;
    }

    public void setIdentificationDateOfIssue(String identificationDateOfIssue) {
        this.identificationDateOfIssue = identificationDateOfIssue;
    }

    public String getIdentificationDateOfExpiry() {
        return identificationDateOfExpiry;
    }

    public void setIdentificationDateOfExpiry(String identificationDateOfExpiry) {
        this.identificationDateOfExpiry = identificationDateOfExpiry;
    }

    public String getNoticePeriod() {
        return noticePeriod;
    }

    public void setNoticePeriod(String noticePeriod) {
        this.noticePeriod = noticePeriod;
    }

    public String getSkillSet() {
        return skillSet;
    }

    public void setSkillSet(String skillSet) {
        this.skillSet = skillSet;
    }

    public String getIdProof() {
        return idProof;
    }

    public void setIdProof(String idProof) {
        this.idProof = idProof;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getIdProofDocs() {
        return idProofDocs;
    }

    public void setIdProofDocs(String idProofDocs) {
        this.idProofDocs = idProofDocs;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmployeeGroup() {
        return employeeGroup;
    }

    public void setEmployeeGroup(String employeeGroup) {
        this.employeeGroup = employeeGroup;
    }

    /**
     * Gson reads and writes the field itself, so renaming this getter or its setter does not
     * change which JSON key fills isClaimApprover.
     */
    public Boolean getIsClaimApprover() {
        return isClaimApprover;
    }

    public void setIsClaimApprover(Boolean isClaimApprover) {
        this.isClaimApprover = isClaimApprover;
    }

    public Boolean getIsLeaveApprover() {
        return isLeaveApprover;
    }

    public void setIsLeaveApprover(Boolean isLeaveApprover) {
        this.isLeaveApprover = isLeaveApprover;
    }

    /**
     * Returns the stored Boolean as is, which may be null when the JSON omitted displaytimeSheet.
     */
    public Boolean getDisplaytimeSheet() {
        return displaytimeSheet;
    }

    public void setDisplaytimeSheet(Boolean displaytimeSheet) {
        this.displaytimeSheet = displaytimeSheet;
    }

}
