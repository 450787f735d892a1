/*
 * Lets an employee fill in and submit a leave request, keeping the form in step with server data
 * for the chosen leave type and dates. onCreate loads the employee, company and auth values from
 * the local database and starts the leave-type fetch for the current year. It then binds the
 * views, wires the listeners and sets both dates to today. Picking a leave type, a date, a period
 * switch or a sub-option reshapes the form and re-fetches the day count and balance, plus offin
 * entries or stretch options for some types. Submitting runs field validation, a date-order check
 * and a half-day check, then sends either a multipart request with the attachment or a JSON
 * request, going first through an emergency check for leave id 2. The methods share state through
 * mutable fields such as leaveId, ftype, day_meridian, halfday_applied_no, maternity_id,
 * offin_leaveid, company_setting, alert and selectedFilePath, and through parallel lists that
 * spinner positions index.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Emergency_Datum;
import com.gardevio.quickhrmobileapp.Models.Leave_Detials_model;
import com.gardevio.quickhrmobileapp.Models.Leavefile_Model;
import com.gardevio.quickhrmobileapp.Models.Maternity_Datum;
import com.gardevio.quickhrmobileapp.Models.No_ofdayDatum;
import com.gardevio.quickhrmobileapp.Models.Offin_balance_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ApplyLeavetypeResult;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Emergency_leave_data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Maternity_date;
import com.gardevio.quickhrmobileapp.Pojo_Classes.No_ofday_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Offin_details;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Offin_details_results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Offin_liue_balance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Stretch_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Stretch_Results;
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

/**
 * Nearly all state lives in package-private fields that listeners and Retrofit callbacks read and
 * write. A request captures field values when it is built, and its callback reads them again when
 * the response lands, so anything the user changes in between is what the callback sees.
 */
public class Apply_Leave extends AppCompatActivity {
    EditText remarks;
    TextView text_balance, text_to, text_type, text_remarks, text_leave_peeriod, date, text_leave_type;
    RelativeLayout rel_leave_period_am, rel_leave_period_pm, rel_leave_period_fullday, rel_leave_period_halfday;
    LinearLayout leave_peeriod_half_day, rel_available;
    Switch switchButton_fullday, switchButton_halfday, switchButton_am, switchButton_pm;
    TextView submitLeaveRequest;
    /**
     * Both are set only from the type spinner position. leaveId is compared with string ids
     * throughout the class and stays null until the first selection, which is why the submit check
     * tests it for null before anything else.
     */
    String leaveName;
    String leaveId;
    /**
     * Four-digit year string, starting as the current year. It is sent with the leave-type and
     * offin requests and is replaced when a picked from or to date falls in another year, which
     * reloads the type list for that year.
     */
    String years;
    private TextView view_leave_, back;
    ImageView attach;
    TextView text_offan, text_maternity;
    View view_leaves_line, line_offan, line_matnty;
    Spinner type_spinner, type_offan_spinner, maternity_spinner;
    private TextView document_txt;
    /**
     * Shares the value 1 with RC_TAKE_PHOTO, so onActivityResult tells the two results apart by
     * whether the returned Intent carries a data URI, not by the request code.
     */
    private static final int PICK_FILE_REQUEST = 1;
    String selectedFilePath;
    String ipType;
    ProgressBar progressBar;
    private String mAndroidDataDocId = "$ANDROID_DOCID/data";
    LinearLayout leaveperiod_linear, upload_layout;
    TextView no_of_hour;
    LinearLayout hrs_Layout;
    LinearLayout minutes_Layout;
    LinearLayout date_Layout;
    TextView no_of_days;
    EditText txt_no_of_hour;
    EditText txt_no_of_mints;
    private TextView txt_from_date, txt_to_date, date_exp_offan;
    TextView txt_days, textView_applydate;
    TextView textView;
    RelativeLayout maternity_rel, offan_rel, exp_date_rel;
    View exp_date_offan;
    Typeface sf_ui_regular, sf_ui_bold;
    /**
     * expiredatearray, expiredateshow, offinleaveName and offinleaveids are filled side by side by
     * getOffinLeaves, so one offan spinner position indexes all four. The type spinner listener
     * clears them before each refill.
     */
    ArrayList<String> expiredatearray = new ArrayList<>();
    ArrayList<String> expiredateshow = new ArrayList<>();
    ArrayList<String> leaveTypeName = new ArrayList<>();
    ArrayList<String> offinleaveName = new ArrayList<>();
    ArrayList<String> offinleaveids = new ArrayList<>();
    /**
     * Filled side by side by getStretch_Details: a maternity spinner position gives both the
     * option key and its label. The type spinner listener clears both before a new fetch.
     */
    ArrayList<String> maternityleaveids = new ArrayList<>();
    ArrayList<String> maternityleavestrectchlist = new ArrayList<>();
    ArrayList<String> offineventdate = new ArrayList<>();
    ArrayList<HashMap<String, String>> function_type = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> function_type_id = new ArrayList<HashMap<String, String>>();
    /**
     * Empty until a stretch option is picked. It is sent with getStretch_Todate and with both
     * submission requests.
     */
    String maternity_id = "";
    /**
     * Empty unless an offin entry is selected. getOffinLeaves leaves it at the last entry's id,
     * and the offan spinner listener then overwrites it with the selected entry's id.
     */
    String offin_leaveid = "";
    Calendar c;
    ObjectAnimator animation;
    int mYear, mMonth, mDay;
    private TextView text_exp_date_offan;
    String employId;
    String companyId;
    String authKey;
    String error_status;
    String from_month;
    CardView card_view_upload;
    RelativeLayout progress_circle;
    TextView date_hrsapply ;
    private TextView date_mintsapply;
    File mPhotoFile = null;
    Uri photoUri;
    static Fragment fragment;
    public static final int MY_REQUEST_PERMISSIONS = 123;
    /**
     * Set to "0" at the end of onCreate, before any spinner callback can run. It is sent with
     * getStretch_Details and sendingLeavetoserver.
     */
    String flag;
    Toolbar toolbar;
    /**
     * leaveTypeName, leaveTypeId, leaveTypefunction, noPayFunctionalitylist and
     * available_count_list are parallel lists indexed by the type spinner position. An entry must
     * go into all five or none, or later selections read the wrong type's values.
     */
    ArrayList<String> leaveTypeId = new ArrayList<>();
    ArrayList<String> leaveTypefunction = new ArrayList<>();
    ArrayList<String> noPayFunctionalitylist = new ArrayList<>();
    ArrayList<String> available_count_list = new ArrayList<>();
    ApplyLeavetypeResult leavetype;
    String employ_Details, leavePeriodName, maternity_leavename, noPayFunctionality, functionality_type, leavedetails_id, available_count;
    String expiry_date_lable_cari, expiry_date_label, expiry_date_cari, offinleaves, expiry_date, msg_offin;
    String offin_leavename;
    /**
     * Same value as PICK_FILE_REQUEST; onActivityResult only reaches the camera branch when the
     * file-pick branch did not match.
     */
    final int RC_TAKE_PHOTO = 1;
    /**
     * Key of the chosen stretch option, parsed to an int. 100 hands the to date back to the user
     * and skips the forced full-day switch in getNo_ofdays. Any other key locks the to date to the
     * server's answer. It starts at 0, which behaves like any key other than 100.
     */
    int flex_id = 0;
    boolean company_settingb, alertb;
    String leaveTypeInformation = "";
    String balanceInformation = "";
    /**
     * Sent with every submission: "0" for a full day, "1" for the AM half and "2" for the PM half,
     * as set by the period and AM/PM switch listeners.
     */
    String day_meridian;
    TextView img_from_cal, img_to_cal, img_date_hrsapply_cal;
    private TextView img_date_mintsapply_cal;
    /**
     * ftype holds the functionality type of the selected leave type. 505 switches the form to
     * hours entry and 507 to minutes entry, and both change which date field submission uses.
     * nopay_ftype decides whether the balance row shows for leave id 11.
     */
    String nopay_ftype = "", ftype = "";
    /**
     * "1" for an hours type, "2" for a minutes type, empty for any other selected type. It keeps
     * "0" only until the first selection, and it is sent by sendingLeavetoserver.
     */
    String applied_type = "0";
    /**
     * Last balance string read by getNo_ofdays; it is logged after each type selection and copied
     * into txt_balance_number for every type but 6.
     */
    private String balance;
    /**
     * Offin balance from get_offinbalance; shown with Double's string form, so a balance of 2
     * appears as "2.0".
     */
    Double balance_;
    String fdate, tdate;
    String monthvalue = null, dayvalue = null;
    TextView txt_halfday, txt_fullday, txt_am, txt_pm;
    LinearLayout back_layout;
    String todate = "", fromdate = "";
    /**
     * Set to "1" or "0" only by emergencyLeave; otherwise they stay empty strings and are sent
     * as-is in both submission requests.
     */
    String company_setting = "";
    String alert = "";
    public static int count = 0;
    Uri fileUri;

    String[] choosegallery;
    /**
     * Passed as the "add" extra when a successful submission opens MainActivity.
     */
    String subclass = "leave";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply__leave);
        getSupportActionBar().hide();
        // The progress views are bound first because gettingEmployDetails, called before the rest
        // of the layout is bound, starts a request that shows and animates them.
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        // Option labels for both attach dialogs. The click handlers compare each label against
        // literal English and Chinese texts, so an entry that matches neither literal does nothing
        // when tapped.
        choosegallery = getResources().getStringArray(R.array.choosegallery);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar= findViewById(R.id.toolbar);
        }
        // Lifts every thread-policy check for the main thread, including network and disk access
        // on it.
        if (Build.VERSION.SDK_INT > 17) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The current year as four digits becomes the first value of years, so the first
        // leave-type fetch asks for this year's balances.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy",Locale.getDefault());
        String formattedDate = df.format(cal.getTime());
        years = formattedDate;

        /*Get from DataBase*/
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        // getempdetails returns a map keyed by empid, cmpid and cmpauth. These three values go
        // into every request this screen sends, so they must be loaded before gettingEmployDetails
        // starts the first one.
        HashMap<String, String> user = db.getempdetails();
        Log.d("empdetails", "" + user.get("empid"));
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");
        // The fetch runs asynchronously. Its callback fills type_spinner, which is bound further
        // down, and it reaches the main thread only after onCreate returns, so the spinner
        // reference is set by then.
        gettingEmployDetails();

        upload_layout = findViewById(R.id.upload_layout);
        hrs_Layout = findViewById(R.id.hrs_Layout);
        minutes_Layout = findViewById(R.id.minutes_Layout);
        date_Layout = findViewById(R.id.date_Layout);
        leaveperiod_linear = findViewById(R.id.leaveperiod_linear);
        text_offan = findViewById(R.id.text_offan);
        text_maternity = findViewById(R.id.text_maternity);
        line_offan = findViewById(R.id.line_offan);
        line_matnty = findViewById(R.id.line_matnty);
        exp_date_offan = findViewById(R.id.exp_date_offan);
        offan_rel = findViewById(R.id.offan_rel);
        maternity_rel = findViewById(R.id.maternity_rel);
        view_leaves_line = findViewById(R.id.view_leaves_line);
        rel_leave_period_fullday = findViewById(R.id.rel_leave_period_fullday);
        rel_leave_period_halfday = findViewById(R.id.rel_leave_period_halfday);

        textView = findViewById(R.id.textView);
        text_to = findViewById(R.id.text_to);
        text_type = findViewById(R.id.text_type);
        txt_no_of_hour = findViewById(R.id.txt_no_of_hour);
        txt_no_of_mints = findViewById(R.id.txt_no_of_mints);
        no_of_hour = findViewById(R.id.no_of_hour);
        textView_applydate = findViewById(R.id.textView_applydate);
        text_balance = findViewById(R.id.text_balance);
        txt_fullday = findViewById(R.id.txt_fullday);
        txt_halfday = findViewById(R.id.txt_halfday);
        txt_am = findViewById(R.id.txt_am);
        txt_pm = findViewById(R.id.txt_pm);
        txt_days = findViewById(R.id.txt_days);
        no_of_days = findViewById(R.id.no_of_days);
        card_view_upload = findViewById(R.id.card_view_upload);
        document_txt = findViewById(R.id.document_txt);
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/Arimo-Bold.ttf");
        sf_ui_regular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        sf_ui_bold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        txt_no_of_mints.setTypeface(sf_ui_regular);
        document_txt.setTypeface(sf_ui_regular);
        textView.setTypeface(sf_ui_regular);
        text_to.setTypeface(sf_ui_regular);
        txt_days.setTypeface(sf_ui_regular);
        no_of_hour.setTypeface(sf_ui_regular);
        text_type.setTypeface(sf_ui_regular);
        textView_applydate.setTypeface(sf_ui_regular);
        text_balance.setTypeface(sf_ui_regular);
        no_of_days.setTypeface(sf_ui_regular);
        txt_fullday.setTypeface(sf_ui_regular);
        txt_halfday.setTypeface(sf_ui_regular);
        document_txt.setTypeface(sf_ui_regular);
        txt_am.setTypeface(sf_ui_regular);
        txt_pm.setTypeface(sf_ui_regular);
        text_offan.setTypeface(sf_ui_regular);
        text_maternity.setTypeface(sf_ui_regular);
        text_remarks = findViewById(R.id.text_remarks);
        text_leave_peeriod = findViewById(R.id.text_leave_peeriod);
        date = findViewById(R.id.date);
        text_leave_type = findViewById(R.id.text_leave_type);
        leave_peeriod_half_day = findViewById(R.id.leave_peeriod_half_day);

        back_layout = findViewById(R.id.back_layout);
        view_leave_ = findViewById(R.id.view_leave_);
        date.setTypeface(sf_ui_bold);
        view_leave_.setTypeface(sf_ui_bold);
        text_remarks.setTypeface(sf_ui_bold);

        Typeface face_number = Typeface.createFromAsset(getAssets(), "fonts/RobotoMono-Medium.ttf");
        txt_from_date = findViewById(R.id.from_date);
        txt_to_date = findViewById(R.id.to_date);
        date_exp_offan = findViewById(R.id.date_exp_offan);

        txt_from_date.setTypeface(sf_ui_regular);
        txt_to_date.setTypeface(sf_ui_regular);
        date_exp_offan.setTypeface(face_number);
        text_leave_type.setTypeface(sf_ui_bold);
        text_leave_peeriod.setTypeface(sf_ui_bold);


        back = findViewById(R.id.back);
        Typeface face1 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(face1);

        img_from_cal = findViewById(R.id.img_from_cal);
        img_to_cal = findViewById(R.id.img_to_cal);
        img_date_hrsapply_cal = findViewById(R.id.img_date_hrsapply_cal);
        img_date_mintsapply_cal = findViewById(R.id.img_date_mintsapply_cal);

        text_exp_date_offan = findViewById(R.id.text_exp_date_offan);
        text_exp_date_offan.setTypeface(face);


        date_hrsapply  = findViewById(R.id.date_hrsapply);
        date_mintsapply= findViewById(R.id.date_mintsapply);

        img_from_cal.setTypeface(face1);
        img_to_cal.setTypeface(face1);
        img_date_hrsapply_cal.setTypeface(face1);
        img_date_mintsapply_cal.setTypeface(face1);

        rel_leave_period_pm = findViewById(R.id.rel_leave_period_pm);
        rel_available = findViewById(R.id.rel_available);
        exp_date_rel = findViewById(R.id.exp_date_rel);
        remarks = findViewById(R.id.remarks);
        // The first touch makes the remarks field focusable in touch mode; returning false lets
        // the EditText still handle that same touch normally.
        remarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                remarks.setFocusableInTouchMode(true);
                return false;
            }
        });


        attach = findViewById(R.id.document);
        type_spinner = findViewById(R.id.type_spinner);
        type_offan_spinner = findViewById(R.id.type_offan_spinner);
        maternity_spinner = findViewById(R.id.maternity_spinner);
        txt_balance_number = findViewById(R.id.txt_balance_number);
        txt_balance_number.setTypeface(sf_ui_regular);
        switchButton_fullday = findViewById(R.id.switchButton_fullday);
        switchButton_halfday = findViewById(R.id.switchButton_halfday);
        switchButton_am = findViewById(R.id.switchButton_am);
        switchButton_pm = findViewById(R.id.switchButton_pm);
        submitLeaveRequest = findViewById(R.id.submitLeaveRequest);









        if (android.os.Build.VERSION.SDK_INT > 17) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Both range fields and the single-day fields for hours and minutes start at today in
        // dd/MM/yyyy, the only format every parser in this class accepts.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date date_cur = new Date();
        String dateCurrent = dateFormat.format(date_cur);
        txt_from_date.setText(dateCurrent);
        txt_to_date.setText(dateCurrent);


        date_hrsapply.setText(dateCurrent);
        date_mintsapply.setText(dateCurrent);





        fdate = txt_from_date.getText().toString();
        tdate = txt_to_date.getText().toString();

        // setChecked runs before the listener below is attached, so no listener fires. The period
        // fields are set by hand here, and halfday_applied_no stays null until a period switch is
        // toggled.
        switchButton_fullday.setChecked(true);
        leavePeriodName = "Full Day";
        day_meridian = "0";


        // Acts only on checking. It clears the half-day switch, resets the period to full with
        // meridian "0" and re-fetches the day count. Unchecking full day by hand triggers nothing
        // here.
        switchButton_fullday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchButton_halfday.setChecked(false);
                    leavePeriodName = "Full Day";
                    day_meridian = "0";
                    halfday_applied_no = "0";
                    getNo_ofdays();
                }
            }
        });


        // A half day is only allowed for a single date. On success the AM/PM row appears with AM
        // preselected and the count is re-fetched with halfday_applied_no "1". Otherwise the
        // switches revert to full day with a toast.
        switchButton_halfday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String fromDate = txt_from_date.getText().toString().trim();
                    String toCates = txt_to_date.getText().toString().trim();
                    // Needs both date fields to hold the same non-empty text; two different dates,
                    // even one day apart, fail the check.
                    if (fromDate.equalsIgnoreCase(toCates) && txt_from_date.getText().toString().trim().length() != 0 && txt_from_date.getText() != null) {
                        leavePeriodName = "Half Day";
                        day_meridian = "1";
                        halfday_applied_no = "1";
                        switchButton_fullday.setChecked(false);
                        leave_peeriod_half_day.setVisibility(View.VISIBLE);
                        switchButton_am.setChecked(true);
                        switchButton_pm.setChecked(false);
                        getNo_ofdays();
                    } else {
                        // Checking full day fires its own listener, which also re-fetches the
                        // count. Unchecking half day re-enters this listener's else branch, which
                        // hides the AM/PM row.
                        switchButton_fullday.setChecked(true);
                        switchButton_halfday.setChecked(false);
                        leavePeriodName = "Full Day";
                        day_meridian = "0";
                        halfday_applied_no = "0";
                        getNo_ofdays();
                        Toast.makeText(Apply_Leave.this, "Dates are not matching, Please select same dates", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Turning half day off hides the AM/PM row and turns full day back on; that
                    // full-day listener resets meridian to "0" and re-fetches the count.
                    switchButton_halfday.setChecked(false);
                    leave_peeriod_half_day.setVisibility(View.GONE);
                    switchButton_fullday.setChecked(true);
                }
            }
        });

        // The AM and PM switches keep one of the two on: unchecking either one checks the other.
        // The listener of the switch that ends up checked then sets day_meridian to "1" for AM or
        // "2" for PM.
        switchButton_am.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchButton_pm.setChecked(false);
                    day_meridian = "1";
                } else {
                    switchButton_pm.setChecked(true);
                }
            }
        });
        switchButton_pm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switchButton_am.setChecked(false);
                    day_meridian = "2";
                } else {
                    switchButton_am.setChecked(true);
                }
            }
        });

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Opens the document picker with ACTION_OPEN_DOCUMENT limited to openable items of any
        // MIME type. The pick comes back through onActivityResult under PICK_FILE_REQUEST, and the
        // camera option goes through the permission flow in getLocation.
        card_view_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Leave.this);
                builder.setTitle(getResources().getString((R.string.SelectOption)));
                builder.setItems(choosegallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (choosegallery[which].equals("Choose from Gallery") || choosegallery[which].equals("从图库中选择")) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("*/*");
                            intent.putExtra(android.provider.DocumentsContract.EXTRA_INITIAL_URI, Environment.DIRECTORY_DOWNLOADS);
                            Intent intent1 = Intent.createChooser(intent, "Choose a file");
                            startActivityForResult(intent1, PICK_FILE_REQUEST);
                        } else if (choosegallery[which].equals("Take Photo") || choosegallery[which].equals("拍照")) {
                            // Without a camera feature the device only gets a toast. Otherwise
                            // getLocation checks permissions and opens the camera once camera
                            // permission is held.
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                            } else {
                                getLocation();
                            }
                        }
                    }
                });
                builder.show();
            }
        });



        // Each date field and its calendar icon open the same picker; the hours and minutes
        // apply-date icons both open gettingapplyDate.
        txt_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettingFromDate();
            }
        });
        img_date_hrsapply_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingapplyDate();
            }
        });
        img_date_mintsapply_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingapplyDate();
            }
        });


        img_from_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingFromDate();
            }
        });

        txt_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingToDate();
            }
        });

        img_to_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingToDate();
            }
        });

        // Fires on each type selection, including one made programmatically after a new adapter is
        // set. It reshapes the form for the chosen type, starts any extra fetches, and always ends
        // with a day-count request.
        type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // ftype and applied_type are reset first, so the branches below start from neutral
                // values before the new type's values are read.
                ftype = "0";
                applied_type = "";


                // The position indexes the five parallel lists filled by getleaveDetails_offin. A
                // list shorter than the adapter would throw here, so the lists must stay aligned
                // with leaveTypeName.
                leaveName = leaveTypeName.get(position);
                leaveId = leaveTypeId.get(position);
                ftype = leaveTypefunction.get(position);
                nopay_ftype = noPayFunctionalitylist.get(position);
                available_count_list.get(position).toString();


                // Offin and stretch lists from a previous type are emptied before getOffinLeaves
                // or getStretch_Details appends fresh entries.
                offinleaveName.clear();
                offinleaveids.clear();
                expiredateshow.clear();
                expiredatearray.clear();
                maternityleavestrectchlist.clear();
                maternityleaveids.clear();



                String abtype = leaveId;
                // Selecting leave id 2 shows a reminder whose text depends on whether ids 13 and 6
                // are among the loaded types: both, only 13, or only 6. With neither present, no
                // reminder appears.
                if (abtype.equalsIgnoreCase("2")) {
                    if (leaveTypeId.contains("13") && leaveTypeId.contains("6")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Leave.this);
                        builder.setTitle("Reminder");
                        builder.setMessage(getResources().getString(R.string.carryfordofflin));
                        builder.setPositiveButton("Cancel", null);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else if (leaveTypeId.contains("13")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Leave.this);
                        builder.setTitle("Reminder");
                        builder.setMessage(getResources().getString(R.string.onlycarriford));
                        builder.setPositiveButton("Cancel", null);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else if (leaveTypeId.contains("6")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Leave.this);
                        builder.setTitle("Reminder");
                        builder.setMessage(getResources().getString(R.string.onlyOffinlieu));
                        builder.setPositiveButton("Cancel", null);
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                }

                // Type 505 hides the period and date range, shows hours entry with an hours
                // balance label, and sets applied_type "1". The upload row ends up visible because
                // the second visibility call wins.
                if (ftype.equalsIgnoreCase("505")) {
                    applied_type = "1";
                    leaveperiod_linear.setVisibility(View.GONE);
                    date_Layout.setVisibility(View.GONE);
                    hrs_Layout.setVisibility(View.VISIBLE);
                    upload_layout.setVisibility(View.GONE);
                    minutes_Layout.setVisibility(View.GONE);
                    text_balance.setText(getResources().getString(R.string.blshours));
                    upload_layout.setVisibility(View.VISIBLE);

                } else if (ftype.equalsIgnoreCase("507")) {
                    applied_type = "2";
                    leaveperiod_linear.setVisibility(View.GONE);
                    date_Layout.setVisibility(View.GONE);
                    minutes_Layout.setVisibility(View.VISIBLE);
                    upload_layout.setVisibility(View.GONE);
                    hrs_Layout.setVisibility(View.GONE);
                    text_balance.setText(getResources().getString(R.string.blsmints));
                    upload_layout.setVisibility(View.VISIBLE);

                } else {
                    // Every other type shows the period switches and the from/to range, with the
                    // general balance label.
                    leaveperiod_linear.setVisibility(View.VISIBLE);
                    hrs_Layout.setVisibility(View.GONE);
                    minutes_Layout.setVisibility(View.GONE);
                    upload_layout.setVisibility(View.VISIBLE);
                    text_balance.setText(R.string.leave_available);
                    date_Layout.setVisibility(View.VISIBLE);
                }
                // The checks run in order: leaveId 6, ftype 6, ftype 4, then leaveId 4. A type
                // matching an earlier test never reaches a later one. Both 6 cases show the offan
                // row and load its entries, and both 4 cases show the maternity row and load
                // stretch options.
                if (leaveId.equalsIgnoreCase("6")) {
                    line_offan.setVisibility(View.VISIBLE);
                    offan_rel.setVisibility(View.VISIBLE);
                    line_matnty.setVisibility(View.GONE);
                    maternity_rel.setVisibility(View.GONE);
                    img_to_cal.setClickable(true);
                    txt_to_date.setEnabled(true);
                    getOffinLeaves();
                } else if (ftype.equalsIgnoreCase("6")) {

                    line_offan.setVisibility(View.VISIBLE);
                    offan_rel.setVisibility(View.VISIBLE);
                    line_matnty.setVisibility(View.GONE);
                    maternity_rel.setVisibility(View.GONE);
                    img_to_cal.setClickable(true);
                    txt_to_date.setEnabled(true);
                    getOffinLeaves();
                } else if (ftype.equalsIgnoreCase("4")) {
                    leaveperiod_linear.setVisibility(View.GONE);
                    line_matnty.setVisibility(View.VISIBLE);
                    maternity_rel.setVisibility(View.VISIBLE);
                    line_offan.setVisibility(View.GONE);
                    offan_rel.setVisibility(View.GONE);

                    img_to_cal.setClickable(false);

                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    getStretch_Details();
                } else if (leaveId.equalsIgnoreCase("4")) {
                    leaveperiod_linear.setVisibility(View.GONE);
                    line_matnty.setVisibility(View.VISIBLE);
                    maternity_rel.setVisibility(View.VISIBLE);
                    line_offan.setVisibility(View.GONE);
                    offan_rel.setVisibility(View.GONE);
                    img_to_cal.setClickable(false);
                    getStretch_Details();

                } else {
                    // Types without sub-options hide the offan, maternity and expiry rows and give
                    // the to date back to the user.
                    line_offan.setVisibility(View.GONE);
                    offan_rel.setVisibility(View.GONE);
                    exp_date_offan.setVisibility(View.GONE);
                    exp_date_rel.setVisibility(View.GONE);
                    line_matnty.setVisibility(View.GONE);
                    maternity_rel.setVisibility(View.GONE);
                    img_to_cal.setClickable(true);
                    txt_to_date.setEnabled(true);

                }

                // The available-balance row is hidden for leave id 5, and for leave id 11 when its
                // no-pay flag is "1"; every other type shows it.
                if (leaveId.equalsIgnoreCase("5")) {
                    rel_available.setVisibility(View.GONE);
                } else if (leaveId.equalsIgnoreCase("11")) {
                    if (nopay_ftype.equalsIgnoreCase("1")) {
                        rel_available.setVisibility(View.GONE);
                    } else {
                        rel_available.setVisibility(View.VISIBLE);
                    }
                } else {
                    rel_available.setVisibility(View.VISIBLE);
                }
                // Leave id 7 hides the period and offan rows and resets the to date to today. The
                // submit and from-date paths still read that field.
                if (leaveId.equalsIgnoreCase("7")) {
                    leaveperiod_linear.setVisibility(View.GONE);
                    line_offan.setVisibility(View.GONE);
                    offan_rel.setVisibility(View.GONE);
                    img_to_cal.setClickable(true);
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    // Day and month are zero-padded to two digits: day 7 becomes "07". Calendar
                    // months are zero-based, so index 0 becomes month "01".
                    if (mDay < 10) {
                        dayvalue = "0" + mDay;
                    } else {
                        dayvalue = String.valueOf(mDay);
                    }
                    int month = mMonth + 1;

                    if (month < 10) {
                        monthvalue = "0" + month;
                    } else {
                        monthvalue = String.valueOf(mMonth + 1);
                    }

                    txt_to_date.setText(dayvalue + "/" + monthvalue + "/" + mYear);
                }

                // Runs after the layout changes so the count and balance are fetched for the new
                // leaveId with whatever dates are on screen.
                getNo_ofdays();

                Log.d("balance", "" + balance);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Selecting an offin entry stores its name, id and expiry date, fetches that entry's
        // balance, and shows or hides the expiry row.
        type_offan_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                offin_leavename = parent.getItemAtPosition(position).toString();
                // Reads by the same position from expiredatearray and expiredateshow, which
                // getOffinLeaves fills in step with the spinner's name list.
                expiry_date = expiredatearray.get(position);
                // With no ids loaded the id is cleared and no balance request is sent.
                if (offinleaveids.size() > 0) {
                    offin_leaveid = offinleaveids.get(position);
                    get_offinbalance();
                } else {
                    offin_leaveid = "";
                }
                String r = expiredateshow.get(position);
                // A label of "show" can reveal the expiry row with this entry's date; any other
                // label hides the row.
                if (r.equalsIgnoreCase("show")) {
                    if (expiry_date.equalsIgnoreCase("0000-00-00")) {

                    } else {
                        exp_date_offan.setVisibility(View.VISIBLE);
                        exp_date_rel.setVisibility(View.VISIBLE);
                        date_exp_offan.setText(expiry_date);
                    }

                } else {
                    exp_date_offan.setVisibility(View.GONE);
                    exp_date_rel.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selecting a stretch option stores its key as maternity_id and flex_id, then either frees
        // the to date (key 100) or asks the server for it.
        maternity_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                maternity_leavename = parent.getItemAtPosition(position).toString();
                maternity_id = maternityleaveids.get(position);
                String flex_idd = maternityleaveids.get(position);
                // The key must be an integer string; nothing in this listener catches a
                // NumberFormatException.
                flex_id = Integer.parseInt(flex_idd);
                // Key 100 restores manual to-date entry, shows the period switches, resets the to
                // date to today, and sends "100" as maternity_leavename in the day-count request.
                if (flex_id == 100) {
                    leaveperiod_linear.setVisibility(View.VISIBLE);
                    img_to_cal.setClickable(true);
                    txt_to_date.setEnabled(true);
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);

                    if (mDay < 10) {
                        dayvalue = "0" + mDay;
                    } else {
                        dayvalue = String.valueOf(mDay);
                    }
                    int month = mMonth + 1;

                    if (month < 10) {
                        monthvalue = "0" + month;
                    } else {
                        monthvalue = String.valueOf(mMonth + 1);
                    }
                    txt_to_date.setText(dayvalue + "/" + monthvalue + "/" + mYear);

                    maternity_leavename = "100";
                    getNo_ofdays();
                } else {
                    // Any other key locks the to-date field and icon. getStretch_Todate fills the
                    // to date from the server, and getNo_ofdays requests the count with the label
                    // of the chosen option.
                    img_to_cal.setClickable(false);
                    txt_to_date.setEnabled(false);
                    getStretch_Todate();
                    getNo_ofdays();
                    leaveperiod_linear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same option dialog as the upload card, but the gallery option uses ACTION_GET_CONTENT.
        // Its result arrives under the same PICK_FILE_REQUEST code.
        attach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Apply_Leave.this);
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
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(),
                                        "Sorry! Your device doesn't support camera",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                getLocation();
                            }
                        }
                    }
                });
                builder.show();
            }
        });


        // Submission chain: field checks here, then checkingDateValues, checkingHalfDay and
        // fileAttachedValue. That last step chooses the emergency check, the multipart upload or
        // the JSON request. Any exception along the way ends in the generic fields toast.
        submitLeaveRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String abtype = leaveId;
                    // All five must be non-empty: leaveId, both dates, the balance text and the
                    // period name. A balance field that no response has filled blocks submission
                    // even for the 505 and 507 types.
                    if (abtype != null && abtype.trim().length() != 0 &&
                            txt_from_date.getText() != null && txt_from_date.getText().toString().trim().length() != 0 &&
                            txt_to_date.getText() != null && txt_to_date.getText().toString().trim().length() != 0 &&
                            txt_balance_number.getText() != null && txt_balance_number.getText().toString().trim().length() != 0 &&
                            leavePeriodName != null && leavePeriodName.trim().length() != 0) {
                        // Hours and minutes are rejected only when the text is exactly "0" or
                        // empty. "00" or "1" passes on to the date checks.
                        if (ftype.equalsIgnoreCase("505")) {

                            String hours = txt_no_of_hour.getText().toString();
                            if (hours.equalsIgnoreCase("0") || hours.equalsIgnoreCase("")) {
                                Toast.makeText(Apply_Leave.this, "Please enter hours", Toast.LENGTH_SHORT).show();
                            } else {
                                checkingDateValues();
                            }
                        } else if (ftype.equalsIgnoreCase("507")) {
                            String mintss = txt_no_of_mints.getText().toString();
                            if (mintss.equalsIgnoreCase("0") || mintss.equalsIgnoreCase("")) {
                                Toast.makeText(Apply_Leave.this, "Please enter minutes ", Toast.LENGTH_SHORT).show();
                            } else {
                                checkingDateValues();
                            }
                        } else if (leaveId.equalsIgnoreCase("5")) {
                            checkingDateValues();
                        } else if (leaveId.equalsIgnoreCase("11")) {
                            checkingDateValues();
                        } else if (Double.valueOf(txt_balance_number.getText().toString()) > 0) {
                            checkingDateValues();
                        } else {
                            Toast.makeText(Apply_Leave.this, "There is no leave balance available to apply, Please change to another leave type", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Apply_Leave.this, "Please check your fields", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Apply_Leave.this, "Please check your fields", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs after all listeners are attached; no spinner callback can run before onCreate
        // returns, so each request that sends flag gets "0".
        flag = "0";
    }
    /**
     * Shows the available balance. getNo_ofdays writes it for every type but 6, get_offinbalance
     * writes it for offin entries, and the submit check reads it.
     */
    private TextView txt_balance_number;

    /**
     * Starts the leave-type fetch only when DateFormat.networkCondition reports a connection.
     * Otherwise the type spinner stays empty, leaveId is never set, and submit fails validation.
     */
    public void gettingEmployDetails() {
        try {
            boolean connection = DateFormat.networkCondition(Apply_Leave.this);
            if (connection) {
                getleaveDetails_offin();

            } else {
                Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests storage and location permissions when neither of each pair is held, then the camera
     * permission. The camera opens only when camera permission is already granted; otherwise
     * onRequestPermissionsResult re-enters this method after the user answers.
     */
    void getLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Apply_Leave.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Apply_Leave.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Apply_Leave.this, new String[]{android.Manifest.permission.CAMERA}, MY_REQUEST_PERMISSIONS);
        } else {
            captureImage();
        }
    }

    /**
     * Creates the target file and hands its URI to the camera app with EXTRA_OUTPUT, so the photo
     * is written to mPhotoFile, not returned in the result Intent.
     */
    private void captureImage() {
        try {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Nothing happens when no installed app handles ACTION_IMAGE_CAPTURE.
            if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                photoUri = null;
                try {
                    // If file creation throws, mPhotoFile keeps its previous value, and only a
                    // null file skips launching the camera.
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ignored) {
                }

                if (mPhotoFile != null) {
                    // From API 23 the file is shared through the FileProvider with authority
                    // packageName + ".provider", which must match a provider declared for the app.
                    // Older versions pass a plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        photoUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", mPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }
                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Grants the camera app access to the provider URI for this request.
                    takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePhotoIntent, RC_TAKE_PHOTO);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All permission requests share MY_REQUEST_PERMISSIONS. Only the first result of the array is
     * checked, and a grant there re-runs getLocation, which asks again for anything still missing
     * or opens the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_REQUEST_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();

            }
        }
    }

    /**
     * Opens a date picker seeded from the from-date field. The chosen date rewrites the range, may
     * fetch a stretch to date, always re-fetches the day count, and reloads leave types when the
     * year changes.
     */
    private void gettingFromDate() {
        try {
            // Seeding parses dd/MM/yyyy by splitting on "/": text 05/03/ plus a year gives day 5,
            // month index 2 and that year. Text in any other shape throws into the outer catch,
            // and no picker opens.
            if (txt_from_date.getText() != null && txt_from_date.getText().toString().trim().length() != 0) {
                String bdate = txt_from_date.getText().toString();
                String[] split = bdate.split("/");
                mDay = Integer.parseInt(split[0]);
                mMonth = Integer.parseInt(split[1]) - 1;
                mYear = Integer.parseInt(split[2]);
            } else {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }


            final DatePickerDialog dateDialog = new DatePickerDialog(Apply_Leave.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            from_month = String.valueOf(dayOfMonth);
                            String fdate = null;
                            // Builds dd/MM/yyyy by zero-padding single-digit parts: dayOfMonth 5
                            // with monthOfYear 2 gives "05/03/" plus the year, since monthOfYear
                            // is zero-based.
                            if (String.valueOf(monthOfYear + 1).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    fdate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    fdate = "0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    fdate = dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    fdate = "0" + dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                }
                            }
                            try {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

                                Date fromDate = dateFormat.parse(fdate);

                                // A from date after the current to date drags the to date along,
                                // so the range never starts after it ends.
                                Date toDate =  dateFormat.parse(txt_to_date.getText().toString());
                                if(fromDate.getTime() > toDate.getTime()){
                                    txt_to_date.setText(fdate);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            txt_from_date.setText(fdate);
                            SharedPreferences dd = getSharedPreferences("datepicker", MODE_PRIVATE);
                            dd.edit().putString("from_date", "" + dayOfMonth);

                            // For leave id 4 with a stretch option other than 100, the to date is
                            // recomputed by the server from the new from date.
                            if ("4".equalsIgnoreCase(leaveId) && flex_id != 100) {
                                getStretch_Todate();
                            }

                            // Leave id 6 is limited to one day, so the to date is set equal to the
                            // from date.
                            if ("6".equalsIgnoreCase(leaveId)) {
                                txt_to_date.setText(fdate);
                            }

                            getNo_ofdays();

                            // Picking a date in another year reloads the type list for that year.
                            // Three of the parallel lists are cleared here and
                            // getleaveDetails_offin clears the other two.
                            if (Integer.parseInt(years) != year) {
                                leaveTypeName.clear();
                                leaveTypeId.clear();
                                available_count_list.clear();
                                years = String.valueOf(year);
                                getleaveDetails_offin();
                            }

                        }
                    }, mYear, mMonth, mDay);
            dateDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a date picker for the to date. The chosen date is kept no earlier than the from date,
     * then the day count is re-fetched, and types other than 4 and 7 reload their list when the
     * year changes.
     */
    private void gettingToDate() {
        try {


            // The picker's starting day, month and year are parsed from the from-date field's
            // dd/MM/yyyy text whenever the to-date field is non-empty.
            if (txt_to_date.getText() != null && txt_to_date.getText().toString().trim().length() != 0) {
                String bdate = txt_from_date.getText().toString();
                String[] split = bdate.split("/");
                mDay = Integer.parseInt(split[0]);
                mMonth = Integer.parseInt(split[1]) - 1;
                mYear = Integer.parseInt(split[2]);
            } else {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }

            final DatePickerDialog dateDialog = new DatePickerDialog(Apply_Leave.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String tdate = "";
                            if (String.valueOf(monthOfYear + 1).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    tdate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    tdate = "0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    tdate = dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    tdate = "0" + dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                }
                            }
                            try {

                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                Date fromDate = dateFormat.parse(txt_from_date.getText().toString());
                                Date toDate =  dateFormat.parse(tdate);
                                // A to date before the from date pulls the from date back to it,
                                // so the range stays ordered.
                                if(fromDate.getTime() > toDate.getTime()){
                                       txt_from_date.setText(tdate);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            txt_to_date.setText(tdate);
                            SharedPreferences dd = getSharedPreferences("datepicker", MODE_PRIVATE);
                            dd.edit().putString("todate_date", "" + dayOfMonth);
                            // Leave id 6 covers one day, so the from date follows the picked to
                            // date.
                            if (leaveId.equalsIgnoreCase("6")) {
                                txt_from_date.setText(tdate);
                            }

                            getNo_ofdays();
                            // Leave ids 7 and 4 never reload the type list from a to-date pick,
                            // whatever year is chosen.
                            if (!leaveId.equalsIgnoreCase("7")) {

                            if (Integer.parseInt(years) != year) {
                                if(!leaveId.equalsIgnoreCase("4")) {
                                    leaveTypeName.clear();
                                    leaveTypeId.clear();
                                    available_count_list.clear();
                                    years = String.valueOf(year);
                                    getleaveDetails_offin();
                                }
                            }
                        }
                        }
                    }, mYear, mMonth, mDay);

            // Except for leave id 7 or stretch option 100, the picker cannot go past the last day
            // of mYear. Calendar months are zero-based, so 11 is December.
            if (flex_id != 100 && !leaveId.equalsIgnoreCase("7")) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(mYear, 11, 31);
                dateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                dateDialog.show();
            }
                dateDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Date picker for the single day used by hours and minutes types. It is seeded from the
     * from-date field and capped at the end of that year, and it writes the chosen date into both
     * apply-date fields.
     */
    private void gettingapplyDate() {
        try {
            if (txt_from_date.getText() != null && txt_from_date.getText().toString().trim().length() != 0) {
                String bdate = txt_from_date.getText().toString();
                String[] split = bdate.split("/");
                mDay = Integer.parseInt(split[0]);
                mMonth = Integer.parseInt(split[1]) - 1;
                mYear = Integer.parseInt(split[2]);
           } else {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
            final DatePickerDialog dateDialog = new DatePickerDialog(Apply_Leave.this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            from_month = String.valueOf(dayOfMonth);
                            String fdate = null;
                            if (String.valueOf(monthOfYear + 1).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    fdate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    fdate = "0" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                }
                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    fdate = dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                } else {
                                    fdate = "0" + dayOfMonth + "/" + "0" + (monthOfYear + 1) + "/" + year;
                                }
                            }


                            // Both fields get the same date, so whichever of the hours or minutes
                            // layouts is visible submits it; sendingLeavetoserver copies it into
                            // the range fields.
                            date_hrsapply.setText(fdate);
                            date_mintsapply.setText(fdate);
                        }
                    }, mYear, mMonth, mDay);

            Calendar calendar = Calendar.getInstance();
            calendar.set(mYear, 11, 31);
            dateDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            dateDialog.show();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles a picked file or a taken photo, storing its path in selectedFilePath and showing its
     * name. Oversized images are compressed and unsupported formats rejected with a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file pick needs RESULT_OK and an Intent with a data URI. A camera result usually has
        // no data URI, so it falls through to the RC_TAKE_PHOTO branch.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                String path = null;
                // A URI that FilePath.getPath cannot resolve yields null, and the pick is silently
                // ignored.
                path = FilePath.getPath(Apply_Leave.this, data.getData());
                if (path != null) {
                    File filed = new File(path);
                    String folder = filed.getName();
                    // The name is split on every dot and any segment may match: "scan.final.PNG"
                    // gives "scan", "final", "PNG", and the last one marks it as an image.
                    String[] spl_type = folder.split("\\.", 0);
                    boolean isImage = false;
                    for (int i = 0; i < spl_type.length; i++) {
                        if (spl_type[i].equalsIgnoreCase("jpg") || spl_type[i].equalsIgnoreCase("png") || spl_type[i].equalsIgnoreCase("jpeg") || spl_type[i].equalsIgnoreCase("tif") || spl_type[i].equalsIgnoreCase("gif") || spl_type[i].equalsIgnoreCase("JPG") || spl_type[i].equalsIgnoreCase("PNG") || spl_type[i].equalsIgnoreCase("JPEG")) {
                            isImage = true;
                            break;
                        }
                    }
                    if (isImage) {
                        // The format check reports through the static CommanUtils.attach_boolean,
                        // which is read right after checkattachments runs.
                        selectedFilePath = FilePath.getPath(Apply_Leave.this, data.getData());
                        if (selectedFilePath != null) {
                            CommanUtils attachment = new CommanUtils();
                            attachment.checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean) {
                                File filed_image = new File(selectedFilePath);
                                // The size is counted in whole kilobytes: a 3,145,728-byte file
                                // gives 3072, above 2048, so the image is compressed and
                                // selectedFilePath takes the returned path.
                                int imgSize = Integer.parseInt(String.valueOf(filed_image.length() / 1024));
                                if (imgSize > 2048) {
                                    selectedFilePath = CommonUtils.compressImage(selectedFilePath,Apply_Leave.this);
                                }
                                   Log.d("filepath", filed_image.getName());

                                // A name containing a comma is not shown, and the attachment label
                                // is cleared with a warning toast.
                                if (filed_image.getName().contains(",")) {
                                    Toast toast = Toast.makeText(this, getResources().getText(R.string.commactoast) + "", Toast.LENGTH_LONG);
                                    View view = toast.getView();
                                    view.setPadding(10, 10, 10, 10);
                                    view.setBackgroundResource(R.color.colorPrimaryDark);
                                    TextView text = view.findViewById(android.R.id.message);
                                    text.setTextColor(Color.parseColor("#FFFFFF"));
                                    text.setTextSize(16);
                                    toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                    toast.show();
                                    document_txt.setText("");
                                } else {
                                    document_txt.setText(String.valueOf(filed_image.getName()));
                                }
                            } else {
                                // Files failing the format check get a toast listing the allowed
                                // formats; the label keeps its previous text.
                                Toast toast =
                                        Toast.makeText(Apply_Leave.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View contactView = toast.getView();
                                contactView.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView textView = (TextView) contactView.findViewById(android.R.id.message);
                                toast.show();
                            }
                        } else {
                            document_txt.setText(selectedFilePath);
                        }
                    } else {
                        // Other documents are not compressed. A path with spaces is swapped for
                        // its underscored form only when that file exists: "/x/my doc.pdf" becomes
                        // "/x/my_doc.pdf" if that file is present.
                        selectedFilePath = FilePath.getPath(Apply_Leave.this, data.getData());
                        if (selectedFilePath.contains(" ") && new File(selectedFilePath.replaceAll(" ", "_")).exists()) {
                            String s = selectedFilePath.replaceAll(" ", "_");
                            selectedFilePath = s;
                        }
                        if (selectedFilePath != null) {
                            CommanUtils attachment = new CommanUtils();
                            attachment.checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean) {
                                File filed_image = new File(selectedFilePath);
                                Log.d("filepath", filed_image.getName());
                              if (filed_image.getName().contains(",")) {
                                    Toast toast = Toast.makeText(this, getResources().getText(R.string.commactoast) + "", Toast.LENGTH_LONG);
                                    View view = toast.getView();
                                    view.setPadding(10, 10, 10, 10);
                                    view.setBackgroundResource(R.color.colorPrimaryDark);

                                    TextView text = view.findViewById(android.R.id.message);
                                    text.setTextColor(Color.parseColor("#FFFFFF"));
                                    text.setTextSize(16);
                                    toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                                    toast.show();
                                    document_txt.setText("");
                                } else {
                                    document_txt.setText(String.valueOf(filed_image.getName()));
                                }
                            } else {
                                Toast toast =
                                        Toast.makeText(Apply_Leave.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View contactView = toast.getView();
                                contactView.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView textView = (TextView) contactView.findViewById(android.R.id.message);
                                toast.show();
                            }
                        } else {
                            document_txt.setText(selectedFilePath);
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("catch", "" + e);
                e.printStackTrace();
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK){
            try {
                if (photoUri != null){
                    selectedFilePath = mPhotoFile.toString();
                    File file_name = new File(selectedFilePath);
                    // Photos above 2048 KB are compressed; the label still shows the captured
                    // file's name while selectedFilePath holds the path compressImage returned.
                    int imgSize = Integer.parseInt(String.valueOf(file_name.length() / 1024));
                    if (imgSize > 2048) {
                       selectedFilePath = CommonUtils.compressImage(selectedFilePath,Apply_Leave.this);
                    }
                    document_txt.setText(String.valueOf(file_name.getName()));
                }else {
                   Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Last step before sending. With an attachment it enforces the size limit and routes leave id
     * 2 through emergencyLeave, everything else to the multipart upload. Without one it sends
     * JSON, again routing leave id 2 through emergencyLeave.
     */
    private void fileAttachedValue() {
        try {
            if (selectedFilePath != null && selectedFilePath.trim().length() != 0) {
                File file_attach_name = new File(selectedFilePath);
                int img_size = Integer.parseInt(String.valueOf(file_attach_name.length() / 1024));
                // The limit is in whole kilobytes: a file of 2,097,151 bytes counts as 2047 and
                // passes, while 2,097,152 bytes counts as 2048 and is refused.
                if (img_size < 2048) {
                    if (leaveId.equalsIgnoreCase("2")) {
                        emergencyLeave();
                    } else {
                        upLoadFileToServer();
                    }
                } else {
                    Toast.makeText(this, "File size should be less than 2mb", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Without a file, the 505 and 507 checks come before the leave id 2 check, so an
                // hours or minutes type is sent directly even when its id is 2.
                if (ftype.equalsIgnoreCase("505")) {
                    sendingLeavetoserver();

                } else if (ftype.equalsIgnoreCase("507")) {
                    sendingLeavetoserver();

                } else if (leaveId.equalsIgnoreCase("2")) {
                    emergencyLeave();
                } else {
                    sendingLeavetoserver();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks FEATURE_CAMERA through the package manager and reports false if that lookup throws.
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
     * Sends the request with the attachment as multipart form data and returns to MainActivity on
     * success. It blocks touches while the request runs, and every exit path re-enables them.
     */
    public void upLoadFileToServer() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50 seconds with deceleration, to show activity, not
        // real progress.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Touch input stays off until enableWindow runs in the success, error, failure or
        // exception path.
        disbleWindow();
        try {
            // A separate Retrofit instance is built on the base URL read from RetrofitClient,
            // after getInstance has been called.
            RetrofitClient.getInstance();
            String baseURL = RetrofitClient.baseURL;
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            APIService getResponse = retrofit.create(APIService.class);
            RequestBody empId = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody fromdDate = RequestBody.create(MediaType.parse("multipart/form-data"), txt_from_date.getText().toString());
            RequestBody toDate = RequestBody.create(MediaType.parse("multipart/form-data"), txt_to_date.getText().toString());
            RequestBody leaveid = RequestBody.create(MediaType.parse("multipart/form-data"), leaveId);
            // The part named Valid_date carries the remarks text.
            RequestBody Valid_date = RequestBody.create(MediaType.parse("multipart/form-data"), remarks.getText().toString());
            RequestBody compId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody leavePeriod = RequestBody.create(MediaType.parse("multipart/form-data"), leavePeriodName);
            RequestBody authKeys = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody Ipadd = RequestBody.create(MediaType.parse("multipart/form-data"), "Android");
            RequestBody dayMeridian = RequestBody.create(MediaType.parse("multipart/form-data"), day_meridian);
            RequestBody matternyid = RequestBody.create(MediaType.parse("multipart/form-data"), maternity_id);
            RequestBody offinid = RequestBody.create(MediaType.parse("multipart/form-data"), offin_leaveid);
            RequestBody setting = RequestBody.create(MediaType.parse("multipart/form-data"), company_setting);
            RequestBody alert_status = RequestBody.create(MediaType.parse("multipart/form-data"), alert);

            File filed = new File(selectedFilePath);
            RequestBody leaveDoc = RequestBody.create(MediaType.parse("multipart/form-data"), filed);
            MultipartBody.Part leaveDoc_ = MultipartBody.Part.createFormData("leaveDoc", filed.getName(), leaveDoc);
            // Arguments are positional and must follow the parameter order of
            // APIService.applyleavewithfile: the offin id comes before the maternity id, and the
            // file part comes last.
            Call<JsonObject> call = getResponse.applyleavewithfile(empId, fromdDate, toDate, leaveid, Valid_date, compId, leavePeriod, authKeys, Ipadd, dayMeridian, offinid, matternyid, setting,
                    alert_status, leaveDoc_);

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A null body throws here and ends in the "Network Issue" toast, while the
                        // window is re-enabled.
                        String strRes = response.body().toString();
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(strRes);
                        String sCode = jsonObject.getString("code");
                        String sStatus = jsonObject.getString("status");
                        String sMessage = jsonObject.getString("message");
                        // Success needs the string code "200" and status "success", both compared
                        // case-insensitively; any other pair shows the server's message.
                        if (sCode.equalsIgnoreCase("200") && sStatus.equalsIgnoreCase("success")) {
                            enableWindow();
                            Toast.makeText(getApplicationContext(), sMessage + "", Toast.LENGTH_SHORT).show();
                            // FLAG_ACTIVITY_NEW_TASK with the "add" extra opens MainActivity; this
                            // activity is not finished here.
                            Intent intent = new Intent(Apply_Leave.this, MainActivity.class);
                            intent.putExtra("add", subclass);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            enableWindow();
                            Toast.makeText(getApplicationContext(), sMessage + "", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        enableWindow();
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            enableWindow();
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Sends the request without a file as a JSON model. It uses the same progress, touch-blocking
     * and success handling as upLoadFileToServer.
     */
    public void sendingLeavetoserver() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        disbleWindow();
        try {
              String hours = txt_no_of_hour.getText().toString();
              String mintss = txt_no_of_mints.getText().toString();

            // Hours and minutes types use a single apply date: it is copied into both range fields
            // before the model reads them, so the request covers that one day.
            if(ftype.equalsIgnoreCase("505")){
                String applyDate = date_hrsapply.getText().toString();
                txt_from_date.setText(applyDate);
                txt_to_date.setText(applyDate);

            }

            if(ftype.equalsIgnoreCase("507")){
                String applyDate = date_mintsapply.getText().toString();
                txt_from_date.setText(applyDate);
                txt_to_date.setText(applyDate);

            }
            // The model carries both period fields, the emergency flags, flag, applied_type and
            // the raw hours and minutes text. Hours and minutes are sent even for day-based types.
            Leavefile_Model leaveReq = new Leavefile_Model(employId, txt_from_date.getText().toString(), txt_to_date.getText().toString(), leaveId,
                    remarks.getText().toString(), companyId, leavePeriodName, authKey, offin_leaveid, day_meridian, maternity_id, company_setting, alert, flag, applied_type,
                    hours, mintss);
                RetrofitClient.getInstance()
                    .getMyApi().sendleave(leaveReq).
                    enqueue(new Callback<Leavefile_Model>() {
                        @Override
                        public void onResponse(Call<Leavefile_Model> call, Response<Leavefile_Model> response) {

                            progress_circle.setVisibility(View.GONE);
                            try {
                                String msg_usr = response.body().getMessage();
                                Log.d("Message_statu", msg_usr);
                                // Here the code is compared as an int, unlike the string
                                // comparison in the multipart response.
                                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                    Toast.makeText(getApplicationContext(), msg_usr + "", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(Apply_Leave.this, MainActivity.class);
                                    intent.putExtra("add", subclass);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    enableWindow();
                                } else {
                                    enableWindow();
                                    Toast.makeText(getApplicationContext(), msg_usr + "", Toast.LENGTH_LONG).show();
                                }
                            } catch (Exception e) {
                                enableWindow();
                                progress_circle.setVisibility(View.GONE);
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Leavefile_Model> call, Throwable t) {
                            enableWindow();
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (Exception e) {
            enableWindow();
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Parses both dates as dd/MM/yyyy and continues to checkingHalfDay only when the from date is
     * on or before the to date.
     */
    private void checkingDateValues() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
        try {
            Date d1 = sdf.parse(txt_from_date.getText().toString());
            Date d2 = sdf.parse(txt_to_date.getText().toString());
            // Equal dates count as valid, which one-day and half-day requests rely on.
            if(d1.before(d2) || d1.equals(d2)){
                checkingHalfDay();
            }else{
                if(d1.after(d2)){
                    Toast.makeText(this, "Please check your date fields", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-checks the half-day rule at submit time, since the dates can change after the switch was
     * set. It sets leavePeriodName before continuing to fileAttachedValue.
     */
    private void checkingHalfDay() {
        try {
            if (switchButton_halfday.isChecked()) {
                // Different dates with half day on revert the form to full day and stop the
                // submission with a toast.
                if (txt_from_date.getText().toString().equalsIgnoreCase(txt_to_date.getText().toString())) {
                    switchButton_fullday.setChecked(false);
                    switchButton_halfday.setChecked(true);
                    leavePeriodName = "Half Day";
                    fileAttachedValue();
                } else {
                    switchButton_fullday.setChecked(true);
                    switchButton_halfday.setChecked(false);
                    leavePeriodName = "Full Day";
                    day_meridian = "0";
                    Toast.makeText(Apply_Leave.this, "Dates are not matching, Please select same dates", Toast.LENGTH_SHORT).show();
                }
            } else {
                fileAttachedValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String employCode;

    /**
     * Fetches the offin entries for the selected type and year and fills the offan spinner. Names,
     * ids, expiry labels and expiry dates are appended in step so one position indexes all four.
     */
    public void getOffinLeaves() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Offin_details_results offinLieuRes = new Offin_details_results(companyId, employId, authKey, leaveId, years, "android");
            RetrofitClient.getInstance().getMyApi().getoffin_leaves(offinLieuRes).enqueue(new Callback<Offin_details_results>() {
                @Override
                public void onResponse(Call<Offin_details_results> call, Response<Offin_details_results> response) {
                    progress_circle.setVisibility(View.GONE);
                    // Only the expiry-date list is cleared in the response; the other three rely
                    // on the clearing done by the type spinner listener before this call.
                    expiredatearray.clear();
                    try {
                        int sCode = response.body().getCode();
                        error_status = response.body().getStatus();
                        msg_offin = response.body().getMessage();
                        if (sCode == 200 && error_status.equalsIgnoreCase("success")) {
                            ArrayList<Offin_details> geterrorDet = (ArrayList<Offin_details>) response.body().getData();
                            // Each entry appends to all four lists in the same iteration.
                            // offin_leaveid keeps the last id until the spinner listener sets the
                            // selected one.
                            for (int i = 0; i < geterrorDet.size(); i++) {

                                offinleaves = geterrorDet.get(i).getEventName();
                                offin_leaveid = geterrorDet.get(i).getId();
                                offinleaveName.add(offinleaves);
                                offinleaveids.add(offin_leaveid);
                                expiry_date_label = geterrorDet.get(i).getExpiryDateLabel();
                                expiredateshow.add(expiry_date_label);
                                expiry_date = geterrorDet.get(i).getExpiryDate();
                                expiredatearray.add(expiry_date);
                            }
                            // Setting the adapter lets the offan spinner listener pick up an
                            // entry, which in turn fetches that entry's balance.
                            type_offan_spinner.setAdapter(new ArrayAdapter<String>(Apply_Leave.this, R.layout.spinner_offinliue, R.id.text_spinner_offin, offinleaveName));
                        } else {
                            Toast.makeText(Apply_Leave.this, "" + msg_offin, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(Apply_Leave.this, "" + msg_offin, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Offin_details_results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Leave.this, "No offinlieu", Toast.LENGTH_SHORT).show();
                    offan_rel.setVisibility(View.GONE);
                    line_offan.setVisibility(View.GONE);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fetches leave types and balances for the employee and year, then rebuilds the type spinner
     * from the five parallel lists.
     */
    public void getleaveDetails_offin() {
        // Only two of the five lists are cleared here. Callers that reload must first clear
        // leaveTypeName, leaveTypeId and available_count_list, as both date pickers do.
        noPayFunctionalitylist.clear();
        leaveTypefunction.clear();
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Leave_Detials_model leave_balance = new Leave_Detials_model(companyId, employId, years, "Android", authKey);
            RetrofitClient.getInstance().getMyApi().getleavebalance(leave_balance).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    try {
                     progress_circle.setVisibility(View.GONE);
                        JSONObject jsonObject = new JSONObject();
                        // Reads data[0].leaves, an object keyed by leave type name whose values
                        // are parsed again as JSON objects. An empty data array throws and ends in
                        // the outer catch.
                        JsonArray array = response.body().getAsJsonArray("data");
                        balanceInformation = array.get(0).getAsJsonObject().get("leaves").toString();
                        Log.d("Balance_info", balanceInformation);
                        JSONObject balanceObject = new JSONObject(balanceInformation);
                        // The HTTP status is checked only after the body is parsed, so a non-200
                        // reply with a readable body leaves the spinner untouched.
                        if (response.code() == 200) {
                            Iterator<String> iter = balanceObject.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                // An exception here skips only this key. Each entry's values
                                // are read into fields before anything is appended, and the five
                                // lists are then appended in one block, so a skipped key leaves
                                // the lists aligned.
                                try {
                                    String sas = String.valueOf(balanceObject.get(key));
                                    JSONObject av = new JSONObject(sas);
                                    noPayFunctionality = av.getString("noPayFunctionality");
                                    functionality_type = av.getString("functionality_type");
                                    leavedetails_id = av.getString("id");
                                    available_count = av.getString("available");
                                    // available "2.5" parses to 2.5 and is listed. "0" is listed
                                    // only with noPayFunctionality "1" or id 5. A non-numeric
                                    // value throws into the per-key catch, and that key is
                                    // skipped.
                                    Double balance = Double.parseDouble(av.getString("available"));
                                    // leave types with nothing left are only listed when no-pay applies, except id 5
                                    if (balance == 0 && !noPayFunctionality.equalsIgnoreCase("1")) {
                                        if (leavedetails_id.equalsIgnoreCase("5")) {
                                            leaveTypeName.add(key);
                                            available_count_list.add(available_count);
                                            leaveTypeId.add(leavedetails_id);
                                            noPayFunctionalitylist.add(noPayFunctionality);
                                            leaveTypefunction.add(functionality_type);
                                        }
                                    } else {
                                        leaveTypeName.add(key);
                                        available_count_list.add(available_count);
                                        leaveTypeId.add(leavedetails_id);
                                        // Each listed type with a non-zero balance or no-pay flag
                                        // also fires getNo_ofdays, one request per key, using the
                                        // leaveId and dates current at that moment.
                                        getNo_ofdays();
                                        noPayFunctionalitylist.add(noPayFunctionality);
                                        leaveTypefunction.add(functionality_type);
                                    }


                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                                }
                            }
                            // Replacing the adapter makes the type spinner select an entry again,
                            // which re-runs the whole type listener.
                            type_spinner.setAdapter(new ArrayAdapter<String>(Apply_Leave.this, R.layout.spinner, R.id.text_spinner, leaveTypeName));
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches stretch options for the selected type and current from date. Keys and labels go into
     * the two maternity lists, and the maternity spinner is rebuilt from the labels.
     */
    public void getStretch_Details() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Stretch_Results stretchRes = new Stretch_Results(companyId, employId, txt_from_date.getText().toString(), authKey, flag, leaveId);
            RetrofitClient.getInstance().getMyApi().getStretch(stretchRes).enqueue(new Callback<Stretch_Results>() {
                @Override
                public void onResponse(Call<Stretch_Results> call, Response<Stretch_Results> response) {
                    progress_circle.setVisibility(View.GONE);

                    try {
                        String sstatus = response.body().getStatus();
                        if (response.body().getCode() == 200 && sstatus.equalsIgnoreCase("success")) {
                            ArrayList<Stretch_Data> getsdata = (ArrayList<Stretch_Data>) response.body().getData();
                            // maternity_id and maternity_leavename end as the last option's values
                            // until the maternity spinner listener sets the chosen one.
                            for (int i = 0; i < getsdata.size(); i++) {
                                maternity_leavename = getsdata.get(i).getValue();
                                maternity_id = String.valueOf(getsdata.get(i).getKey());
                                maternityleaveids.add(maternity_id);
                                maternityleavestrectchlist.add(maternity_leavename);
                            }
                            maternity_spinner.setAdapter(new ArrayAdapter<String>(Apply_Leave.this, R.layout.spinner_offinliue, R.id.text_spinner_offin, maternityleavestrectchlist));
                        } else {

                            Toast.makeText(Apply_Leave.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Stretch_Results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks the server for the to date that matches the chosen stretch option and the current from
     * date, and writes it into the to-date field.
     */
    public void getStretch_Todate() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Maternity_date maternity = new Maternity_date(maternity_id, txt_from_date.getText().toString());
            RetrofitClient.getInstance().getMyApi().getToStrechDate(maternity).enqueue(new Callback<Maternity_date>() {
                @Override
                public void onResponse(Call<Maternity_date> call, Response<Maternity_date> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        int code_ = response.body().getCode();
                        String status_ = response.body().getStatus();
                        if (code_ == 200 && status_.equalsIgnoreCase("success")) {
                            ArrayList<Maternity_Datum> todate = (ArrayList<Maternity_Datum>) response.body().getData();
                            // If several entries arrive, each one overwrites the field, so the
                            // last entry's to date stays.
                            for (Maternity_Datum maternity_Datum : todate) {
                                txt_to_date.setText(maternity_Datum.getTodate() + "");
                            }
                        } else {
                            Toast.makeText(Apply_Leave.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Maternity_date> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Fetches the balance of the selected offin entry and shows it in the balance field, which
     * getNo_ofdays leaves alone for leave id 6.
     */
    public void get_offinbalance() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Offin_liue_balance offin_details = new Offin_liue_balance(companyId, employId, authKey, offin_leaveid, leaveId);
            RetrofitClient.getInstance().getMyApi().get_offin_balance(offin_details).enqueue(new Callback<Offin_liue_balance>() {
                @Override
                public void onResponse(Call<Offin_liue_balance> call, Response<Offin_liue_balance> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        int scode = response.body().getCode();
                        String sstatus = response.body().getStatus();
                        String smessage = response.body().getMessage();
                        ArrayList<Offin_balance_Datum> getdata = (ArrayList<Offin_balance_Datum>) response.body().getData();
                        // The last entry's balance wins. It is read before the status check, so a
                        // failed reply still updates balance_, though not the field.
                        for (Offin_balance_Datum dt : getdata) {
                            balance_ = dt.getLeaveBalance();
                        }
                        // This reply counts as successful with status "true", not "success" as in
                        // the other responses.
                        if (scode == 200 && sstatus.equalsIgnoreCase("true")) {
                            txt_balance_number.setText(balance_ + "");
                        } else {
                            Toast.makeText(Apply_Leave.this, "" + smessage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Offin_liue_balance> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Apply_Leave.this, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }
    }

    String halfday_applied_no;

    /**
     * Fetches the applied day count and balance for the current dates, type, half-day flag and
     * stretch label, and shows them in the form. It is called after almost every form change.
     */
    public void getNo_ofdays() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            // halfday_applied_no is null until a period switch fires, and maternity_leavename
            // holds the last stretch label or "100".
            No_ofday_pojo applied_ = new No_ofday_pojo(companyId, employId, authKey, txt_from_date.getText().toString(), txt_to_date.getText().toString(), leaveId, halfday_applied_no, maternity_leavename);
            RetrofitClient.getInstance().getMyApi().getno_ofday(applied_).enqueue(new Callback<No_ofday_pojo>() {
                @Override
                public void onResponse(Call<No_ofday_pojo> call, Response<No_ofday_pojo> response) {
                    progress_circle.setVisibility(View.GONE);

                    try {
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            ArrayList<No_ofdayDatum> leavecount = (ArrayList<No_ofdayDatum>) response.body().getData();
                            for (No_ofdayDatum no_ofdayDatum : leavecount) {
                                balance = no_ofdayDatum.getBalance();
                                // For leave id 6 the balance field is left to get_offinbalance, so
                                // it keeps the selected offin entry's balance.
                                if (balance != null && !leaveId.equalsIgnoreCase("6")) {
                                    txt_balance_number.setText(balance + "");
                                }
                                txt_days.setText(no_ofdayDatum.getAppliedCount() + "");
                                String days_cari_for = no_ofdayDatum.getAppliedCount();
                                expiry_date_cari = no_ofdayDatum.getExpiryDate();
                                expiry_date_lable_cari = no_ofdayDatum.getExpiryDateLabel();
                                // Only leave id 13 uses the expiry label from this reply: "show"
                                // reveals the expiry row with the given date, anything else hides
                                // it.
                                if (leaveId != null && leaveId.equalsIgnoreCase("13")) {
                                    if (expiry_date_lable_cari.equalsIgnoreCase("show")) {
                                        Log.d("exp", expiry_date_lable_cari);
                                        exp_date_offan.setVisibility(View.VISIBLE);
                                        exp_date_rel.setVisibility(View.VISIBLE);
                                        date_exp_offan.setText(expiry_date_cari);
                                    } else {
                                        exp_date_offan.setVisibility(View.GONE);
                                        exp_date_rel.setVisibility(View.GONE);
                                    }
                                }
                                Log.d("Cary", expiry_date_lable_cari);
                                // The applied count must parse as a float; non-numeric text throws
                                // into the catch with the applycount toast.
                                float i = Float.parseFloat(days_cari_for);
                                // A count above half a day forces full day unless stretch option
                                // 100 is chosen. "1.5" turns full day on, "0.5" does not. The
                                // switch listener fires only if full day was off, and then it
                                // fetches the count again.
                                if (flex_id != 100 && i > 0.5) {
                                    switchButton_fullday.setChecked(true);
                                }
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getMessage() + "", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Network Issue applycount", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<No_ofday_pojo> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue applycount", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue applycount", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the range against the emergency rules for leave id 2. It stores the company setting
     * and alert flags as "1" or "0", then submits directly or after the user confirms a dialog.
     */
    public void emergencyLeave() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            // Touches are not blocked here; the window is only disabled once the upload or send
            // method runs.
            Emergency_leave_data emergency = new Emergency_leave_data(employId, companyId, authKey, txt_from_date.getText().toString(), txt_to_date.getText().toString(), leaveId);
            RetrofitClient.getInstance().getMyApi().emergencypopup(emergency).enqueue(new Callback<Emergency_leave_data>() {
                @Override
                public void onResponse(Call<Emergency_leave_data> call, Response<Emergency_leave_data> response) {


                    progress_circle.setVisibility(View.GONE);
                    try {
                        String sstatus = response.body().getStatus();
                        if (response.body().getCode() == 200 && sstatus.equalsIgnoreCase("success")) {
                            ArrayList<Emergency_Datum> emergency_distaData = (ArrayList<Emergency_Datum>) response.body().getData();
                            // With several entries the last one's flags win; with none,
                            // company_setting and alert keep their earlier values.
                            for (Emergency_Datum datum : emergency_distaData) {
                                company_settingb = datum.getCompanySetting();
                                if (company_settingb) {
                                    company_setting = "1";
                                } else {
                                    company_setting = "0";
                                }
                                alertb = datum.getShowAlert();
                                if (alertb) {
                                    alert = "1";
                                } else {
                                    alert = "0";
                                }
                            }
                            // An alert shows the server message with Ok and Cancel. Only Ok
                            // submits, choosing the multipart upload when selectedFilePath is
                            // non-null and the JSON request otherwise.
                            if (alert.equalsIgnoreCase("1")) {
                                new AlertDialog.Builder(Apply_Leave.this, R.style.CustomDialogTheme).setTitle("").setNeutralButton("Cancel", null).setMessage(response.body().getMessage()).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (selectedFilePath != null) {
                                            upLoadFileToServer();
                                        }else {
                                            sendingLeavetoserver();
                                        }
                                    }
                                }).setNegativeButton("", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                            } else {
                                // With no alert the request goes out immediately, using the same
                                // file or no-file choice as the Ok button.
                                if (selectedFilePath != null) {
                                    upLoadFileToServer();
                                } else {
                                    sendingLeavetoserver();
                                }
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getMessage() + "", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "" + (response.body() != null ? response.body().getMessage() : "Network Issue"), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Emergency_leave_data> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so every path that calls this must
     * reach enableWindow.
     */
    public void disbleWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clearing the flag restores touch input; it is called on every outcome of both submission
     * requests.
     */
    public void enableWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }


}
