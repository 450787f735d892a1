/*
 * Runs the screen where an employee fills in and submits an expense claim. Employee id, company
 * id, auth key and email come from the local DatabaseHandler; Retrofit calls then load claim
 * types, project, custom-field and GST settings, and currencies into spinners. Choosing a claim
 * type fetches its summary and its limit, which may lock the amount; choosing a currency or a from
 * date fetches an exchange rate. Submit checks the rate, amount and dates, then asks for
 * confirmation, and sends either a plain request or a multipart upload with the attachment. Most
 * state lives in fields shared by these callbacks, such as claimId, code, currency_id, quantity
 * and selectedFilePath.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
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
import android.widget.DatePicker;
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
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Claim_project_Datum;
import com.gardevio.quickhrmobileapp.Models.Claims_limit_Datum;
import com.gardevio.quickhrmobileapp.Models.Claims_popup_response_Data;
import com.gardevio.quickhrmobileapp.Models.Claims_types_model;
import com.gardevio.quickhrmobileapp.Models.CustomDisplay_Datum;
import com.gardevio.quickhrmobileapp.Models.CustomDisplay_Response;
import com.gardevio.quickhrmobileapp.Models.CustomField;
import com.gardevio.quickhrmobileapp.Models.Exchange_rate_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_Projecttype;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claim_project_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_appy_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_limit_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_popup_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Currency_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Currency_data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Exchange_rate;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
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

public class Apply_Claim extends AppCompatActivity {

    /**
     * Calendar glyph views; a tap on one opens the same picker as a tap on its date text.
     */
    private TextView txt_from_calendar, txt_to_calendar;
    TextView txt_project_type;
    private TextView text_from_date_claim, to_date_claim;
    TextView submit_claim;
    View qty_line,gst_line;
    private TextView text_info;
    private TextView view_claim_, text_calim_Currency, text_claim_details, text_amount_claim, text_rate, text_quantity, text_gst, text_calim_type;
    TextView text_claim_type, text_to_claim, text_remarks_claim, textView_claim_fromdate, date_calim, text_projects_type, text_customdisplay;
    private TextView back;
    ProgressBar progressBar;
    ObjectAnimator animation;
    /**
     * Request code used for all three permission requests in getCamera, so
     * onRequestPermissionsResult cannot tell them apart and only checks the first grant result.
     */
    public static final int MY_REQUEST_PERMISSIONS = 123;
    private TextView document_txt;
    RelativeLayout progress_circle,relative_quantity,gst_relative;
    /**
     * Labels for the attachment dialog, loaded from resources. The click handler compares the
     * chosen label's text with fixed strings, so a label with other wording leads to no action.
     */
    String[] choosegallery;
    private Spinner claim_type_spinner;
    private String claimName;
    /**
     * Claim type ids, kept at the same index as their names in claimTypeName, so the claim
     * spinner's position picks the id sent to the server.
     */
    private ArrayList<String> claimTypeId = new ArrayList<>();
    ArrayList<String> claimTypeName = new ArrayList<>();
    ArrayList<String> currency_type = new ArrayList<>();
    private String employId, email, companyId, authKey;
    TextView pertrns_amount, availablecount, approved_count, applied_count, pending_count, rejected_count;
    TextView tv;
    /**
     * popup_type and the amounts are filled by getclaimsinfopopup and read by the info tooltip;
     * include_gst and edit_gst_value hold "1" or another value from getClaimProjects.
     */
    String popup_type, approved_amount, applied_amount, pending_amount, rejected_amount, include_gst, edit_gst_value, count_available;
    LinearLayout back_layout,linear_project_type,linear_customdisplay;
    ImageView document_calaim;
    EditText _enter_amount, rate_edit, edit_remarks,edit_gst;
    Typeface typefacebold, typefaceregular, font_awesome;
    /**
     * errorstatus is written by both getClaimlimit and getexchange_rate, so it holds whichever
     * response arrived last. The other flags are compared with "1" or "true".
     */
    String claim_limit, disable_rate, errorstatus, showquantity, project_disply,customDisplay,uploadDocReq;
    /**
     * The currency spinner's position is used as an index into both lists and into currency_type.
     * They line up as long as each currency entry has a non-empty name, id and code, because empty
     * values are skipped when the lists are filled.
     */
    private ArrayList<String> currancyID_list = new ArrayList<>(), currancy_code = new ArrayList<>();
    Spinner claim_Currency_spinner,project_type_spinner,customdisplay_spinner;
    TextView currency_text;
    EditText edit_quantity;
    /**
     * quantity is sent with every submission, formatted as a Double such as "1.0". amount_quantity
     * holds the fixed limit that the quantity multiplies.
     */
    Double quantity, amount_quantity, qty_multiply_amount;
    ArrayList<Claim_project_Datum> claim_project_data;
    ArrayList<CustomDisplay_Datum> customDisplay_data;
    ArrayList<Claim_Projecttype> claim_projecttypes = new ArrayList<>();
    ArrayList<CustomField> customFields;
    /**
     * Names and ids are kept in parallel, so a spinner position picks the id at that same index.
     */
    ArrayList<String> claimprojettype_names = new ArrayList<>(),customdispaly_names = new ArrayList<>(),customdispaly_ids = new ArrayList<>(),claimprojettype_id = new ArrayList<>();
    /**
     * Project and custom-field ids stay "" until the user picks an option, and "" is what gets
     * submitted when those sections are hidden. fromdate and todate hold yyyy-MM-dd text for the
     * summary request.
     */
    String type_project_name="",type_project_id="",customdispalyname="",customdispaly_id="",fromdate,todate;

    /**
     * Seed values for the date pickers. The month is zero-based, as DatePickerDialog expects.
     */
    private int mYear, mMonth, mDay;
    String result_amount, rate, code;
    private String currency_id;

    CardView card_view_claim_upload;

    /**
     * An empty or null selectedFilePath means no attachment, and fileAttachedValue then sends the
     * request without a file. path is the first resolved path of a picked file.
     */
    String selectedFilePath = "", path;
    /**
     * photoUri is cleared and set again by captureImage. onActivityResult treats null as a failed
     * capture.
     */
    Uri fileUri, photoUri;

    TooltipWindow_Calims tipWindow_claims;
    List<String> shoplist;
    /**
     * Request codes that onActivityResult uses to tell a picked file from a camera photo.
     */
    private static final int PICK_FILE_REQUEST = 200;
    private static final int RC_TAKE_PHOTO = 101;
    private String ipType;
    private String jsonResult = "";
    String retailernames;
    /**
     * File the camera app writes to. Its path becomes selectedFilePath once the capture returns.
     */
    File mPhotoFile = null;
    protected TextView mValueTv = null;
    /**
     * Id of the claim type currently selected. It is null until the claim spinner first reports a
     * selection, and submit refuses to go on while it is null or blank.
     */
    private String claimId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply__claim);
        // Hides the action bar; the layout supplies its own back control through back_layout.
        getSupportActionBar().hide();
        // Applies the saved language before any resource strings are read below.
        loadLocale();
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);

        choosegallery = getResources().getStringArray(R.array.choosegallery);
        font_awesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        back_layout = findViewById(R.id.back_layout);
        linear_project_type = (LinearLayout) findViewById(R.id.linear_project_type);
        linear_customdisplay = (LinearLayout) findViewById(R.id.linear_customdisplay);
        gst_relative = (RelativeLayout) findViewById(R.id.gst_relative);
        view_claim_ = findViewById(R.id.view_claim_);
        text_projects_type = (TextView) findViewById(R.id.text_projects_type);
        text_customdisplay = (TextView) findViewById(R.id.text_customdisplay);
        text_info = (TextView) findViewById(R.id.text_info);
        text_info.setTypeface(font_awesome);
        text_amount_claim = findViewById(R.id.text_amount_claim);
        text_gst = (TextView) findViewById(R.id.text_gst);
        text_rate = (TextView) findViewById(R.id.text_rate);
        text_quantity = (TextView) findViewById(R.id.text_quantity);
        text_calim_Currency = (TextView) findViewById(R.id.text_calim_Currency);
        date_calim = (TextView) findViewById(R.id.date_calim);
        text_to_claim = findViewById(R.id.text_to_claim);
        text_to_claim.setTypeface(typefaceregular);
        text_claim_type = (TextView) findViewById(R.id.text_claim_type);
        text_claim_details = findViewById(R.id.text_claim_details);
        text_remarks_claim = findViewById(R.id.text_remarks_claim);
        textView_claim_fromdate = findViewById(R.id.textView_claim_fromdate);
        claim_Currency_spinner = findViewById(R.id.claim_Currency_spinner);
        project_type_spinner = (Spinner)findViewById(R.id.project_type_spinner);
        customdisplay_spinner = (Spinner)findViewById(R.id.customdisplay_spinner);

        _enter_amount = findViewById(R.id._enter_amount);
        rate_edit = findViewById(R.id.rate_edit);
        currency_text = findViewById(R.id.currency_text);
        relative_quantity = (RelativeLayout) findViewById(R.id.quantity);
        qty_line = (View)findViewById(R.id.qty_line);
        gst_line = (View)findViewById(R.id.gst_line);
        edit_quantity = findViewById(R.id._quantity);
        card_view_claim_upload = findViewById(R.id.card_view_claim_upload);
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        typefaceregular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        text_to_claim.setTypeface(typefaceregular);
        view_claim_.setTypeface(typefacebold);
        date_calim.setTypeface(typefacebold);
        text_claim_type.setTypeface(typefacebold);
        text_claim_details.setTypeface(typefacebold);
        text_remarks_claim.setTypeface(typefacebold);
        textView_claim_fromdate.setTypeface(typefaceregular);
        text_calim_Currency.setTypeface(typefaceregular);
        text_rate.setTypeface(typefaceregular);
        text_quantity.setTypeface(typefaceregular);
        text_amount_claim.setTypeface(typefaceregular);
        text_gst.setTypeface(typefaceregular);
        text_remarks_claim.setTypeface(typefacebold);
        text_projects_type.setTypeface(typefacebold);
        text_customdisplay.setTypeface(typefacebold);
        currency_text.setTypeface(typefaceregular);

        back = findViewById(R.id.back);
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // for tool tip info
        tipWindow_claims = new TooltipWindow_Calims(Apply_Claim.this);
        text_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shown only if it is not already open. The fields below are filled on every tap
                // either way.
                if (!tipWindow_claims.isTooltipShown()) {
                    tipWindow_claims.showToolTip(v);
                }
                LinearLayout id = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.tooltip_window_claim);
                id.setBackgroundColor(Color.parseColor("#000000"));

                LinearLayout month_year_layout = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.month_year_layout);
                LinearLayout pertras_layout = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.pertras_layout);
                LinearLayout availble_layout = (LinearLayout) tipWindow_claims.contentView.findViewById(R.id.availble_layout);

                //check the condition
                if (popup_type.equalsIgnoreCase("monthly") || popup_type.equalsIgnoreCase("yearly")) {
                    month_year_layout.setVisibility(View.VISIBLE);
                    availble_layout.setVisibility(View.VISIBLE);
                    availablecount = (TextView) tipWindow_claims.contentView.findViewById(R.id.text_available_count);
                    applied_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.applied_count);
                    approved_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.approved_count);
                    pending_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.pending_count);
                    rejected_count = (TextView) tipWindow_claims.contentView.findViewById(R.id.rejected_count);


                    // Blank amounts from the server are shown as 0. The value stays replaced until
                    // the next summary response.
                    if (approved_amount.equalsIgnoreCase("")) {
                        approved_amount = "0";
                    }
                    if (pending_amount.equalsIgnoreCase("")) {
                        pending_amount = "0";
                    }
                    if (rejected_amount.equalsIgnoreCase("")) {
                        rejected_amount = "0";
                    }

                    // count_available holds the available amount for monthly and yearly types and
                    // the per-transaction amount for the other case, as read in
                    // getclaimsinfopopup.
                    availablecount.setText("" + count_available);
                    applied_count.setText("" + applied_amount);
                    approved_count.setText("" + approved_amount);
                    pending_count.setText("" + pending_amount);
                    rejected_count.setText("" + rejected_amount);
                } else if (popup_type.equalsIgnoreCase("per_transcation")) {
                    month_year_layout.setVisibility(View.GONE);
                    availble_layout.setVisibility(View.GONE);
                    pertras_layout.setVisibility(View.VISIBLE);
                    pertrns_amount = (TextView) tipWindow_claims.contentView.findViewById(R.id.pertrns_amount);
                    pertrns_amount.setText("" + count_available);
                }
            }
        });

        submit_claim = (TextView) findViewById(R.id.submit_claim);

        document_txt = findViewById(R.id.document_txt);
        document_txt.setTypeface(typefacebold);
        document_calaim = findViewById(R.id.document_calaim);
        edit_remarks = findViewById(R.id.edit_remarks);


        // Rate and quantity both start at "1". Quantity stays disabled until a limit response with
        // show-quantity set turns it on.
        rate_edit.setText("1");
        edit_quantity.setText("1");
        edit_quantity.setEnabled(false);
        // Gives quantity a value even if the user submits before any limit response arrives.
        quantity = Double.valueOf(edit_quantity.getText().toString());

        // Each editable field becomes focusable in touch mode on its first touch. Returning false
        // lets the normal touch handling continue, so the same touch still places the cursor.
        rate_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rate_edit.setFocusableInTouchMode(true);
                return false;
            }
        });
        rate_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = rate_edit.getText().toString();
                // GST is recomputed only when both the amount and the rate hold text other than a lone ".".
                if (!_enter_amount.getText().toString().equalsIgnoreCase("") && !value.equalsIgnoreCase("")
                        && !_enter_amount.getText().toString().equals(".") && !value.equals(".")) {
                    // Float.valueOf accepts text such as "5." or ".5"; a lone "." is blocked by
                    // the check above. Other text that is not a number throws, and nothing here
                    // catches it.
                    Float amount = Float.valueOf(_enter_amount.getText().toString());
                    Float rate_claims = Float.valueOf(rate_edit.getText().toString());

                    // GST is 7/107 of the converted total. For example, amount 107 with rate 1
                    // gives 107 × 1 × 7 / 107 = 7.00, and amount 214 with rate 1 gives 14.00.
                    Float gst_value = (amount * rate_claims) * 7 / 107;
                    // Rounds to two decimal places for display and submission; the server receives
                    // this text as the GST value.
                    String stringgst_value = String.format("%.2f", gst_value);
                    edit_gst.setText(stringgst_value);

                }
            }
        });
        edit_remarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edit_remarks.setFocusableInTouchMode(true);
                return false;
            }
        });

        // edit_gst is looked up here, after the rate watcher above that writes to it has been
        // attached. That watcher only runs on a later text change.
        edit_gst = findViewById(R.id.edit_gst);
        edit_gst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                edit_gst.setFocusableInTouchMode(true);
                return false;
            }
        });


        _enter_amount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                _enter_amount.setFocusableInTouchMode(true);
                return false;
            }
        });

        // date
        text_from_date_claim = findViewById(R.id.text_from_date_claim);
        text_from_date_claim.setTypeface(typefaceregular);
        to_date_claim = (TextView) findViewById(R.id.to_date_claim);
        to_date_claim.setTypeface(typefaceregular);

        txt_to_calendar = findViewById(R.id.txt_to_calendar);
        txt_from_calendar = findViewById(R.id.txt_from_calendar);
        Typeface font = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_from_calendar.setTypeface(font);
        back.setTypeface(font);
        txt_to_calendar.setTypeface(font);
        claim_type_spinner = findViewById(R.id.claim_type_spinner);
        // dd/MM/yyyy is the format used by both date fields, the pickers, checkingDateValues and
        // the submit requests. Both fields start at today's date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDateandTime = sdf.format(new Date());

        text_from_date_claim.setText(currentDateandTime);
        to_date_claim.setText(currentDateandTime);

        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
        // The employee record supplies the credentials sent with every request on this screen. The
        // map keys must match what DatabaseHandler stores.
        HashMap<String, String> employeedetails = databaseHandler.getempdetails();
        Log.d("empdetails", "" + employeedetails.keySet());
        email = employeedetails.get("empemail");
        employId = employeedetails.get("empid");
        companyId = employeedetails.get("cmpid");
        authKey = employeedetails.get("cmpauth");
        // Permits every operation on this thread under StrictMode, on API levels above 17.
        if (Build.VERSION.SDK_INT > 17) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Starts the network loads that fill the claim type, project, custom-field and currency
        // spinners.
        gettingEmployDetails(); // calling claim types details

        // get sharedpreference values

        loadLocale();

        // from calender
        text_from_date_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the date text and its calendar glyph open the same picker.
                gettingFromDate();

            }
        });
        txt_from_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingFromDate();
            }
        });

        // to calender
        to_date_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingToDate();
            }
        });
        txt_to_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingToDate();
            }
        });

        // Selecting a currency records its id and code by spinner position. Id "1" fixes the rate
        // at 1 and locks the field; any other id resets the rate to 0 and unlocks it.
        // getexchange_rate then asks the server, and its answer may overwrite the rate or lock the
        // field again.
        claim_Currency_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                currency_id = currancyID_list.get(i);
                code = currancy_code.get(i);
                if (currency_id.equalsIgnoreCase("1")) {
                    code = currancy_code.get(i);
                    rate_edit.setText("1");
                    rate_edit.setEnabled(false);
                } else {
                    rate_edit.setText("0");
                    rate_edit.setEnabled(true);
                }
                getexchange_rate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Selecting a claim type stores its id, clears the amount and resets quantity to 1 and
        // disabled. It then starts the summary request and the limit request. Both run
        // asynchronously, so the limit response decides afterwards whether the amount and quantity
        // are locked, prefilled or left editable.
        claim_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                claimName = adapterView.getItemAtPosition(i).toString();
                claimId = claimTypeId.get(i);
                getclaimsinfopopup();
                _enter_amount.setText("");
                getClaimlimit();
                edit_quantity.setEnabled(false);
                edit_quantity.setText("1");
                quantity = Double.valueOf(edit_quantity.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Both spinners keep the id that sits at the selected index of their parallel id list.
        // That id is sent on submit.
        customdisplay_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                customdispalyname = parent.getItemAtPosition(position).toString();
                customdispaly_id = customdispaly_ids.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        project_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                type_project_name = parent.getItemAtPosition(position).toString();
                type_project_id = claimprojettype_id.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // choose a document to attach
        card_view_claim_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Claim.this);
                builder.setTitle(getResources().getString(R.string.SelectOption));
                builder.setItems(choosegallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (choosegallery[which].equals("Choose from Gallery") || choosegallery[which].equals("从图库中选择")) {
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
                        } else if (choosegallery[which].equals("Take Photo") || choosegallery[which].equals("拍照")) {
                            // The camera path goes through getCamera, which may ask for
                            // permissions before capturing.
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                            } else {
                                getCamera();
                            }
                        }
                    }
                });
                builder.show();
            }
        });

        // Submit validates in order: rate and amount must parse, neither may be 0, and the claim
        // type and both dates must be present. Only then does checkingDateValues run. A parse
        // failure in either field, including an empty amount, lands in the catch and shows the
        // rate message.
        submit_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    float rate_value = Float.parseFloat(rate_edit.getText().toString());
                    float amount_value = Float.valueOf(_enter_amount.getText().toString()).floatValue();
                    if (rate_value == 0) {
                        Toast.makeText(Apply_Claim.this, "Please Enter Valid Rate", Toast.LENGTH_SHORT).show();
                    } else if (amount_value == 0) {
                        Toast.makeText(Apply_Claim.this, "Please Enter Valid Amount", Toast.LENGTH_SHORT).show();
                    } else if (claimId == null || claimId.trim().length() == 0 || text_from_date_claim.getText() == null || text_from_date_claim.getText().toString().trim().length() == 0 || to_date_claim.getText() == null || to_date_claim.getText().toString().trim().length() == 0 || _enter_amount.getText() == null || _enter_amount.getText().toString().trim().length() == 0) {
                        Toast.makeText(Apply_Claim.this, "Please check your fields", Toast.LENGTH_SHORT).show();
                    } else {
                        checkingDateValues();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Apply_Claim.this, "Please Enter Valid Rate", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds the claim summary request in "add" mode for the selected claim type and date range.
     * The dd/MM/yyyy field text is converted to yyyy-MM-dd, so 05/03 of a year becomes year-03-05.
     * If parsing fails, the previous fromdate and todate are sent unchanged.
     */
    private void getclaimsinfopopup() {
        String fromdateclaims = text_from_date_claim.getText().toString();
        String todateclaims = to_date_claim.getText().toString();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            fromdate = newFormat.format(dateFormat.parse(fromdateclaims));

            todate = newFormat.format(dateFormat.parse(todateclaims));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar from 0 to 500 over 30 seconds as a busy indicator. The overlay is
        // hidden as soon as a response or failure arrives, whatever the animation's progress.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(30000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        // send start date (yyyy-mm-dd) , todate (yyyy-mm-dd)
        try {
            Claims_popup_response popup_response = new Claims_popup_response(employId, companyId, authKey, claimId, fromdate, todate, "add");
            RetrofitClient.getInstance()
                    .getMyApi().POPUP_RESPONSE_CALL(popup_response).enqueue(new Callback<Claims_popup_response>() {
                @Override
                public void onResponse(Call<Claims_popup_response> call, Response<Claims_popup_response> response) {
                    progress_circle.setVisibility(View.GONE);
                    String message = response.message();

                    // Only a body with code 200 and status "success" updates the summary. Any
                    // other reply, including a null body, just hides the spinner and leaves the
                    // previous values in place.
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        ArrayList<Claims_popup_response_Data> popup_response_data = (ArrayList<Claims_popup_response_Data>) response.body().getData();
                        if (popup_response_data.size() > 0) {
                            // Fields are overwritten on each pass, so with several entries the
                            // last one decides the type, amounts and info icon visibility.
                            for (Claims_popup_response_Data popup : popup_response_data) {
                                count_available = popup.getAvailableAmount();
                                popup_type = popup.getType();
                                if (popup_type.equalsIgnoreCase("monthly") || popup_type.equalsIgnoreCase("yearly")) {
                                    text_info.setVisibility(View.VISIBLE);
                                    approved_amount = popup.getApprovedAmount();
                                    applied_amount = popup.getAppliedAmount();
                                    pending_amount = popup.getPendingAmount();
                                    rejected_amount = popup.getRejectedAmount();
                                } else if (popup_type.equalsIgnoreCase("per_transcation")) {
                                    text_info.setVisibility(View.VISIBLE);
                                } else {

                                    // Types other than monthly, yearly and per-transaction hide
                                    // the info icon but keep its space in the layout.
                                    text_info.setVisibility(View.INVISIBLE);
                                }
                            }

                        } else {
                            text_info.setVisibility(View.INVISIBLE);
                        }
                    }

                }

                @Override
                public void onFailure(Call<Claims_popup_response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Changes the process default locale and this activity's resource configuration, then saves
     * the language code under "My_Lang" in the "settings" preferences so loadLocale can restore
     * it.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();

    }

    /**
     * Falls back to "en" when no language has been saved yet. Calling it again writes the same
     * value back.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (language.equals("")) {
            setLocal("en");
        } else {
            setLocal(language);
        }

    }

    /**
     * Fills the currency spinner. The three lists are appended to and never cleared, so a second
     * call would add duplicates; gettingEmployDetails makes the one call. Setting the adapter
     * makes the spinner select position 0, which runs the currency listener and its exchange-rate
     * request.
     */
    public void getCurrencytype() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Currency_Results currency_results = new Currency_Results(employId, companyId, authKey);
            RetrofitClient.getInstance().
                    getMyApi().getcurrency(currency_results).enqueue(new Callback<Currency_Results>() {
                @Override
                public void onResponse(Call<Currency_Results> call, Response<Currency_Results> response) {
                    try {
                        progress_circle.setVisibility(View.GONE);
                        // A null body throws here, and the catch below only prints the trace; the
                        // overlay has already been hidden.
                        String status = response.body().getStatus();
                        int value = response.body().getCode();
                        if (value == 200 && status.equalsIgnoreCase("success")) {
                            ArrayList<Currency_data> currency_data = (ArrayList<Currency_data>) response.body().getData();
                            for (int i = 0; i < currency_data.size(); i++) {
                                // Empty names, ids and codes are skipped one by one, which is why
                                // index alignment across the three lists depends on complete
                                // entries.
                                if (!currency_data.get(i).getName().equalsIgnoreCase("")) {
                                    currency_type.add(currency_data.get(i).getName());
                                }
                                if (!currency_data.get(i).getId().equalsIgnoreCase("")) {
                                    currancyID_list.add(currency_data.get(i).getId());
                                }
                                if (!currency_data.get(i).getCode().equalsIgnoreCase("")) {
                                    currancy_code.add(currency_data.get(i).getCode());
                                }
                            }
                            // for claim spinner
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Apply_Claim.this, R.layout.layout_currency_list, R.id.text_currency_spinner, currency_type);
                            claim_Currency_spinner.setAdapter(adapter);
                        } else {
                            Toast.makeText(Apply_Claim.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<Currency_Results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any grant for this request code retries getCamera. That call checks every permission
        // again and may ask for the next missing one, so the flow goes through the requests one at
        // a time.
        if(requestCode == MY_REQUEST_PERMISSIONS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCamera();

            }
        }
    }

    /**
     * Reports false if the feature lookup throws, so the caller shows the no-camera message.
     */
    private boolean isDeviceSupportCamera() {
        boolean result = false;
        try {
            result = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Asks for storage permission when neither read nor write is granted, and for location when
     * neither fine nor coarse is granted. The camera permission decides the outcome: capture
     * starts only if it is already held. Otherwise the grant callback calls this method again.
     */
    void getCamera() {
        if (ActivityCompat.checkSelfPermission(Apply_Claim.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Apply_Claim.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(Apply_Claim.this, permissions, MY_REQUEST_PERMISSIONS);
        }

        if (ActivityCompat.checkSelfPermission(Apply_Claim.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Apply_Claim.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            ActivityCompat.requestPermissions(Apply_Claim.this, permissions, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(Apply_Claim.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(Apply_Claim.this, permissions, MY_REQUEST_PERMISSIONS);
        } else {
            captureImage();
        }
    }

    /**
     * Starts the camera app with an output file created by ImagePickerUtils. From API 23 the file
     * is shared through FileProvider under the package name plus ".provider", and older versions
     * pass a file Uri. If no app handles the capture intent, nothing happens.
     */
    private void captureImage() {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Both are reset first so a failed file creation cannot leave a previous photo's
                // path to be picked up in onActivityResult.
                photoUri = null;
                mPhotoFile = null;
                try {
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ex) {
                    Log.d("Exception", ""+ex);
                    Toast.makeText(Apply_Claim.this, "please select gallery option", Toast.LENGTH_SHORT).show();


                }
                if (mPhotoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        photoUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".provider", mPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }


                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Grants the camera app read access to the provider Uri it is handed.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivityForResult(takePictureIntent, RC_TAKE_PHOTO);

                }
            }
        }catch (Exception e){
            Toast.makeText(Apply_Claim.this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Seeds the picker from the current field text split on "/", taking one off the month because
     * the picker counts months from 0. Text such as "09/07/year" gives day 9 and month index 6. An
     * empty field falls back to today, and any parse error is caught and the picker is not shown.
     */
    private void gettingFromDate() {
        try {
            if (text_from_date_claim.getText() != null && text_from_date_claim.getText().toString().trim().length() != 0) {
                String date1 = text_from_date_claim.getText().toString();
                String[] arrSplit = date1.split("/");

                mDay = Integer.parseInt(arrSplit[0]);
                mMonth = Integer.parseInt(arrSplit[1]) - 1;
                mYear = Integer.parseInt(arrSplit[2]);
            } else {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    // Builds dd/MM/yyyy with zero padding. The picker's zero-based month 2 becomes
                    // motf 3, and day 5 then gives "05/03/" plus the year.
                    int motf = monthOfYear + 1;
                    if (String.valueOf(motf).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            text_from_date_claim.setText(String.valueOf(dayOfMonth + "/" + motf + "/" + year));
                        } else {
                            text_from_date_claim.setText(String.valueOf("0" + dayOfMonth + "/" + motf + "/" + year));
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            text_from_date_claim.setText(String.valueOf(dayOfMonth + "/" + 0 + motf + "/" + year));
                        } else {
                            text_from_date_claim.setText(String.valueOf("0" + dayOfMonth + "/0" + motf + "/" + year));
                        }
                    }
                    // The summary and the exchange rate both depend on the from date, so both are
                    // fetched again after it changes. The exchange rate request sends the field
                    // text in dd/MM/yyyy.
                    getclaimsinfopopup();
                    getexchange_rate();
                }

            }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like gettingFromDate for the to date, except that choosing a date starts no request.
     * The summary keeps its old range until the claim type or the from date changes.
     */
    private void gettingToDate() {
        try {
            if (to_date_claim.getText() != null && to_date_claim.getText().toString().trim().length() != 0) {
                String date1 = to_date_claim.getText().toString();
                String[] arrSplit = date1.split("/");

                mDay = Integer.parseInt(arrSplit[0]);
                mMonth = Integer.parseInt(arrSplit[1]) - 1;
                mYear = Integer.parseInt(arrSplit[2]);
            } else {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                    int motf = monthOfYear + 1;
                    if (String.valueOf(motf).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            to_date_claim.setText(String.valueOf(dayOfMonth + "/" + motf + "/" + year));
                        } else {
                            to_date_claim.setText(String.valueOf("0" + dayOfMonth + "/" + motf + "/" + year));
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            to_date_claim.setText(String.valueOf(dayOfMonth + "/" + 0 + motf + "/" + year));
                        } else {
                            to_date_claim.setText(String.valueOf("0" + dayOfMonth + "/" + 0 + motf + "/" + year));
                        }
                    }


                }

            }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Parses both fields with dd/MM/yyyy in the default locale. A from date earlier than or equal
     * to the to date continues to fileAttachedValue; a later one shows a toast. A parse failure
     * only prints the trace and the submission stops without a message.
     */
    private void checkingDateValues() {

        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        try {
            Date fromdate = simpleDateFormat.parse(text_from_date_claim.getText().toString());
            Date todate = simpleDateFormat.parse(to_date_claim.getText().toString());


            if (fromdate.before(todate) || fromdate.equals(todate)) {
                fileAttachedValue();
            }else if(fromdate.after(todate)){
                Toast.makeText(Apply_Claim.this, "Please check your date fields", Toast.LENGTH_SHORT).show();

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses the submission path. Without an attachment, a confirmation leads to the plain
     * request. With one, the file must be under 2048 KB before a confirmation leads to the
     * multipart upload. Both confirm handlers check that the rate is not empty before sending.
     */
    private void fileAttachedValue() {

        try {
            if (selectedFilePath == null || selectedFilePath.trim().length() == 0) {
                new SweetAlertDialog(Apply_Claim.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                        .setTitleText(getResources().getString(R.string.notattached))
                        .setContentText(getResources().getString(R.string.claimnotattach))
                        .setConfirmText(getResources().getString(R.string.SwitchYes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                if (rate_edit.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(Apply_Claim.this, "Please Enter Rate", Toast.LENGTH_SHORT).show();
                                }else if("1".equalsIgnoreCase(uploadDocReq)){
                                    Toast.makeText(Apply_Claim.this, "Upload Document Required", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The confirm button is hidden before the request starts, on
                                    // the dialog that is already being dismissed.
                                    sDialog.findViewById(R.id.confirm_button).setVisibility(View.GONE);
                                    sendinCalimToserver();
                                }
                            }
                        })
                        .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .show();

            } else {
                // Size in whole kilobytes by integer division: 3,145,728 bytes gives 3072 and is
                // rejected, 1,048,576 gives 1024 and passes. A path that does not exist reports
                // length 0 and passes this check.
                int file_values = Integer.parseInt(String.valueOf(new File(selectedFilePath).length() / 1024));
                if (file_values < 2048) {
                    new SweetAlertDialog(Apply_Claim.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                            .setTitleText(getResources().getString(R.string.ClaimRequest))
                            .setContentText(getResources().getString(R.string.doyouapply))
                            .setConfirmText(getResources().getString(R.string.SwitchYes))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();

                                    if (rate_edit.getText().toString().equalsIgnoreCase("")) {
                                        Toast.makeText(Apply_Claim.this, "Please Enter Rate", Toast.LENGTH_SHORT).show();
                                    } else {
                                        sDialog.findViewById(R.id.confirm_button).setVisibility(View.GONE);
                                        uploadFileToServer();
                                    }

                                }
                            })
                            .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            })
                            .show();
                } else {
                    Toast.makeText(Apply_Claim.this, "File size should be less than 2mb", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Claim types and projects are loaded only when DateFormat.networkCondition passes, while
     * currencies are requested either way. A network failure then shows up as a toast from that
     * callback.
     */
    public void gettingEmployDetails() {
        try {
            if (DateFormat.networkCondition(Apply_Claim.this)) {
                gettingClaimTypes();
                getClaimProjects(); // get project types , custom display and gst details
            } else {
                Toast.makeText(Apply_Claim.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
            getCurrencytype();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the claim type spinner from data[0].claimtypes, a JSON object whose keys are the claim
     * type ids and whose values are the names. Both lists are cleared first, so a repeated call
     * replaces the spinner contents instead of appending to them.
     */
    public void gettingClaimTypes() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Claims_types_model claims_types_model = new Claims_types_model(companyId, authKey, employId);
            RetrofitClient.getInstance().getMyApi().getclaimstype(claims_types_model).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A null body or a missing "data" array throws and is caught below, which
                        // shows the not-available toast.
                        JsonArray myCustomArray = response.body().getAsJsonArray("data");
                        jsonResult = myCustomArray.get(0).getAsJsonObject().get("claimtypes").toString();

                        JSONObject obj = new JSONObject(jsonResult);
                        Iterator<String> iterator = obj.keys();
                        claimTypeName.clear();
                        claimTypeId.clear();
                        // Ids and names are added in the iteration order of JSONObject.keys(),
                        // which keeps each id at the same index as its name.
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            claimTypeId.add(key);
                            try {
                                Object value1 = obj.get(key);
                                String strqsn = String.valueOf(value1);
                                claimTypeName.add(strqsn);
                                // for claim spinner
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(Apply_Claim.this, R.layout.apply_cliam_dropdown, R.id.text_spinner, claimTypeName);
                                claim_type_spinner.setAdapter(adapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(Apply_Claim.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Claim.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Claim Types are not available", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads project settings and applies them to the form. Flags equal to "1" show the custom
     * field section and load its options, show the project spinner, enable the GST row and its
     * amount watcher, and make the GST field editable. Any other value, including null, hides or
     * disables the matching part.
     */
    public void getClaimProjects() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Claim_project_Response claim_project_response = new Claim_project_Response(companyId, authKey, employId);
            RetrofitClient.getInstance().getMyApi().projetcts_types(claim_project_response).enqueue(new Callback<Claim_project_Response>() {
                @Override
                public void onResponse(Call<Claim_project_Response> call, Response<Claim_project_Response> response) {
                    progress_circle.setVisibility(View.GONE);
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        claim_project_data = (ArrayList<Claim_project_Datum>) response.body().getData();
                        // Each entry overwrites the settings, so the last entry's project types
                        // and flags are the ones applied below.
                        for (Claim_project_Datum project_datum : claim_project_data) {
                            claim_projecttypes = (ArrayList<Claim_Projecttype>) project_datum.getProjecttypes();
                            project_disply = project_datum.getProjectDisplay();
                            include_gst = project_datum.getIncludeGst();
                            edit_gst_value = project_datum.getIncludeGstAddEdit();
                            customDisplay = project_datum.getCustomDisplay();
                            uploadDocReq = project_datum.getUploadDocReq();
                        }

                        progress_circle.setVisibility(View.GONE);

                        /* common methods for three values*/
                        if ("1".equalsIgnoreCase(customDisplay)) {
                            linear_customdisplay.setVisibility(View.VISIBLE);
                            getCustmFileds();
                        } else {
                            linear_customdisplay.setVisibility(View.GONE);
                        }

                        if ("1".equalsIgnoreCase(project_disply)) {
                            linear_project_type.setVisibility(View.VISIBLE);
                            // Project names and ids are appended without clearing, in the same
                            // order, so spinner positions map to ids.
                            for(int i=0;i<claim_projecttypes.size();i++) {
                                claimprojettype_names.add(claim_projecttypes.get(i).getName());
                                claimprojettype_id.add(claim_projecttypes.get(i).getId());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(Apply_Claim.this, R.layout.apply_cliam_dropdown, R.id.text_spinner, claimprojettype_names);
                            project_type_spinner.setAdapter(adapter);
                        }else{
                            linear_project_type.setVisibility(View.GONE);
                        }
                        if ("1".equalsIgnoreCase(include_gst)) {
                            gst_line.setVisibility(View.VISIBLE);
                            gst_relative.setVisibility(View.VISIBLE);
                            // With GST included, the amount label switches to the GST wording and
                            // gstDetaisl attaches the watcher that recomputes GST as the amount
                            // changes.
                            text_amount_claim.setText(R.string.claim_Amount_gst);
                            gstDetaisl();
                        } else {
                            gst_relative.setVisibility(View.GONE);
                            gst_line.setVisibility(View.GONE);
                        }
                        // Enable the Gst value
                        if ("1".equalsIgnoreCase(edit_gst_value)) {
                            edit_gst.setEnabled(true);
                        } else {
                            edit_gst.setEnabled(false);
                        }
                    } else {
                        Toast.makeText(Apply_Claim.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Claim_project_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the options of the custom field. The label comes from the last data entry, and the
     * options come from that entry's custom fields, appended to the id and name lists in matching
     * order. Unlike the other loaders, this enqueue is not wrapped in a try.
     */
    public void getCustmFileds() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        CustomDisplay_Response customDisplay_response = new CustomDisplay_Response(companyId, employId, authKey);
        RetrofitClient.getInstance().getMyApi().CUSTOM_DISPLAY_RESPONSE_CALL(customDisplay_response).enqueue(new Callback<CustomDisplay_Response>() {
            @Override
            public void onResponse(Call<CustomDisplay_Response> call, Response<CustomDisplay_Response> response) {
                progress_circle.setVisibility(View.GONE);
                if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    customDisplay_data = (ArrayList<CustomDisplay_Datum>) response.body().getData();
                    for (CustomDisplay_Datum display_datum : customDisplay_data) {
                        customFields = (ArrayList<CustomField>) display_datum.getCustomFields();
                        text_customdisplay.setText(display_datum.getLabelName());
                    }
                    for(CustomField customField : customFields) {
                        customdispaly_ids.add(customField.getId());
                        customdispaly_names.add(customField.getOptionName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(Apply_Claim.this, R.layout.apply_cliam_dropdown, R.id.text_spinner, customdispaly_names);
                    customdisplay_spinner.setAdapter(adapter);
                } else {
                    Toast.makeText(Apply_Claim.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomDisplay_Response> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds a watcher to the amount field. Every edit first clears GST, so text that is empty, a
     * lone "." or paired with an unusable rate leaves GST blank. Otherwise GST = amount × rate /
     * 107 × 7. For example, amount 214 with rate 1 gives 2 × 7 = 14.00, the same figure the rate
     * watcher produces, apart from float rounding.
     */
    public void gstDetaisl() {
        _enter_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount_txt = _enter_amount.getText().toString();
                edit_gst.setText("");
                if (!amount_txt.equalsIgnoreCase(".") && !amount_txt.equalsIgnoreCase("")
                        && !rate_edit.getText().toString().equals("") && !rate_edit.getText().toString().equals(".")) {
                    Float rate_claims = Float.valueOf(rate_edit.getText().toString());
                    Float entered_Amount = Float.valueOf(_enter_amount.getText().toString());
                    Float gst_value = 0.0f;
                    gst_value = (entered_Amount * rate_claims) / 107 * 7;
                    String stringgst_value = String.format("%.2f", gst_value);
                    edit_gst.setText(stringgst_value);
                }
            }
        });
    }

    /**
     * Handles the two result paths. A picked file is resolved to a filesystem path with
     * FilePath.getPath. A camera photo uses mPhotoFile. Either way the file is shrunk through
     * CommonUtils.compressImage when it is over 2048 KB, and the displayed name stays the name of
     * the file as picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                path = FilePath.getPath(Apply_Claim.this, data.getData());
                if (path != null) {
                    File file = new File(path);
                    String fname = file.getName();
                    // The name is split on every dot, so any segment can match. "scan.jpg.pdf"
                    // counts as an image because of its middle segment, and "scan" with no dot is
                    // checked as a single segment.
                    String arr[] = fname.split("\\.", 0);
                    boolean imageboolen = false;
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i].equalsIgnoreCase("jpg")
                                || arr[i].equalsIgnoreCase("png")
                                || arr[i].equalsIgnoreCase("jpeg")
                                || arr[i].equalsIgnoreCase("tif")
                                || arr[i].equalsIgnoreCase("gif")
                                || arr[i].equalsIgnoreCase("JPG")
                                || arr[i].equalsIgnoreCase("PNG")
                                || arr[i].equalsIgnoreCase("JPEG")) {
                            imageboolen = true;
                            break;
                        }
                    }
                    // The image and non-image branches run the same steps. The path is resolved
                    // again, CommanUtils.checkattachments sets the static attach_boolean, names
                    // containing a comma are rejected, and files over 2048 KB are compressed.
                    if (imageboolen) {
                        selectedFilePath = FilePath.getPath(Apply_Claim.this, data.getData());
                        if (selectedFilePath != null) {
                            CommanUtils commanUtils = new CommanUtils();
                            commanUtils.checkattachments(selectedFilePath);
                            // attach_boolean is a static flag set by the checkattachments call
                            // just above, so it has to be read right after that call.
                            if (CommanUtils.attach_boolean) {
                                File file1 = new File(selectedFilePath);
                                // A comma in the file name rejects the attachment, and the path
                                // and label are both cleared so submit treats it as no file.
                                if (file1.getName().contains(",")) {
                                    Toast toast = Toast.makeText(Apply_Claim.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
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
                                    int file_values = Integer.parseInt(String.valueOf(file1.length() / 1024));
                                    if (file_values > 2048) {
                                        // The compressed copy replaces selectedFilePath, so that
                                        // copy is the file checked and uploaded. file1 still
                                        // points at the original for the label.
                                        String photofilepath = CommonUtils.compressImage(selectedFilePath, Apply_Claim.this);
                                        selectedFilePath = photofilepath;
                                    }
                                    document_txt.setText(String.valueOf(file1.getName()));
                                }
                            } else {
                                Toast toast = Toast.makeText(Apply_Claim.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View view = toast.getView();
                                view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                toast.show();
                                selectedFilePath = "";
                                document_txt.setText("");
                            }
                        } else {
                            // A path that cannot be resolved leaves selectedFilePath null, which
                            // fileAttachedValue treats as no attachment.
                            document_txt.setText(selectedFilePath);
                        }

                    } else {
                        selectedFilePath = FilePath.getPath(Apply_Claim.this, data.getData());

                        if (selectedFilePath != null) {
                            CommanUtils commanUtils = new CommanUtils();
                            commanUtils.checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean) {
                                File file1 = new File(selectedFilePath);
                                if (file1.getName().contains(",")) {
                                    Toast toast = Toast.makeText(Apply_Claim.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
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
                                    int file_values = Integer.parseInt(String.valueOf(file1.length() / 1024));
                                    if (file_values > 2048) {
                                        String photofilepath = CommonUtils.compressImage(selectedFilePath, Apply_Claim.this);
                                        selectedFilePath = photofilepath;
                                    }
                                    document_txt.setText(String.valueOf(file1.getName()));
                                }
                            } else {
                                Toast toast = Toast.makeText(Apply_Claim.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View view = toast.getView();
                                view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                toast.show();
                                selectedFilePath = "";
                                document_txt.setText("");
                            }
                        } else {
                            document_txt.setText(selectedFilePath);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode==RC_TAKE_PHOTO && resultCode==RESULT_OK){
            try {
                // The camera does not return the image in data. The file given through
                // EXTRA_OUTPUT is used, and a null photoUri means no output file was set up.
                if (photoUri != null){
                    selectedFilePath = mPhotoFile.toString();
                    File file1 = new File(selectedFilePath);
                    int file_values = Integer.parseInt(String.valueOf(file1.length() / 1024));

                    if (file_values > 2048) {
                        String imagePath = CommonUtils.compressImage(selectedFilePath, Apply_Claim.this);
                        selectedFilePath = imagePath;
                    }

                    document_txt.setText(String.valueOf(file1.getName()));
                }else{
                    Toast.makeText(Apply_Claim.this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(Apply_Claim.this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Fetches the limit for the selected claim type; the last data entry wins. An error status of
     * "true" fixes the amount at the limit, locks it, swaps the currency spinner for fixed text
     * and locks the rate at 1. Any other status unlocks the amount, resets it to "0.00" and
     * fetches the exchange rate.
     */
    public void getClaimlimit() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            Claims_limit_pojo claims_limit_pojo = new Claims_limit_pojo(employId, companyId, authKey, claimId);
            RetrofitClient.getInstance().getMyApi().getclaimlimit(claims_limit_pojo).enqueue(new Callback<Claims_limit_pojo>() {
                @Override
                public void onResponse(Call<Claims_limit_pojo> call, Response<Claims_limit_pojo> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        String status = response.body().getStatus();
                        int value = response.body().getCode();
                        // Uses non-short-circuit &, so the code comparison runs even when the
                        // status check fails. The result is the same as with &&.
                        if (status.equalsIgnoreCase("success") & value == 200) {
                            ArrayList<Claims_limit_Datum> limit_data = (ArrayList<Claims_limit_Datum>) response.body().getData();
                            for (Claims_limit_Datum datum : limit_data) {
                                claim_limit = datum.getAmount();
                                showquantity = datum.getShowQuantity();
                                errorstatus = datum.getError_status();
                            }
                            if (errorstatus.equalsIgnoreCase("true")) {
                                _enter_amount.setText(claim_limit);
                                _enter_amount.setEnabled(false);
                                claim_Currency_spinner.setVisibility(View.GONE);
                                currency_text.setVisibility(View.VISIBLE);
                                currency_text.setText("SGD");
                                rate_edit.setText("1");
                                rate_edit.setEnabled(false);
                                // With quantity enabled, the amount becomes limit × quantity. With
                                // limit "25" and the current quantity 1 it shows "25.0", and
                                // typing 3 shows "75.0". The Double formatting is what lands in
                                // the field and what is submitted as the amount.
                                if (showquantity.equalsIgnoreCase("1")) {
                                    edit_quantity.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            edit_quantity.setFocusableInTouchMode(true);
                                            return false;
                                        }
                                    });
                                    edit_quantity.setEnabled(true);
                                    quantity = Double.valueOf(edit_quantity.getText().toString());
                                    amount_quantity = Double.valueOf(claim_limit);
                                    qty_multiply_amount = amount_quantity * quantity;
                                    _enter_amount.setText("" + qty_multiply_amount);
                                    edit_quantity.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {

                                            // An empty quantity or a lone "." leaves the last computed
                                            // amount in place. While the field is enabled, any other text is
                                            // parsed and multiplied by the fixed amount.
                                            if (edit_quantity.isEnabled() && s != null && s.toString().trim().length() != 0 && !s.toString().trim().equals(".")) {
                                                quantity = Double.valueOf(String.valueOf(s));
                                                qty_multiply_amount = amount_quantity * Double.valueOf(String.valueOf(s));
                                                _enter_amount.setText("" + qty_multiply_amount);
                                            }

                                        }
                                    });
                                } else {
                                    // Without quantity the fixed limit stays as the amount and
                                    // quantity stays at 1.
                                    edit_quantity.setEnabled(false);
                                    edit_quantity.setText("1");
                                }
                            } else {
                                claim_Currency_spinner.setVisibility(View.VISIBLE);
                                _enter_amount.setEnabled(true);
                                currency_text.setVisibility(View.GONE);
                                _enter_amount.setText("0.00");
                                // An editable amount can use another currency, so the rate for the
                                // current code and from date is requested again.
                                getexchange_rate(); // get exchange rate!
                            }
                        } else {
                            Toast.makeText(Apply_Claim.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Claims_limit_pojo> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the rate for the selected claim type, the from date as dd/MM/yyyy text and the
     * selected currency code; the last data entry wins. Only an error status of "success" writes
     * the rate and applies the lock flag; other statuses leave the rate as it was.
     */
    public void getexchange_rate() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Exchange_rate exchange_rate = new Exchange_rate(employId, companyId, authKey, claimId, text_from_date_claim.getText().toString(), code);
            RetrofitClient.getInstance().getMyApi().getrate(exchange_rate).enqueue(new Callback<Exchange_rate>() {
                @Override
                public void onResponse(Call<Exchange_rate> call, Response<Exchange_rate> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        String status = response.body().getStatus();
                        int value = response.body().getCode();
                        if (value == 200 && status.equalsIgnoreCase("success")) {
                            ArrayList<Exchange_rate_Datum> rate_data = (ArrayList<Exchange_rate_Datum>) response.body().getData();
                            for (Exchange_rate_Datum datum : rate_data) {
                                rate = datum.getRate();
                                // Shares errorstatus with getClaimlimit. After this response the
                                // field holds the exchange-rate status, not the limit status.
                                errorstatus = datum.getError_status();
                                disable_rate = datum.getDisableRate();
                            }

                            if (errorstatus.equalsIgnoreCase("success")) {
                                rate_edit.setText("" + rate);
                                if (disable_rate.equalsIgnoreCase("true")) {
                                    rate_edit.setEnabled(false);
                                } else {
                                    rate_edit.setEnabled(true);
                                }
                            }

                        } else {
                            Toast.makeText(Apply_Claim.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Exchange_rate> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Blocks all touches on the window while a submission is in flight. Every outcome of both
     * submit methods clears the flag again through enableWindow.
     */
    public void disbleWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.
                FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void enableWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Sends the claim without a file. The total is amount × rate as float text, so amount 40 and
     * rate 2 give "80.0". The raw amount, rate, currency id, quantity, project id, GST text and
     * custom field id travel with it. On success MainActivity is started with "add" set to
     * "claim".
     */
    public void sendinCalimToserver() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        // Parsed before the try, after the window has been made untouchable. Submit has already
        // checked that both fields parse.
        Float amount = Float.valueOf(_enter_amount.getText().toString());
        Float rate = Float.valueOf(rate_edit.getText().toString());
        result_amount = String.valueOf(amount * rate);
        String gst_value = edit_gst.getText().toString();
        try {
            Claims_appy_Results claims_appy_results = new Claims_appy_Results(employId, text_from_date_claim.getText().toString(), to_date_claim.getText().toString(), claimId, edit_remarks.getText().toString(), companyId, result_amount, authKey, "Android", String.valueOf(_enter_amount.getText()), rate_edit.getText().toString(), currency_id, String.valueOf(quantity),type_project_id,gst_value,customdispaly_id);
            RetrofitClient.getInstance().getMyApi().claimsapply(claims_appy_results).enqueue(new Callback<Claims_appy_Results>() {
                @Override
                public void onResponse(Call<Claims_appy_Results> call, Response<Claims_appy_Results> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("Success")) {
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Apply_Claim.this, MainActivity.class);
                            intent.putExtra("add", "claim");
                            // Starts MainActivity as a new task. This activity is not finished
                            // here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            enableWindow();
                        } else {
                            enableWindow();
                            Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        enableWindow();
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Claims_appy_Results> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Getting Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the claim with its attachment as multipart form data. It uses a Retrofit built here
     * from RetrofitClient.baseURL with a Gson converter. Each text value becomes its own part, and
     * the file goes under the part name "claimDoc" with its file name. The fields and totals match
     * sendinCalimToserver.
     */
    public void uploadFileToServer() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500); // see this max value coming back here, we animale towards that value
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        try {
            Float amount = Float.valueOf(_enter_amount.getText().toString());
            Float rate = Float.valueOf(rate_edit.getText().toString());
            result_amount = String.valueOf(amount * rate);
            String gst_values = edit_gst.getText().toString();

            RetrofitClient.getInstance();
            String BASE_URL = RetrofitClient.baseURL;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService api = retrofit.create(APIService.class);

            rate_edit.getText().toString();
            RequestBody employId1 = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody fromdate = RequestBody.create(MediaType.parse("multipart/form-data"), text_from_date_claim.getText().toString());
            RequestBody todate = RequestBody.create(MediaType.parse("multipart/form-data"), to_date_claim.getText().toString());
            RequestBody claimId1 = RequestBody.create(MediaType.parse("multipart/form-data"), claimId);
            RequestBody edit_remarks1 = RequestBody.create(MediaType.parse("multipart/form-data"), edit_remarks.getText().toString());
            RequestBody companyId1 = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody result_amount1 = RequestBody.create(MediaType.parse("multipart/form-data"), result_amount);
            RequestBody authKey1 = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody ipType = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");
            RequestBody _enter_amount1 = RequestBody.create(MediaType.parse("multipart/form-data"), _enter_amount.getText().toString());


            RequestBody rate_edit1 = RequestBody.create(MediaType.parse("multipart/form-data"), rate_edit.getText().toString());
            RequestBody currency_id1 = RequestBody.create(MediaType.parse("multipart/form-data"), currency_id);
            RequestBody project_id = RequestBody.create(MediaType.parse("multipart/form-data"), type_project_id);
            RequestBody gst_value = RequestBody.create(MediaType.parse("multipart/form-data"), gst_values );
            RequestBody edit_quantity1 = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(quantity));
            RequestBody customer_id = RequestBody.create(MediaType.parse("multipart/form-data"), customdispaly_id );



            // selectedFilePath may point at the compressed copy made in onActivityResult.
            // fileAttachedValue has already checked that it is under 2048 KB.
            File file = new File(selectedFilePath);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part part = MultipartBody.Part.createFormData("claimDoc", file.getName(), requestBody);

            api.claimsapplywithfile(employId1, fromdate, todate, claimId1, edit_remarks1, companyId1,
                    result_amount1, authKey1, ipType,_enter_amount1,rate_edit1,currency_id1 ,edit_quantity1,
                    project_id,gst_value,customer_id, part).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);

                    try {
                        // The reply is read as raw JSON, and the code is compared as text with
                        // "200". A null body or a missing key throws and ends in the catch with
                        // the network message.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        String strcode = jsonObject.getString("code");
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");

                        if (strcode.equalsIgnoreCase("200") && status.equalsIgnoreCase("Success")) {
                            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Apply_Claim.this, MainActivity.class);
                            intent.putExtra("add", "claim");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            enableWindow();
                        } else {
                            enableWindow();
                            Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        enableWindow();
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Claim.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Claim.this, " Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

}
