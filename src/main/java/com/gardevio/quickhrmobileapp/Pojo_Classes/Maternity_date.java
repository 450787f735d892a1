/*
 * Sends a stretch id and a from date and receives code, status, message and a list of
 * Maternity_Datum. Unlike most request classes here, it carries no employee id, company id or auth
 * key.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.Maternity_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Asks for the end date of a stretch starting on the given date.
 */
public class Maternity_date {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private List<Maternity_Datum> data;

    /**
     * The field names use underscores, so Gson's default serialized keys are "stretch_id" and
     * "from_date" unless a naming policy changes them.
     */
    private String stretch_id;
    private String from_date;

    public Maternity_date(String stretch_id, String from_date) {
        this.stretch_id = stretch_id;
        this.from_date = from_date;
    }

    public Integer getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null if the reply omits data.
     */
    public List<Maternity_Datum> getData() {
        return data;
    }
}
