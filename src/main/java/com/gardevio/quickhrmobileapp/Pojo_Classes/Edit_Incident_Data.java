/*
 * Holds one incident record as Gson decodes it from JSON: each field takes the value of the key
 * named in its @SerializedName annotation, and the nested person, event and type arrays become
 * lists of their own mapped classes. Gson fills the private fields by reflection, so the getters
 * and setters play no part in decoding; they only let the rest of the app read or replace the
 * values. Any key missing from the JSON leaves its field null, including the three lists.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Edit_Incident_Data {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("reference_no")
    @Expose
    private String referenceNo;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Date and time arrive as two separate strings and are stored as given; nothing here parses,
     * combines or checks their format.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("nature_incident")
    @Expose
    private String natureIncident;
    @SerializedName("particular")
    @Expose
    private String particular;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("how_incident")
    @Expose
    private String howIncident;
    @SerializedName("why_incident")
    @Expose
    private String whyIncident;
    @SerializedName("what_incident")
    @Expose
    private String whatIncident;
    @SerializedName("specific_implication")
    @Expose
    private String specificImplication;
    @SerializedName("implication_desc")
    @Expose
    private String implicationDesc;
    /**
     * Held only as text; this class does nothing with whatever the value names.
     */
    @SerializedName("document")
    @Expose
    private String document;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The explicit null initializer matches the default value, so when the person key is absent
     * the getter returns null, not an empty list, and callers that iterate must check first.
     */
    @SerializedName("person")
    @Expose
    private List<Edit_Incident_Person> person = null;
    @SerializedName("events")
    @Expose
    private List<Edit_Incident_Event> events = null;
    @SerializedName("types")
    @Expose
    private List<Edit_Incident_Type> types = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNatureIncident() {
        return natureIncident;
    }

    public void setNatureIncident(String natureIncident) {
        this.natureIncident = natureIncident;
    }

    public String getParticular() {
        return particular;
    }

    public void setParticular(String particular) {
        this.particular = particular;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getHowIncident() {
        return howIncident;
    }

    public void setHowIncident(String howIncident) {
        this.howIncident = howIncident;
    }

    public String getWhyIncident() {
        return whyIncident;
    }

    public void setWhyIncident(String whyIncident) {
        this.whyIncident = whyIncident;
    }

    public String getWhatIncident() {
        return whatIncident;
    }

    public void setWhatIncident(String whatIncident) {
        this.whatIncident = whatIncident;
    }

    public String getSpecificImplication() {
        return specificImplication;
    }

    public void setSpecificImplication(String specificImplication) {
        this.specificImplication = specificImplication;
    }

    public String getImplicationDesc() {
        return implicationDesc;
    }

    public void setImplicationDesc(String implicationDesc) {
        this.implicationDesc = implicationDesc;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the list held in the field itself, so changes made through the returned list show up
     * in this object.
     */
    public List<Edit_Incident_Person> getPerson() {
        return person;
    }

    public void setPerson(List<Edit_Incident_Person> person) {
        this.person = person;
    }

    public List<Edit_Incident_Event> getEvents() {
        return events;
    }

    public void setEvents(List<Edit_Incident_Event> events) {
        this.events = events;
    }

    public List<Edit_Incident_Type> getTypes() {
        return types;
    }

    public void setTypes(List<Edit_Incident_Type> types) {
        this.types = types;
    }

}
