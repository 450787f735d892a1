/*
 * Gathers the sixteen values of a claim update and receives the reply's code, status and message.
 * The constructor copies its arguments into same-named fields in order. There are no getters for
 * the request values.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Request keys are the part names of the multipart updateClaim call. */
public class Claim_Update_Results {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String empId;
    private String from_date;
    private String to_date;
    private String claimId;
    private String remarks;
    /**
     * The company id is named compId here, not companyId as in most request classes of this
     * package; the names double as part keys, so renaming changes the request.
     */
    private String compId;
    private String amount;
    private String authkey;
    private String device;
    private String induvidual_amount;
    private String rate;
    private String currency;
    private String quantity;
    private String project_type;
    private String gst_amount;
    private String custom_claim;

    /**
     * Sixteen positional String parameters; amount, induvidual_amount, rate, quantity and
     * gst_amount are all Strings, so a swap among them compiles silently.
     */
    public Claim_Update_Results(String empId, String from_date, String to_date, String claimId, String remarks, String compId, String amount, String authkey, String device, String induvidual_amount, String rate, String currency, String quantity, String project_type, String gst_amount, String custom_claim) {
        this.empId = empId;
        this.from_date = from_date;
        this.to_date = to_date;
        this.claimId = claimId;
        this.remarks = remarks;
        this.compId = compId;
        this.amount = amount;
        this.authkey = authkey;
        this.device = device;
        this.induvidual_amount = induvidual_amount;
        this.rate = rate;
        this.currency = currency;
        this.quantity = quantity;
        this.project_type = project_type;
        this.gst_amount = gst_amount;
        this.custom_claim = custom_claim;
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
}
