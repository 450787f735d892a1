/*
 * Maps one employee profile from JSON: personal data, local address, emergency contact, identity
 * document details, the supervisor link, several flags and a nested DashboardRights object. Gson
 * fills each field from the key in its @SerializedName. The class only stores and returns values,
 * so formatting, parsing and checks happen in the code that reads it. Keys mix snake_case and
 * camelCase, and each annotation must match the payload's key exactly. Text fields default to
 * null, and the flags are boxed Booleans that are null, not false, when their key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets the filled profile travel as one object; when dashboardRights is set it is
 * written too, so DashboardRights must be Serializable or writing throws NotSerializableException.
 */
public class EmployeeDetails implements Serializable {

    /**
     * firstName, lastName and empName come from separate keys; nothing here builds one from the
     * others, so the name a screen shows depends on which getter the caller picks.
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
     * groupName uses a camelCase key while employee_group further down uses snake_case; they are
     * separate keys filled independently, so one may be set while the other is null.
     */
    @SerializedName("groupName")
    @Expose
    private String groupName;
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
     * photo is the raw string from the payload; nothing here loads or checks an image.
     */
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * The local address arrives as four keys, block, street, unit and pin, so a caller showing one
     * address line has to join them and skip the null parts.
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
     * The emergency contact is a person, a relationship and one phone number, three independent
     * strings that may each be null.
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
    /**
     * supervisor and supervisorId come from separate keys and are not checked against each other,
     * so one may be set while the other is null.
     */
    @SerializedName("supervisor")
    @Expose
    private String supervisor;
    @SerializedName("supervisor_id")
    @Expose
    private String supervisorId;
    /**
     * Both identification dates stay as the server's strings; comparing them as text orders them
     * correctly only if the format puts the year first, so parse them before any expiry check.
     */
    @SerializedName("identification_date_of_issue")
    @Expose
    private String identificationDateOfIssue;
    @SerializedName("identification_date_of_expiry")
    @Expose
    private String identificationDateOfExpiry;
    @SerializedName("notice_period")
    @Expose
    private String noticePeriod;
    @SerializedName("skill_set")
    @Expose
    private String skillSet;
    /**
     * idProof and idProofDocs, like profileMandatoryFile and addressChangeFile below, are stored
     * as text exactly as received; no file handling happens here.
     */
    @SerializedName("id_proof")
    @Expose
    private String idProof;
    @SerializedName("emp_id")
    @Expose
    private String empId;
    @SerializedName("id_proof_docs")
    @Expose
    private String idProofDocs;
    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;
    @SerializedName("employee_group")
    @Expose
    private String employeeGroup;
    /**
     * isSuper is declared String, unlike empClockchk and the approver flags, which are Boolean, so
     * it needs a string comparison before it can drive a condition.
     */
    @SerializedName("is_super")
    @Expose
    private String isSuper;
    /**
     * When the key is missing or null the getter returns null, and if (getEmpClockchk()) then
     * throws NullPointerException on unboxing; Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("emp_clockchk")
    @Expose
    private Boolean empClockchk;
    @SerializedName("emp_name")
    @Expose
    private String empName;
    @SerializedName("profile_mandatory_file")
    @Expose
    private String profileMandatoryFile;
    @SerializedName("address_change_file")
    @Expose
    private String addressChangeFile;
    /**
     * The fields keep the key names, so the getters are getIsClaimApprover and getIsLeaveApprover,
     * and the same null-unboxing rule as empClockchk applies to both.
     */
    @SerializedName("isClaimApprover")
    @Expose
    private Boolean isClaimApprover;
    @SerializedName("isLeaveApprover")
    @Expose
    private Boolean isLeaveApprover;
    /**
     * displaytimeSheet follows the key's spelling exactly; renaming the Java field is harmless
     * because the annotation sets the key, but changing the annotation value leaves the field
     * null.
     */
    @SerializedName("displaytimeSheet")
    @Expose
    private Boolean displaytimeSheet;

    /**
     * dashboardRights is a nested object Gson builds from its own keys; it is null when the key is
     * absent, so check it before chaining calls through getDashboardRights().
     */
    @SerializedName("dashboard_rights")
    @Expose
    private DashboardRights dashboardRights;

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

    public String getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(String supervisorId) {
        this.supervisorId = supervisorId;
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

    public String getIsSuper() {
        return isSuper;
    }

    public void setIsSuper(String isSuper) {
        this.isSuper = isSuper;
    }

    public Boolean getEmpClockchk() {
        return empClockchk;
    }

    public void setEmpClockchk(Boolean empClockchk) {
        this.empClockchk = empClockchk;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getProfileMandatoryFile() {
        return profileMandatoryFile;
    }

    public void setProfileMandatoryFile(String profileMandatoryFile) {
        this.profileMandatoryFile = profileMandatoryFile;
    }

    public String getAddressChangeFile() {
        return addressChangeFile;
    }

    public void setAddressChangeFile(String addressChangeFile) {
        this.addressChangeFile = addressChangeFile;
    }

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

    public Boolean getDisplaytimeSheet() {
        return displaytimeSheet;
    }

    public void setDisplaytimeSheet(Boolean displaytimeSheet) {
        this.displaytimeSheet = displaytimeSheet;
    }

    /**
     * The getter hands back the stored object itself, not a copy, so changes made through it are
     * seen by everything holding this EmployeeDetails.
     */
    public DashboardRights getDashboardRights() {
        return dashboardRights;
    }

    public void setDashboardRights(DashboardRights dashboardRights) {
        this.dashboardRights = dashboardRights;
    }
}
