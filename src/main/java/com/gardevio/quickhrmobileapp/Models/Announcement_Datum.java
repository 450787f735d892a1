/*
 * Gson target for one announcement entry. Each field is filled from the JSON key in its
 * @SerializedName and read back through a getter, and there are no setters, so the object does not
 * change after parsing. A key missing from the reply leaves its field null.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One announcement (created_date dd/MM/yyyy hh:mm:ss). */
public class Announcement_Datum {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("notes")
    @Expose
    private String notes;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("attachment")
    @Expose
    private String attachment;

    public String getTitle() {
        return title;
    }

    public String getNotes() {
        return notes;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getAttachment() {
        return attachment;
    }
}
