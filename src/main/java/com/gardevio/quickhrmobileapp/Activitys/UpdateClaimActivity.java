/*
 * Edits one existing claim: the launching intent's extras prefill the form, and the edited claim
 * is sent back to the server either with or without an attached document. onCreate binds views and
 * listeners, then gettingEmployDetails reads the extras and starts the claim-type and currency
 * requests; the currency reply fills the spinner. Choosing a currency may fetch an exchange rate,
 * and watchers on quantity, rate and amount keep the amount and GST fields in step. Submitting
 * checks rate, amount and dates, asks for confirmation, then calls UploadFileToServer when
 * selectedFilePath is set or sendingClaimRequest2 when it is not.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.Models.Claims_types_model;
import com.gardevio.quickhrmobileapp.Models.Exchange_rate_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_Update_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Curency_Update_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Currency_Update_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Exchange_rate;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UpdateClaimActivity extends AppCompatActivity {
    LinearLayout back_layout;
    /**
     * Quantity taken from the "quantity" extra as a Double, so "3" becomes 3.0; the quantity
     * watcher overwrites it on each valid edit and sendingClaimRequest2 sends it as text, for
     * example "3.0".
     */
    Double quantity_cahnged;
    String[] choosegallery;
    private TextView txt_from_calendar, txt_to_calendar;
    private TextView text_from_date_claim, to_date_claim;
    TextView claim_type_spinner;
    TextView text_to_claim, text_claim_type, text_proj_type, text_calim_type, text_calim_Currency, text_rate, text_qty, text_amount_claim, text_remarks_claim;
    TextView text_project_type;
    TextView text_claim_udate;
    TextView textView_claim_fromdate;
    Spinner txt_Currency_spinner;
    TextView edit_claim_;
    TextView currency_text_edit;
    /**
     * Parallel lists filled by gettingClaimTypes: each key of the server's claimtypes object goes
     * to claimTypeId and its value, as text, to claimTypeName at the same index.
     */
    private ArrayList<String> claimTypeId = new ArrayList<>();
    ArrayList<String> claimTypeName = new ArrayList<>();
    private String jsonResult = "";
    private String type_spineer;
    private String fromdate;
    private String todate;
    private String employId;
    private String authKey;
    private String employ_Details;
    private String employCode;
    private String companyId;
    private String id_claim;
    EditText edit_remarks, _enter_amount, qty_;
    private String remarks;
    private String type;
    private String amount;
    Double amount_quantity;
    private String individual;
    /**
     * Request code shared by the storage, location and camera permission requests made in
     * getCamera.
     */
    public static final int MY_REQUEST_PERMISSIONS = 123;
    boolean isfixed;
    /**
     * Request code for the file chooser; onActivityResult handles it only together with a result
     * code of -1.
     */
    private static final int PICK_FILE_REQUEST = 200;
    RelativeLayout progress_circle;
    private String email;
    String labelName;
    ObjectAnimator animation;
    String multiply_amount;
    String name_spinner;
    EditText rate;
    private TextView text_info, availablecount, applied_count, approved_count, pending_count, rejected_count, pertrns_amount;
    private String applied_amount1, pending_amount, rejected_amount;
    private String approved_amount;
    TextView project_type_text;
    private String employPassword;
    TextView gst_amount_claim;
    LinearLayout linear_projecttype, linear_customdisplay;
    RelativeLayout gst_relative_edit;
    private String rate_, claimName;
    EditText edit_gst_amount;
    ProgressBar progressBar;
    String finalvaliue;
    TextView Update_claim;
    View line_gst;
    TextView document_txt;
    String codes;
    ImageView document_calaim;
    private String ipType;
    /**
     * Holds each currency id in turn while getUpdateCurrencytype looks for the claim's currency.
     */
    String cid = "";
    /**
     * Project id from the "project_type" extra, sent unchanged with either submit request; the
     * project row only displays the name.
     */
    String p_id = "";
    TextView customdisplay_type, customdisplay;
    /**
     * Output URI handed to the camera; captureImage resets it before each attempt, and only a
     * non-null value lets onActivityResult accept a photo result.
     */
    Uri photoUri;
    String customId;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private static final int RC_TAKE_PHOTO = 101;
    String customName;
    /**
     * File the camera writes into; on a successful capture its path becomes selectedFilePath.
     */
    File mPhotoFile = null;
    Bundle bundle;
    /**
     * errorstatus and disable_rate hold the values of the last exchange-rate entry;
     * available_amount is the figure shown in the info tooltip.
     */
    String errorstatus, disable_rate, available_amount;
    private String claimId;
    String ratevalue;

    private Boolean mIsSpinnerFirstCall = true;
    CardView card_view_claim_upload;
    Typeface typefacebold, typefaceregular;
    TextView back;
    /**
     * c_id is the currency id sent to the server: first the "Curency_id" extra, then whatever the
     * spinner selects. rate_string keeps the rate the claim was opened with and is restored
     * whenever no exchange rate applies.
     */
    String gstamount, c_id, currency_name, rate_string;
    String quantity;
    Double qty_multiply_amount;
    Uri fileUri;
    /**
     * Currency records from the server plus lists built from them. The spinner adapter is built
     * from currency_update_type, and its listener reads the id and code lists at the same
     * position. A list receives a record's value only when that value is non-empty.
     */
    ArrayList<Currency_Update_Data> currency_update_data;
    ArrayList<String> currency_update_type = new ArrayList<>();
    private ArrayList<String> currancyID_update_list = new ArrayList<>();
    boolean custom_display, uploadDocReq;
    private ArrayList<String> currancycode_update_list = new ArrayList<>(), currancy_code = new ArrayList<>();
    Typeface font_awesome;
    boolean gst_status, gst_edit_status;
    int pos;
    TooltipWindow_Calims tipWindow_claims;
    /**
     * Path of the document to attach; empty or null means none, which routes the claim through
     * sendingClaimRequest2 instead of the multipart upload. Rejected picks reset it to empty.
     */
    String selectedFilePath = "";
    /**
     * The single active watcher of each kind, kept so the next registration can remove it first;
     * this stops repeated currency changes or GST refreshes from stacking watchers on the same
     * field.
     */
    private TextWatcher rateWatcher, amountWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_claim);
        getSupportActionBar().hide();
        // Runs after setContentView, so it affects resource lookups made after this point, such as
        // choosegallery, rather than texts already inflated into the layout.
        loadLocale();
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        typefaceregular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        font_awesome = Typeface.createFromAsset(getAssets(),
                "fontawesome-webfont.ttf");
        // Option labels for the attachment dialog; the dialog handler compares them with fixed
        // English and Chinese strings, so changing these texts in resources stops the matching
        // branch from running.
        choosegallery = getResources().getStringArray(R.array.choosegallery);
        back = (TextView) findViewById(R.id.back);
        line_gst = findViewById(R.id.line_gst);
        gst_relative_edit = findViewById(R.id.gst_relative_edit);
        project_type_text = findViewById(R.id.project_type_text);
        qty_ = findViewById(R.id.qty_);
        edit_gst_amount = findViewById(R.id.edit_gst_amount);
        edit_claim_ = findViewById(R.id.edit_claim_);
        currency_text_edit = findViewById(R.id.currency_text_edit);
        textView_claim_fromdate = findViewById(R.id.textView_claim_fromdate);
        text_to_claim = findViewById(R.id.text_to_claim);
        text_claim_type = findViewById(R.id.text_claim_type);
        text_proj_type = findViewById(R.id.text_proj_type);
        text_calim_type = findViewById(R.id.text_calim_type);
        text_project_type = findViewById(R.id.text_project_type);
        customdisplay_type = findViewById(R.id.customdisplay_type);
        customdisplay = findViewById(R.id.customdisplay);
        text_calim_Currency = findViewById(R.id.text_calim_Currency);
        text_rate = findViewById(R.id.text_rate);
        text_qty = findViewById(R.id.text_qty);
        text_amount_claim = findViewById(R.id.text_amount_claim);
        text_remarks_claim = findViewById(R.id.text_remarks_claim);
        document_txt = findViewById(R.id.document_txt);
        gst_amount_claim = findViewById(R.id.gst_amount_claim);
        card_view_claim_upload = findViewById(R.id.card_view_claim_upload);
        edit_claim_.setTypeface(typefacebold);
        text_claim_udate = findViewById(R.id.text_claim_udate);
        back_layout = findViewById(R.id.back_layout);
        linear_projecttype = findViewById(R.id.linear_projecttype);
        linear_customdisplay = findViewById(R.id.linear_customdisplay);
        Typeface face = Typeface.createFromAsset(this.getAssets(), "Flaticon.ttf");
        back.setTypeface(face);
        Update_claim = findViewById(R.id.submit_claim);
        document_txt = (TextView) findViewById(R.id.document_txt);
        document_calaim = findViewById(R.id.document_calaim);
        edit_remarks = findViewById(R.id.edit_remarks);
        _enter_amount = findViewById(R.id._enter_amount);
        text_from_date_claim = (TextView) findViewById(R.id.text_from_date_claim);
        to_date_claim = (TextView) findViewById(R.id.to_date_claim);
        txt_to_calendar = findViewById(R.id.txt_to_calendar);
        txt_from_calendar = findViewById(R.id.txt_from_calendar);
        text_info = findViewById(R.id.text_info);
        text_info.setTypeface(font_awesome);

        txt_from_calendar.setTypeface(face);
        back.setTypeface(face);
        txt_to_calendar.setTypeface(face);
        claim_type_spinner = findViewById(R.id.claim_type_spinner);
        text_claim_udate.setTypeface(typefacebold);
        text_claim_type.setTypeface(typefacebold);
        text_proj_type.setTypeface(typefacebold);
        text_remarks_claim.setTypeface(typefacebold);
        document_txt.setTypeface(typefacebold);
        textView_claim_fromdate.setTypeface(typefaceregular);
        text_to_claim.setTypeface(typefaceregular);
        project_type_text.setTypeface(typefaceregular);
        _enter_amount.setTypeface(typefaceregular);
        qty_.setTypeface(typefaceregular);
        edit_gst_amount.setTypeface(typefaceregular);
        text_calim_type.setTypeface(typefaceregular);
        text_project_type.setTypeface(typefaceregular);
        customdisplay_type.setTypeface(typefaceregular);
        text_calim_Currency.setTypeface(typefaceregular);
        text_rate.setTypeface(typefaceregular);
        text_qty.setTypeface(typefaceregular);
        text_amount_claim.setTypeface(typefaceregular);
        gst_amount_claim.setTypeface(typefaceregular);
        txt_Currency_spinner = (Spinner) findViewById(R.id.txt_Currency_spinner);
        rate = findViewById(R.id.rate);
        // Original rate from the intent, kept as text for restoring later; gettingEmployDetails
        // writes the same extra into the rate field again.
        rate_string = getIntent().getStringExtra("cliam_rate");
        rate.setText(rate_string + "");
        Log.d("rate_value", rate_string);
        // On first touch each input is made focusable in touch mode; returning false leaves the
        // touch to the field's own handling, so the field still receives it.
        edit_remarks
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        edit_remarks.setFocusableInTouchMode(true);
                        return false;
                    }
                });
        _enter_amount
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        _enter_amount.setFocusableInTouchMode(true);
                        return false;
                    }
                });
        edit_gst_amount
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        edit_gst_amount.setFocusableInTouchMode(true);
                        return false;
                    }
                });
        rate.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rate.setFocusableInTouchMode(true);
                return false;
            }
        });

        // One tooltip instance is reused: it is shown only when not already visible, and its rows
        // are refilled on every tap.
        tipWindow_claims = new TooltipWindow_Calims(UpdateClaimActivity.this);
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tipWindow_claims.isTooltipShown()) {
                    tipWindow_claims.showToolTip(view);
                }
                // The tooltip's content view is looked up on each tap, after showToolTip, and its
                // background is set to black.
                LinearLayout lp = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.tooltip_window_claim);
                lp.setBackgroundColor(Color.parseColor("#000000"));
                LinearLayout lnmonthyear = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.month_year_layout);
                LinearLayout pertranslayout = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.pertras_layout);
                LinearLayout lnfuelavailbe = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.availble_layout);

                // Monthly and yearly claims show the available amount and the applied, approved,
                // pending and rejected totals, which gettingEmployDetails stored with blanks
                // turned into "0". The type strings are compared ignoring case but must otherwise
                // match, including the spelling "per_transcation".
                if (type.equalsIgnoreCase("monthly") || type.equalsIgnoreCase("yearly")) {
                    lnmonthyear.setVisibility(View.VISIBLE);
                    lnfuelavailbe.setVisibility(View.VISIBLE);
                    availablecount = (TextView) tipWindow_claims.contentView.findViewById(R.id.text_available_count);
                    applied_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.applied_count);
                    approved_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.approved_count);
                    pending_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.pending_count);
                    rejected_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.rejected_count);
                    // The available amount is reformatted to two decimals, so "1234.5" shows as
                    // "1234.50"; Float.valueOf throws on null or non-numeric text.
                    Float floatavaliable_Value = Float.valueOf(available_amount);
                    finalvaliue = String.format("%.2f", floatavaliable_Value);

                    availablecount.setText(finalvaliue + "");
                    applied_count.setText(applied_amount1 + "");
                    approved_count.setText(approved_amount + "");
                    pending_count.setText(pending_amount + "");
                    rejected_count.setText(rejected_amount + "");
                } else if (type.equalsIgnoreCase("per_transcation")) {
                    Float floatavaliable_Value = Float.valueOf(available_amount);
                    finalvaliue = String.format("%.2f", floatavaliable_Value);
                    lnmonthyear.setVisibility(View.GONE);
                    lnfuelavailbe.setVisibility(View.GONE);
                    pertranslayout.setVisibility(View.VISIBLE);
                    pertrns_amount = (TextView) tipWindow_claims.contentView.findViewById(R.id.pertrns_amount);

                    pertrns_amount.setText(finalvaliue + "");

                }
            }
        });

        // Employee email, id, company id and auth key come from the local database; they must be
        // loaded before gettingEmployDetails, because the requests it starts send them.
        HashMap<String, String> empdetals = new DatabaseHandler(getApplicationContext()).getempdetails();
        email = empdetals.get("empemail");
        employId = empdetals.get("empid");
        companyId = empdetals.get("cmpid");
        authKey = empdetals.get("cmpauth");
        gettingEmployDetails();
        if (android.os.Build.VERSION.SDK_INT > 17) {
            StrictMode.ThreadPolicy policy
                    = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txt_from_calendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        txt_to_calendar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });
        // Offers gallery or camera; the chosen file is checked and stored later in
        // onActivityResult.
        card_view_claim_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateClaimActivity.this);
                builder.setTitle(getResources().getString(R.string.SelectOption));
                builder.setItems(choosegallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (choosegallery[item].equals("Choose from Gallery") || choosegallery[item].equals("从图库中选择")) {
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(
                                    Intent.createChooser(intent, "Choose File to Upload.."),
                                    PICK_FILE_REQUEST);
                        } else if (choosegallery[item].equals("Take Photo") || choosegallery[item].equals("拍照")) {
                            // A device without a rear camera gets a toast; otherwise getCamera
                            // checks permissions before any capture.
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(),
                                        "Sorry! Your device doesn't support camera",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                getCamera();
                            }
                        }
                    }
                });
                builder.show();
            }
        });
        // Checks run in order and stop at the first failure: rate 0, then amount 0, then blank
        // dates or amount, then date order. Text that does not parse throws into the catch, which
        // always reports an invalid rate; for example rate "2" with an empty amount shows "Please
        // Enter Valid Rate".
        Update_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    float data = Float.parseFloat(rate.getText().toString());
                    float sltedidata_ = Float.valueOf(_enter_amount.getText().toString());
                    if (data == 0) {
                        Toast.makeText(UpdateClaimActivity.this, "Please Enter Valid Rate", Toast.LENGTH_SHORT).show();
                    } else if (sltedidata_ == 0) {
                        Toast.makeText(UpdateClaimActivity.this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    } else if (claim_type_spinner.getText() == null || text_from_date_claim.getText() == null || text_from_date_claim.getText().toString().trim().length() == 0 || to_date_claim.getText() == null || to_date_claim.getText().toString().trim().length() == 0 || _enter_amount.getText() == null || _enter_amount.getText().toString().trim().length() == 0) {
                        Toast.makeText(UpdateClaimActivity.this, "Please check your fields", Toast.LENGTH_SHORT).show();
                    } else {
                        // Reached only when both numbers are non-zero; checkingDateValues then
                        // leads on to the attachment check and confirmation.
                        checkingDateValues();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(UpdateClaimActivity.this, "Please Enter Valid Rate", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs for user picks and also for the selection set up by getUpdateCurrencytype, so
        // opening the screen can already request an exchange rate. The collapsed row is relabelled
        // with the currency code instead of the name.
        txt_Currency_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Id, name and code are read at the chosen position; codes is what
                // getexchange_rate sends as the currency.
                c_id = currancyID_update_list.get(position);
                name_spinner = currency_update_type.get(position);
                TextView textView = (TextView) view.findViewById(R.id.text_currency_spinner);
                textView.setText(currancy_code.get(position));
                codes = currancy_code.get(position);
                pos = position;
                // Currency id "1" gets a locked rate of 1 and no lookup; any other id restores the
                // opening rate, unlocks the field and asks the server for a rate.
                if (c_id.equalsIgnoreCase("1")) {
                    rate.setText("1");
                    rate.setEnabled(false);
                } else {
                    rate.setText(rate_string);
                    rate.setEnabled(true);
                    getexchange_rate();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Switches the default locale and the base context's resources to lang and saves it under
     * "My_Lang" in the "settings" preferences, so loadLocale can reapply it next time.
     */
    public void setLocal(String lang) {

        Locale myLocale = new Locale(lang);//Set Selected Locale
        Locale.setDefault(myLocale);//set new locale as default
        Configuration config = new Configuration();//get Configuration
        config.locale = myLocale;//set config locale as selected locale
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());//Update the config
        SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();//Save data to shared preferences
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reapplies the saved language, or "en" when none is saved; because it goes through setLocal,
     * the value is written back to preferences on every start.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (language.equals("")) {
            language = "en";
        }
        setLocal(language);//Update the locale to stored locale
    }

    /**
     * Prefills the form from the extras and then starts the claim-type and currency requests.
     * Everything sits in one try, so a missing string extra that gets dereferenced, such as
     * project_name, customName, quantity, show_quantity or type, throws and silently skips every
     * later step, the requests included.
     */
    public void gettingEmployDetails() {
        try {
            Intent intent = getIntent();
            bundle = getIntent().getExtras();
            // Bundle.getBoolean returns false for a missing key, so absent flags mean not fixed,
            // no GST row and GST not editable.
            isfixed = bundle.getBoolean("is_fixed");
            gst_status = bundle.getBoolean("gst_status");
            gst_edit_status = bundle.getBoolean("gst_edit_status");
            custom_display = bundle.getBoolean("customdisplay_b");
            uploadDocReq = bundle.getBoolean("uploadDocReq_b");
            customId = intent.getStringExtra("customId");
            customName = intent.getStringExtra("customName");
            labelName = intent.getStringExtra("labelName");
            c_id = intent.getStringExtra("Curency_id");
            String getdate_fromdialog = intent.getStringExtra("fromdate");
            String gettodate_fromdialog = intent.getStringExtra("todate");
            text_from_date_claim.setText(getdate_fromdialog);
            to_date_claim.setText(gettodate_fromdialog);
            id_claim = intent.getStringExtra("id_claim");
            claim_type_spinner.setText(intent.getStringExtra("claim_type"));
            _enter_amount.setText(intent.getStringExtra("amount"));
            gstamount = intent.getStringExtra("gst_amount");

            // The GST row and its caption appear only when gst_status is set; gst_edit_status
            // separately decides whether the GST value can be typed.
            if (gst_status) {
                gst_relative_edit.setVisibility(View.VISIBLE);
                edit_gst_amount.setText(gstamount);
                line_gst.setVisibility(View.VISIBLE);
                text_amount_claim.setText(R.string.claim_Amount_gst);
            }
            if (gst_edit_status) {
                edit_gst_amount.setEnabled(true);
            } else {
                edit_gst_amount.setEnabled(false);
            }
            // Writes the same rate extra that onCreate already placed in the field.
            rate.setText(intent.getStringExtra("cliam_rate"));
            String project_name = intent.getStringExtra("project_name");
            p_id = intent.getStringExtra("project_type");
            // The project and custom-display rows stay hidden unless their names are non-empty.
            if (!project_name.equalsIgnoreCase("")) {
                linear_projecttype.setVisibility(View.VISIBLE);
                project_type_text.setText(intent.getStringExtra("project_name"));
            }
            customdisplay.setText("" + labelName);
            if (!customName.equalsIgnoreCase("")) {
                linear_customdisplay.setVisibility(View.VISIBLE);
                customdisplay_type.setText(customName);
            }
            edit_remarks.setText(intent.getStringExtra("cliam_remarks"));
            c_id = intent.getStringExtra("Curency_id");
            // Parsed as a Double, so an extra of "3" shows as "3.0"; the field stays locked unless
            // show_quantity is "1".
            quantity_cahnged = Double.valueOf(intent.getStringExtra("quantity"));

            qty_.setText(quantity_cahnged + "");
            qty_.setEnabled(false);
            amount_quantity = Double.valueOf(_enter_amount.getText().toString());
            // Unit price is fixed once as opening amount over opening quantity and captured by the
            // watcher, so every quantity edit scales from it, not from the current amount: amount
            // 90 and quantity 3 give 30, and typing 5 sets the amount to 150.0. A quantity of 0
            // makes it Infinity, or NaN when the amount is also 0.
            final Double dividale_amount = Double.valueOf(_enter_amount.getText().toString()) / Double.valueOf(quantity_cahnged);
            qty_.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Blank text and a lone "." are skipped because Double.valueOf would throw on
                    // them.
                    if (s != null && s.toString().trim().length() != 0 && !s.toString().trim().equals(".")) {
                        quantity_cahnged = Double.valueOf(String.valueOf(s));
                        qty_multiply_amount = dividale_amount * Double.valueOf(String.valueOf(s));
                        // Writing the amount fires the amount watcher if one is attached, which
                        // refreshes GST for this change; gstDetaisl then installs a fresh watcher
                        // for later edits.
                        _enter_amount.setText(qty_multiply_amount + "");
                        gstDetaisl();
                    }
                }
            });
            String get_quatity_status = intent.getStringExtra("show_quantity");
            if (get_quatity_status.equalsIgnoreCase("1")) {
                qty_.setEnabled(true);
            }
            type = intent.getStringExtra("type");

            // Only these three types show the info icon and collect the totals for the tooltip;
            // blank applied, approved, pending and rejected totals become "0", while
            // available_amount is stored as received.
            if (type.equalsIgnoreCase("monthly") || type.equalsIgnoreCase("yearly") || type.equalsIgnoreCase("per_transcation")) {

                text_info.setVisibility(View.VISIBLE);
                available_amount = intent.getStringExtra("available_amount");
                applied_amount1 = intent.getStringExtra("applied_amount");
                approved_amount = intent.getStringExtra("approved_amount");
                pending_amount = intent.getStringExtra("pending_amount");
                rejected_amount = intent.getStringExtra("rejected_amount");
                if (approved_amount.equalsIgnoreCase("")) {
                    approved_amount = "0";
                }
                if (applied_amount1.equalsIgnoreCase("")) {
                    applied_amount1 = "0";
                }
                if (pending_amount.equalsIgnoreCase("")) {
                    pending_amount = "0";
                }
                if (rejected_amount.equalsIgnoreCase("")) {
                    rejected_amount = "0";
                }
            }
            // Both requests are queued together and each hides progress_circle in its own
            // callback, so the overlay goes away when the first reply arrives.
            if (DateFormat.networkCondition(this)) {
                gettingClaimTypes();
                getUpdateCurrencytype();

            } else {
                Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the package manager reports the rear-camera feature; any exception is logged
     * and treated as no camera.
     */
    private boolean isDeviceSupportCamera() {
        try {
            if (getApplicationContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Storage and location are each requested only when both permissions of the pair are missing.
     * When CAMERA is missing this call only requests it and returns; captureImage runs only on a
     * call where CAMERA is already granted.
     */
    void getCamera() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, permissions, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(this, permissions, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, MY_REQUEST_PERMISSIONS);
        } else {
            captureImage();
        }
    }

    /**
     * Launches a camera app that saves into a newly created file. Nothing happens when no app
     * handles ACTION_IMAGE_CAPTURE, and a failure to create the file shows a toast and skips the
     * launch.
     */
    private void captureImage() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Cleared before each attempt so a URI left from an earlier capture cannot make
                // onActivityResult accept this one when no file could be created.
                photoUri = null;
                try {

                    mPhotoFile = ImagePickerUtils.createImageFile();

                } catch (IOException ex) {
                    mPhotoFile = null;
                    Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
                if (mPhotoFile != null) {
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        // From API 23 a FileProvider content URI is used, and its authority, the
                        // package name plus ".provider", has to match a provider declared in the
                        // manifest; older versions pass a plain file URI.
                        photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", mPhotoFile);

                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivityForResult(intent, RC_TAKE_PHOTO);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the claim types for this employee and company and rebuilds claimTypeId and
     * claimTypeName from the reply.
     */
    public void gettingClaimTypes() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50 seconds with deceleration; it is a visual cue
        // only and is not tied to request progress. The same setup precedes each request.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Claims_types_model user = new Claims_types_model(companyId, authKey, employId);
            RetrofitClient.getInstance()
                    .getMyApi().getclaimstype(user).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // The types sit as an object under "claimtypes" in the first element of
                        // the data array; its Gson text is reparsed with org.json to walk the
                        // keys. For {"3":"Travel","5":"Meals"} the ids become "3","5" and the
                        // names "Travel","Meals". Both lists are cleared first so a repeated call
                        // adds no duplicates.
                        JsonArray jsonArray = response.body().getAsJsonArray("data");
                        jsonResult = jsonArray.get(0).getAsJsonObject().get("claimtypes").toString();
                        JSONObject jObject = new JSONObject(jsonResult);
                        Iterator<String> iter = jObject.keys();
                        claimTypeName.clear();
                        claimTypeId.clear();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            claimTypeId.add(key);
                            try {
                                Object value = jObject.get(key);
                                claimTypeName.add(String.valueOf(value));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(UpdateClaimActivity.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // A null body, empty data array or missing key throws here and shows the
                        // same toast as a failed request.
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(UpdateClaimActivity.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);

                    Toast.makeText(UpdateClaimActivity.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(UpdateClaimActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses both dates as dd/MM/yyyy; equal dates pass, and only a from date later than the to
     * date is refused with a toast. Text that does not match the pattern is only logged, so the
     * submit tap then does nothing visible.
     */
    private void checkingDateValues() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy",
                Locale.getDefault());
        try {
            Date date1 = dateFormat.parse(text_from_date_claim.getText().toString());
            Date date2 = dateFormat.parse(to_date_claim.getText().toString());
            if (date1.before(date2) || date1.equals(date2)) {
                fileAttachedValue();
            } else if (date1.after(date2)) {
                Toast.makeText(this, "Please check your date fields", Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the submit path. With an attachment the file's size in whole kilobytes must be under
     * 2048: 2,100,000 bytes is 2050 KB and is refused, while 2,096,128 bytes is exactly 2047 KB
     * and goes on. A path with no file behind it has length 0 and passes. Either path ends in a
     * confirmation dialog.
     */
    private void fileAttachedValue() {
        try {
            if (selectedFilePath != null && selectedFilePath.trim().length() != 0) {
                File file = new File(selectedFilePath);
                // length()/1024 is integer division, so any remainder under 1024 bytes is dropped
                // before the comparison.
                int size = Integer.parseInt(String.valueOf(file.length() / 1024));
                if (size < 2048) {

                    final SweetAlertDialog sweetAlert = new SweetAlertDialog(this, 4)
                            .setTitleText(getResources().getString(R.string.ClaimUpdate))
                            .setContentText(getResources().getString(R.string.claimdoyouupdate))
                            .setConfirmText(getResources().getString(R.string.SwitchYes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    if (rate.getText().toString().equalsIgnoreCase("")) {
                                        Toast.makeText(UpdateClaimActivity.this, "Please Enter Rate", Toast.LENGTH_SHORT).show();
                                    } else {
                                        UploadFileToServer();
                                    }

                                }
                            })
                            .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                }
                            });
                    sweetAlert.show();
                } else {
                    Toast.makeText(this, "File size should be less than 2mb", Toast.LENGTH_SHORT).show();
                }
            } else {
                // No attachment: after confirmation the claim goes as a plain request through
                // sendingClaimRequest2.
                final SweetAlertDialog sweetAlert = new SweetAlertDialog(UpdateClaimActivity.this, 4)
                        .setTitleText(getResources().getString(R.string.notattached))
                        .setContentText(getResources().getString(R.string.updatewithoutfile))
                        .setConfirmText(getResources().getString(R.string.SwitchYes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                if (rate.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(UpdateClaimActivity.this, "Please Enter Rate", Toast.LENGTH_SHORT).show();
                                } else {
                                    sendingClaimRequest2();
                                }
                            }
                        })
                        .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        });
                sweetAlert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited claim and the selected file as one multipart request and closes the screen
     * on success. Touches on the window are blocked from here until a callback runs.
     */
    private void UploadFileToServer() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();

        // The total sent as the amount is rate times amount in float precision, for example rate
        // 1.5 and amount 20 give "30.0"; the typed amount goes separately in individualRequest.
        multiply_amount = String.valueOf(Float.valueOf(rate.getText().toString()) * Float.valueOf(_enter_amount.getText().toString()));

        try {
            RetrofitClient.getInstance();
            String baseURL = RetrofitClient.baseURL;

            // Builds its own Retrofit on RetrofitClient.baseURL with only a Gson converter,
            // instead of going through getMyApi() like the other requests here.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService service = retrofit.create(APIService.class);

            String rateText = rate.getText().toString();
            // Each text value travels as its own part with type multipart/form-data. Unlike
            // sendingClaimRequest2, the quantity sent is the field's current text rather than
            // quantity_cahnged.
            RequestBody employIdRequest = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody fromdateRequest = RequestBody.create(MediaType.parse("multipart/form-data"), text_from_date_claim.getText().toString());
            RequestBody todateRequest = RequestBody.create(MediaType.parse("multipart/form-data"), to_date_claim.getText().toString());
            RequestBody id_claimRequest = RequestBody.create(MediaType.parse("multipart/form-data"), id_claim);
            RequestBody remarksRequest = RequestBody.create(MediaType.parse("multipart/form-data"), edit_remarks.getText().toString());
            RequestBody companyIdRequest = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody amountRequest = RequestBody.create(MediaType.parse("multipart/form-data"), multiply_amount);
            RequestBody authKeyRequest = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody ipTypeRequest = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");
            RequestBody individualRequest = RequestBody.create(MediaType.parse("multipart/form-data"), _enter_amount.getText().toString());
            RequestBody rateRequest = RequestBody.create(MediaType.parse("multipart/form-data"), rate.getText().toString());
            RequestBody curencyRequest = RequestBody.create(MediaType.parse("multipart/form-data"), c_id);
            RequestBody quantity_ = RequestBody.create(MediaType.parse("multipart/form-data"), qty_.getText().toString());
            RequestBody project = RequestBody.create(MediaType.parse("multipart/form-data"), p_id);
            RequestBody gst_amount = RequestBody.create(MediaType.parse("multipart/form-data"), edit_gst_amount.getText().toString());
            RequestBody customdisplay_ = RequestBody.create(MediaType.parse("multipart/form-data"), customId);

            // The file goes in the part named "claimDoc" under its own file name; it is read from
            // selectedFilePath, which may point at a compressed copy.
            File claimDocfile = new File(selectedFilePath);
            RequestBody nationaldocRequest = RequestBody.create(MediaType.parse("multipart/form-data"), claimDocfile);
            MultipartBody.Part claimDocRequest = MultipartBody.Part.createFormData("claimDoc", claimDocfile.getName(), nationaldocRequest);

            Call<JsonObject> fileUpload = service.updateclaimwithfile(
                    employIdRequest,
                    fromdateRequest,
                    todateRequest,
                    id_claimRequest,
                    remarksRequest,
                    companyIdRequest,
                    amountRequest,
                    authKeyRequest,
                    ipTypeRequest,
                    individualRequest,
                    rateRequest,
                    curencyRequest,
                    quantity_,
                    project,
                    gst_amount,
                    customdisplay_,
                    claimDocRequest);
            // Both callbacks hide the overlay and clear the touch block before anything else.
            fileUpload.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    try {
                        // The Gson body is turned back into text and parsed with org.json; success
                        // needs code "200" and status "Success", both compared ignoring case. A
                        // missing key or null body throws and shows the update-failed toast.
                        String responce = response.body().toString();
                        JSONObject jsonObject = new JSONObject(responce);
                        String code = jsonObject.getString("code");
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");

                        if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("Success")) {

                            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                            // The screen closes only after a confirmed success; any other reply
                            // shows the server's message and leaves the form as it was.
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        enableWindow();
                        e.printStackTrace();
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(UpdateClaimActivity.this, "U can't Update claim", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue" + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the file chooser and camera results; -1 is the value of Activity.RESULT_OK. A picked
     * or captured file ends up in selectedFilePath with its name in document_txt, or both are
     * reset when the file is refused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST && resultCode == -1) {
            if (data == null) {
                return;
            }
            if (data.getData() == null) {
                return;
            }
            try {
                // FilePath turns the returned URI into a file path; a null path ends handling with
                // nothing changed.
                String filePath = FilePath.getPath(this, data.getData());
                if (filePath == null) {
                    return;
                }
                File file = new File(filePath);
                String filename = file.getName();
                // Every dot-separated part of the name is checked, not only the last, so
                // "scan.jpg.pdf" counts as an image just as "receipt.JPG" does. Only the image
                // branch compresses large files.
                String exe[] = filename.split("\\.", 0);
                boolean available = false;
                for (int i = 0; i < exe.length; i++) {
                    if (exe[i].equalsIgnoreCase("jpg") || exe[i].equalsIgnoreCase("png") || exe[i].equalsIgnoreCase("jpeg") || exe[i].equalsIgnoreCase("tif") || exe[i].equalsIgnoreCase("gif") || exe[i].equalsIgnoreCase("JPG") || exe[i].equalsIgnoreCase("PNG") || exe[i].equalsIgnoreCase("JPEG")) {
                        available = true;
                        break;
                    }
                }
                // The path is resolved again and checked by CommanUtils.checkattachments, whose
                // verdict is read from attach_boolean afterwards.
                if (available) {
                    selectedFilePath = FilePath.getPath(this, data.getData());
                    if (selectedFilePath != null) {
                        CommanUtils commanUtils = new CommanUtils();
                        commanUtils.checkattachments(selectedFilePath);
                        if (commanUtils.attach_boolean) {
                            File claimfileformate = new File(selectedFilePath);
                            // Names containing a comma are refused with a styled toast, and both
                            // the label and selectedFilePath are blanked.
                            if (claimfileformate.getName().contains(",")) {
                                Toast toast = Toast.makeText(UpdateClaimActivity.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setPadding(10, 10, 10, 10);
                                view.setBackgroundResource(R.color.colorPrimaryDark);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                text.setTextColor(Color.parseColor("#FFFFFF"));
                                text.setTextSize(16);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                document_txt.setText("");
                                selectedFilePath = "";
                            } else {
                                // Above 2048 KB the attached path switches to
                                // CommonUtils.compressImage's output, while the label keeps the
                                // original file's name.
                                if (Integer.parseInt(String.valueOf(claimfileformate.length() / 1024)) > 2048) {
                                    selectedFilePath = CommonUtils.compressImage(selectedFilePath, UpdateClaimActivity.this);
                                }
                                document_txt.setText(String.valueOf(claimfileformate.getName()));
                            }
                        } else {
                            // Files refused by checkattachments show the allowed formats and clear
                            // both the path and the label.
                            Toast toast = Toast.makeText(UpdateClaimActivity.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 220);
                            View toastView = toast.getView();
                            toastView.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                            TextView toastMessage = toastView.findViewById(android.R.id.message);
                            toast.show();
                            selectedFilePath = "";
                            document_txt.setText("");
                        }

                    } else {
                        // With no resolvable path the label is set from the null path and
                        // selectedFilePath stays null, which fileAttachedValue treats as no
                        // attachment.
                        document_txt.setText(selectedFilePath);
                    }
                } else {
                    // Non-image files go through the same attachment and comma checks but are
                    // never compressed, so a large document is stopped later by the size limit in
                    // fileAttachedValue.
                    selectedFilePath = FilePath.getPath(this, data.getData());
                    if (selectedFilePath != null) {
                        CommanUtils commanUtils = new CommanUtils();
                        commanUtils.checkattachments(selectedFilePath);
                        if (commanUtils.attach_boolean) {
                            File claimfileformate = new File(selectedFilePath);
                            if (claimfileformate.getName().contains(",")) {

                                Toast toast = Toast.makeText(UpdateClaimActivity.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                View view = toast.getView();
                                view.setPadding(10, 10, 10, 10);
                                view.setBackgroundResource(R.color.colorPrimaryDark);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                text.setTextColor(Color.parseColor("#FFFFFF"));
                                text.setTextSize(16);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                document_txt.setText("");
                                selectedFilePath = "";
                            } else {
                                document_txt.setText(String.valueOf(claimfileformate.getName()));
                            }
                        } else {
                            Toast toast = Toast.makeText(UpdateClaimActivity.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 220);
                            View toastView = toast.getView();
                            toastView.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                            TextView toastMessage = toastView.findViewById(android.R.id.message);
                            toast.show();
                            selectedFilePath = "";
                            document_txt.setText("");
                        }

                    } else {
                        document_txt.setText(selectedFilePath);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            try {

                // A non-null photoUri shows captureImage prepared mPhotoFile for this capture; a
                // large photo is compressed the same way as a large gallery image.
                if (photoUri != null) {
                    selectedFilePath = mPhotoFile.toString();
                    File claimfileformate = new File(selectedFilePath);
                    if (Integer.parseInt(String.valueOf(claimfileformate.length() / 1024)) > 2048) {
                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, UpdateClaimActivity.this);
                    }
                    document_txt.setText(String.valueOf(claimfileformate.getName()));
                } else {
                    Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Loads the currencies, fills the spinner and selects the claim's current currency. For a
     * fixed claim it swaps the spinner for a read-only code and locks amount and rate; otherwise
     * it attaches the GST amount watcher. Touches are blocked until a callback runs.
     */
    public void getUpdateCurrencytype() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        try {
            Curency_Update_Results user = new Curency_Update_Results(employId, companyId, authKey);
            RetrofitClient.getInstance()
                    .getMyApi().getcurrencyUpdate(user).enqueue(new Callback<Curency_Update_Results>() {
                @Override
                public void onResponse(Call<Curency_Update_Results> call, Response<Curency_Update_Results> response) {
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    try {
                        // Success needs code 200 and status "success"; any other reply shows the
                        // server's message and leaves the spinner without an adapter.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            currency_update_data = (ArrayList<Currency_Update_Data>) response.body().getData();
                            // The lists are appended to, not cleared, and a record adds to a list
                            // only where that value is non-empty.
                            for (int i = 0; i < currency_update_data.size(); i++) {
                                if (!currency_update_data.get(i).getName().equalsIgnoreCase("")) {
                                    currency_update_type.add(currency_update_data.get(i).getName());
                                }
                                if (!currency_update_data.get(i).getId().equalsIgnoreCase("")) {
                                    currancyID_update_list.add(currency_update_data.get(i).getId());
                                }
                                if (!currency_update_data.get(i).getCode().equalsIgnoreCase("")) {
                                    currancycode_update_list.add(currency_update_data.get(i)
                                            .getCode());
                                    currancy_code.add(currency_update_data.get(i).getCode());
                                }
                            }
                            txt_Currency_spinner.setAdapter(new ArrayAdapter<String>(UpdateClaimActivity.this, R.layout.layout_currency_list, R.id.text_currency_spinner, currency_update_type));
                            // Finds the claim's currency by id: with ids "1","4","9" and c_id "4",
                            // position 1 is selected and currency_name becomes the code at
                            // position 1. The selection then reaches the spinner listener for that
                            // position.
                            for (int i = 0; i < currancyID_update_list.size(); i++) {
                                cid = currancyID_update_list.get(i);
                                Intent intent = getIntent();
                                if (c_id.equalsIgnoreCase(cid)) {
                                    rate.setText(rate_string);
                                    txt_Currency_spinner.setSelection(i);
                                    currency_name = currancy_code.get(i);
                                    // is_fixed is read again from the saved extras; a fixed claim
                                    // shows the currency code in place of the spinner and locks
                                    // amount and rate.
                                    isfixed = bundle.getBoolean("is_fixed");
                                    if (isfixed) {
                                        txt_Currency_spinner.setVisibility(View.GONE);
                                        currency_text_edit.setVisibility(View.VISIBLE);
                                        currency_text_edit.setText(currency_name);
                                        _enter_amount.setEnabled(false);
                                        rate.setEnabled(false);
                                    } else {
                                        gstDetaisl();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(UpdateClaimActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        enableWindow();
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(UpdateClaimActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Curency_Update_Results> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(UpdateClaimActivity.this, "Currency Types are not available", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited claim without a file as a Claim_Update_Results body through getMyApi() and
     * closes the screen on success, reading every value from the form at this moment.
     */
    public void sendingClaimRequest2() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        fromdate = text_from_date_claim.getText().toString();
        todate = to_date_claim.getText().toString();
        type_spineer = claim_type_spinner.getText().toString();
        remarks = edit_remarks.getText().toString();
        amount = _enter_amount.getText().toString();
        rate_ = rate.getText().toString();
        individual = _enter_amount.getText().toString();
        // Total is rate times amount in double precision, for example rate 1.25 and amount 40 give
        // "50.0"; the typed amount is also sent as individual, and quantity comes from
        // quantity_cahnged.
        multiply_amount = String.valueOf(Double.parseDouble(rate.getText().toString()) * Double.parseDouble(_enter_amount.getText().toString()));

        try {
            Claim_Update_Results user = new Claim_Update_Results(employId, fromdate, todate, id_claim, remarks, companyId, multiply_amount, authKey, "Android",
                    individual, rate_, c_id, quantity_cahnged + "", p_id, edit_gst_amount.getText().toString(), customId);
            RetrofitClient.getInstance()
                    .getMyApi().getUpdateclaim(user).enqueue(new Callback<Claim_Update_Results>() {
                @Override
                public void onResponse(Call<Claim_Update_Results> call, Response<Claim_Update_Results> response) {
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    try {
                        // Success needs code 200 and status "success" ignoring case; otherwise the
                        // server's message is shown and the screen stays open.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(UpdateClaimActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(UpdateClaimActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        enableWindow();
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(UpdateClaimActivity.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Claim_Update_Results> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(UpdateClaimActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(UpdateClaimActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for the rate of the selected currency code on the claim's from date, writes
     * it into rate and installs a watcher that refreshes GST on rate edits. The overlay shows, but
     * the window stays touchable during this request.
     */
    public void getexchange_rate() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); // in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Exchange_rate user = new Exchange_rate(employId, companyId, authKey, id_claim, text_from_date_claim.getText().toString(), codes);
            RetrofitClient.getInstance()
                    .getMyApi().getrate(user).enqueue(new Callback<Exchange_rate>() {
                @Override
                public void onResponse(Call<Exchange_rate> call, Response<Exchange_rate> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ArrayList<Exchange_rate_Datum> rate_data = (ArrayList<Exchange_rate_Datum>) (ArrayList) response.body().getData();
                            // With several entries, the values of the last one win.
                            for (Exchange_rate_Datum data : rate_data) {
                                ratevalue = data.getRate();
                                disable_rate = data.getDisableRate();
                                errorstatus = data.getError_status();
                            }
                            // On "success" the server rate is shown and disable_rate "true" locks
                            // the field; otherwise the opening rate comes back and the field keeps
                            // the enabled state the spinner listener gave it.
                            if (errorstatus.equalsIgnoreCase("success")) {
                                // The rate is written before the watcher is swapped, so any
                                // previous rateWatcher handles this change and the new one reacts
                                // only to later edits.
                                rate.setText(ratevalue + "");
                                // Removing the previous instance first keeps one rateWatcher on
                                // the field however many currencies are picked.
                                rate.removeTextChangedListener(rateWatcher);
                                rateWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // A blank or lone "." rate or amount skips the GST
                                        // recompute here. gstDetaisl is still called, so the
                                        // amount watcher is registered either way.
                                        if (!rate.getText().toString().equalsIgnoreCase("") && !_enter_amount.getText().toString().equalsIgnoreCase("")
                                                && !rate.getText().toString().equals(".") && !_enter_amount.getText().toString().equals(".")) {
                                            // Same 7/107 split as gstDetaisl applied to rate times
                                            // amount: rate 1 and amount 53.50 give 3.50.
                                            Float ratevalue = Float.valueOf(rate.getText().toString());
                                            Float amount_gst = Float.valueOf(_enter_amount.getText().toString());
                                            Float Editext_amount = ratevalue * amount_gst;
                                            Float result1 = Editext_amount * 7 / 107;
                                            String gst_values = String.format("%.2f", result1);
                                            edit_gst_amount.setText("" + gst_values);
                                        }
                                        gstDetaisl();
                                    }
                                };
                                rate.addTextChangedListener(rateWatcher);
                                if (disable_rate.equalsIgnoreCase("true")) {
                                    rate.setEnabled(false);
                                } else {
                                    rate.setEnabled(true);
                                }
                            } else {
                                // Failure status from the server: the opening rate is restored and
                                // the same watcher is installed, without touching the field's
                                // enabled state.
                                rate.setText(rate_string + "");
                                rate.removeTextChangedListener(rateWatcher);
                                rateWatcher = new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (!rate.getText().toString().equalsIgnoreCase("") && !_enter_amount.getText().toString().equalsIgnoreCase("")
                                                && !rate.getText().toString().equals(".") && !_enter_amount.getText().toString().equals(".")) {
                                            Float ratevalue = Float.valueOf(rate.getText().toString());
                                            Float amount_gst = Float.valueOf(_enter_amount.getText().toString());
                                            Float Editext_amount = ratevalue * amount_gst;
                                            Float result1 = Editext_amount * 7 / 107;
                                            String gst_values = String.format("%.2f", result1);
                                            edit_gst_amount.setText("" + gst_values);
                                        }
                                        gstDetaisl();
                                    }
                                };
                                rate.addTextChangedListener(rateWatcher);
                            }
                        } else {
                            // A reply other than code 200 with "success" shows the server's
                            // message and leaves rate as the spinner listener set it.
                            Toast.makeText(UpdateClaimActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(UpdateClaimActivity.this, " Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Exchange_rate> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(UpdateClaimActivity.this, " Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(UpdateClaimActivity.this, " Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Puts a watcher on the amount field that recomputes the GST field on every edit. The GST
     * field is cleared first, so while the amount is blank or just "." the field stays empty.
     * Otherwise GST is (amount × rate) × 7 / 107, the share of a total that already includes 7 on
     * every 100. For example, amount 50 at rate 2.14 gives a total of 107 and GST 7.00. The rate
     * text is parsed on each edit; a blank rate or a lone "." leaves the field empty, and any other
     * non-numeric rate throws inside the watcher.
     */
    public void gstDetaisl() {
        // Removing the old watcher first keeps exactly one on the amount field, since this is
        // called again from the quantity and rate watchers and from the currency load.
        _enter_amount.removeTextChangedListener(amountWatcher);
        amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String gst_amount = _enter_amount.getText().toString();
                // Writing the GST field does not loop back here, because this watcher listens only
                // to the amount field.
                edit_gst_amount.setText("");
                if (gst_amount.equalsIgnoreCase(".") || gst_amount.equalsIgnoreCase("") || rate.getText().toString().equalsIgnoreCase("") || rate.getText().toString().equals(".")) {

                } else {
                    Float ratevalue = Float.valueOf(rate.getText().toString());
                    Float amount_gst = Float.valueOf(_enter_amount.getText().toString());
                    Float Editext_amount = amount_gst * ratevalue;
                    Float result = Editext_amount / 107;
                    Float result1 = result * 7;
                    String gst_values = String.format("%.2f", result1);
                    edit_gst_amount.setText("" + gst_values);
                }
            }
        };
        // The new watcher does not run for the text already in the field; GST is refreshed only by
        // the next amount edit.
        _enter_amount.addTextChangedListener(amountWatcher);
    }

    /**
     * Blocks every touch on this window until enableWindow clears the flag; the response and
     * failure callbacks of each request that calls this clear it again.
     */
    public void disbleWindow() {
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clearing a flag that is already clear changes nothing, so callbacks and catch blocks can
     * both call this.
     */
    public void enableWindow() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
