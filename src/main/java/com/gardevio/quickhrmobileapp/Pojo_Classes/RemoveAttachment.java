/*
 * Carries a request naming one attachment to remove, along with the employee, company and authkey.
 * It also holds the parsed reply: code, status, message and RemoveAttachment_Datum rows. The
 * request values are fixed at construction, and the reply values have only getters.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.gardevio.quickhrmobileapp.Models.RemoveAttachment_Datum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Removes an uploaded trip attachment by file name. */
public class RemoveAttachment {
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
    private List<RemoveAttachment_Datum> data;
    private String empId;
    private String companyId;
    private String authkey;
    /**
     * Holds the attachment name exactly as given to the constructor; nothing here trims or checks
     * it.
     */
    private String attachment;

    public RemoveAttachment(String empId, String companyId, String authkey, String attachment) {
        this.empId = empId;
        this.companyId = companyId;
        this.authkey = authkey;
        this.attachment = attachment;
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

    public List<RemoveAttachment_Datum> getData() {
        return data;
    }
}
