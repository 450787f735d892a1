/*
 * Maps a leave balance object whose keys are leave category names onto one field each, each typed
 * by its own class. Several keys contain spaces, such as "No Pay" and "Off In Lieu", which a Java
 * identifier cannot hold, so @SerializedName alone ties them to fields. A key absent from the JSON
 * leaves its field null, so callers must check each getter's result before using it.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Leaves_Balance_data {

    @SerializedName("Adoption")
    @Expose
    private Adoption adoption;
    @SerializedName("Annual")
    @Expose
    private Annual annual;
    @SerializedName("Childcare")
    @Expose
    private Childcare childcare;
    @SerializedName("Maternity")
    @Expose
    private Maternity maternity;
    /**
     * The key text, spaces and capitals included, must match exactly. "No Pay" and "NoPay" are
     * different keys to Gson, and a key with no matching field is skipped without error.
     */
    @SerializedName("No Pay")
    @Expose
    private NoPay noPay;
    @SerializedName("Off In Lieu")
    @Expose
    private OffInLieu offInLieu;
    @SerializedName("Paternity")
    @Expose
    private Paternity paternity;
    /**
     * Medical and the keys declared after it follow Paternity in the class, but field order has no
     * effect on parsing because Gson matches by key.
     */
    @SerializedName("Medical")
    @Expose
    private Medical medical;

    @SerializedName("Shared Parental")
    @Expose
    private SharedParental sharedParental;

    @SerializedName("Unpaid Infantcare")
    @Expose
    private UnpaidInfantcare unpaidInfantcare;

    @SerializedName("National Service")
    @Expose
    private NationalService nationalService;


    /**
     * Hospitalisation is read from its own key; nothing here adds it to Medical or compares the
     * two.
     */
    @SerializedName("Hospitalisation")
    @Expose
    private Hospitalisation hospitalisation;

    public Adoption getAdoption() {
        return adoption;
    }

    public void setAdoption(Adoption adoption) {
        this.adoption = adoption;
    }

    public Annual getAnnual() {
        return annual;
    }

    public void setAnnual(Annual annual) {
        this.annual = annual;
    }

    public Childcare getChildcare() {
        return childcare;
    }

    public void setChildcare(Childcare childcare) {
        this.childcare = childcare;
    }

    public Maternity getMaternity() {
        return maternity;
    }

    public void setMaternity(Maternity maternity) {
        this.maternity = maternity;
    }

    public NoPay getNoPay() {
        return noPay;
    }

    public void setNoPay(NoPay noPay) {
        this.noPay = noPay;
    }

    public OffInLieu getOffInLieu() {
        return offInLieu;
    }

    public void setOffInLieu(OffInLieu offInLieu) {
        this.offInLieu = offInLieu;
    }

    public Paternity getPaternity() {
        return paternity;
    }

    public void setPaternity(Paternity paternity) {
        this.paternity = paternity;
    }

    public Medical getMedical() {
        return medical;
    }

    public void setMedical(Medical medical) {
        this.medical = medical;
    }

    public SharedParental getSharedParental() {
        return sharedParental;
    }

    public void setSharedParental(SharedParental sharedParental) {
        this.sharedParental = sharedParental;
    }

    public UnpaidInfantcare getUnpaidInfantcare() {
        return unpaidInfantcare;
    }

    public void setUnpaidInfantcare(UnpaidInfantcare unpaidInfantcare) {
        this.unpaidInfantcare = unpaidInfantcare;
    }

    public NationalService getNationalService() {
        return nationalService;
    }

    public void setNationalService(NationalService nationalService) {
        this.nationalService = nationalService;
    }

    public Hospitalisation getHospitalisation() {
        return hospitalisation;
    }

    /**
     * Setters store the reference they are given without copying, so later changes to the caller's
     * object are visible here.
     */
    public void setHospitalisation(Hospitalisation hospitalisation) {
        this.hospitalisation = hospitalisation;
    }
}
