/*
 * Gson target holding the attachment key of a remove-attachment reply as one String, null if the
 * key is absent.
 */
package com.gardevio.quickhrmobileapp.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Result text of a removed attachment. */
public class RemoveAttachment_Datum {
    @SerializedName("attachment")
    @Expose
    private String attachment;

    public String getAttachment() {
        return attachment;
    }
}
