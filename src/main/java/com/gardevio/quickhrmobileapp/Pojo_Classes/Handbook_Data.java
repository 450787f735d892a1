package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One handbook document. */
public class Handbook_Data {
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
