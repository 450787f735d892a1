/*
 * Holds one claim application and its reply. The constructor takes sixteen request values, all as
 * strings, including the amounts, rate, quantity and GST amount, so any number formatting is up to
 * the caller. The reply side is code, status and message, which Gson sets from the response and
 * the three getters return; on a freshly constructed request they are null.
 */
package com.gardevio.quickhrmobileapp.Pojo_Classes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Request keys are the part names of the multipart applyClaims call. */
public class Claims_appy_Results {
    /**
     * Null rather than 0 when the reply has no code key, so compare it as an Integer, not an
     * unboxed int.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    private String emp_id;
    private String from_date;
    private String to_date;
    private String type_id;
    private String Description;
    private String comp_id;
    /**
     * amount, induvidual_amount, rate, quantity and gst_amount are all strings, so nothing here
     * parses them or checks them against each other.
     */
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
     * Sixteen positional strings assigned in order; swapping two arguments still compiles, so
     * callers must keep exactly this order.
     */
    public Claims_appy_Results(String emp_id, String from_date, String to_date, String type_id, String Description, String comp_id, String amount, String authkey, String device, String induvidual_amount, String rate, String currency, String quantity, String project_type, String gst_amount, String custom_claim) {
        this.emp_id = emp_id;
        this.from_date = from_date;
        this.to_date = to_date;
        this.type_id = type_id;
        this.Description = Description;
        this.comp_id = comp_id;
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
