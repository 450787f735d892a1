/*
 * Shows one month of an employee's timesheet and claim logs, and lets the employee choose claim
 * types, edit a day's times and amounts, and submit or revert the month. addLogs fetches the month
 * named by on_date. It sets logstatus, claims_types, claims_selectedlist and the day rows that
 * later dialogs and requests read. A click on a day row opens the day dialog, whose apply button
 * calls saveLogs, which reloads through addLogs. Submitting goes through witOutFile, or through
 * SubmitRequest when selectedFilePath holds a file. onResume calls refreshactivity, which switches
 * on_date to a month stored in the "claims_status" preferences.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.Announcement_attach;
import com.gardevio.quickhrmobileapp.Activitys.FilePath;
import com.gardevio.quickhrmobileapp.Activitys.ImagePickerUtils;
import com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet.Claims_Amount_Adapter;
import com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet.DashBoardClaimsTSAdapter;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Claims_Datum__1;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Models.Savelog_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Addlog_Claims_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimAmount;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_addlog_timesheet;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsNew;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claims_Datum_addlog;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Firstsectionpojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Savelog_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Submit_Log_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Revertback_response;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ClaimsTimesheetActivity extends AppCompatActivity
{
    /**
     * Views found in onCreate or in the dialog init methods; ok_btn, cancel, subject_editext,
     * clear and checkbox_cancel belong to dialog layouts and are reassigned each time their dialog
     * is built.
     */
    TextView text_back, uplaoddoc, uplaoddoc2, claimsts_text_calendar, calim_text_date, checkbox_cancel,
            clear, ok_btn, cancel, submit_dashboad, text_title, subject_editext;
    RecyclerView recyclerView_dashboard;
    /**
     * Employee identity: email, employId, companyId and authKey come from
     * DatabaseHandler.getempdetails in onCreate and go into the server requests; the employ*
     * fields and ipType are filled by refreshactivity.
     */
    String employAdmin, employCode, employPassword, refresh_token, employ_Details,
            email, employId, companyId, authKey, Year;
    Typeface fontawesome, fonticon, typefacebold;
    DatabaseHandler db;
    RelativeLayout progress_circle, progress_relative;
    ObjectAnimator animation;
    ProgressBar progressBar, progressBar_alert;
    LinearLayout linear_upload_doc, linear_supremarks, remarks_view, linear_secondattachment,linear_remarks_,dollar;
    /**
     * Per-day rows of the loaded month, replaced by each successful addLogs and handed to
     * DashBoardClaimsTSAdapter; loadMore appends a null entry to this same list.
     */
    ArrayList<Claims_Datum__1> claims_datum__1s;
    /**
     * Raw data entries of the last month reply; an empty list switches the screen to the no-data
     * view.
     */
    ArrayList<Claims_Datum_addlog> claims_datum_addlogs;
    ArrayList<Emp_Details_Datum> dataemp;
    /**
     * claims_types is the month's full claim type list from addLogs; picker checkboxes flip its
     * selected flags, and its size is the denominator of the "n of m" count. sectedobjects
     * collects the ticks gathered by the picker's OK button.
     */
    ArrayList<Claim_> claims_types, fromtypepagelist, sectedobjects;
    ArrayList<Claim_addlog_timesheet> claimsamounts;
    /**
     * Month-level values taken from the last addLogs entry. logstatus drives which controls are
     * editable: "0" editable, "3" revertable, and "1" also locks the picker's OK and clear
     * buttons. selectedFilePath, not uploadocument, is what a submit sends.
     */
    String uploadocument, approverremarks, path, intime, ouTtime, errormsg, attachment,
            logstatus, sup_status, second_attachment, selcted_claims_string, emp_name, longitude,
            latitude, ipType;
    /**
     * Claim amounts of the month, passed to the dashboard adapter together with the day rows.
     */
    ArrayList<ClaimAmount> claimAmountArrayList;
    EditText employe_remarks, sup_remarks, to_editext, body_editext;
    ClaimsTypes_list_Adapter claimsTypes_list_adapter;
    /**
     * Filled by the day dialog's apply button and read by saveLogs right after, so they carry that
     * day's claim ids and its joined "id*amount" string across the call.
     */
    String cliamsids = "", data = "";
    /**
     * selectedcount is the ticked count shown in the picker label; initpopupcheckbox resets it
     * from claims_selectedlist each time the picker opens. responsecode holds the code of the last
     * employee details reply.
     */
    int selectedcount, responsecode;
    /**
     * Month sent with every month-level request, in "MMM-yyyy" form with English month
     * abbreviations, so it does not change with the device language; set in onCreate, by the month
     * picker and by refreshactivity.
     */
    String on_date;
    /**
     * Server flag from addLogs: it shows the dollar button, adds claim rows to the day dialog and
     * allows loadMore.
     */
    boolean displayClaims;
    DashBoardClaimsTSAdapter claimsTSAdapter;
    View nodatalayout;
    /**
     * Blocks the scroll listener's loadMore: set true by onResume and after each loadMore, and set
     * back to false only by a successful addLogs.
     */
    boolean isLoading = false;
    /**
     * addLogs runs for every month change; this flag keeps the scroll listener from being added to
     * the RecyclerView more than once.
     */
    private boolean scrollListenerAdded = false;
    /**
     * secondsectionlist holds the claim rows of the last clicked day and is the list that the day
     * dialog's adapter and apply button use.
     */
    ArrayList<ClaimsNew> firstsection = new ArrayList<>(),secondsectionlist;
    ArrayList<String> selectedidsarray = new ArrayList<>();
    String os = "Android";
    /**
     * One field shared by the picker, submit and day dialogs: cancel and dismiss calls, including
     * those in network callbacks, act on whichever of them was created last.
     */
    AlertDialog alertDialog;
    ImageView view_eye,view_eye2;
    Claims_Types_Timesheet claims_types_timesheet;
    SearchView searchView;
    ClaimItemViewInterface itemViewInterface;
    /**
     * Claim types chosen for the month. addLogs rebuilds it from the server's comma-separated ids
     * and the picker's OK button rebuilds it from the ticks. Both submit paths and the day dialog
     * read it.
     */
    ArrayList<Claim_> claims_selectedlist = new ArrayList<>();
    /**
     * Set by captureImage; the camera writes the photo to this file, so the RC_TAKE_PHOTO result
     * reads the path from here rather than from the returned Intent.
     */
    File mPhotoFile = null;
    /**
     * Local attachment path; the empty string means no attachment, and alrtSubmit uses that to
     * choose between witOutFile and SubmitRequest.
     */
    String selectedFilePath = "";
    private View popupInputDialogView = null;
    /**
     * Holds either the picker view or the day dialog view, whichever was inflated last;
     * reenableApply looks the apply button up inside it.
     */
    private View popupcheckbox = null;
    /**
     * Request codes let onActivityResult tell a file chooser result (200) from a camera result
     * (101).
     */
    private final static int PICK_FILE_REQUEST = 200;
    MainActivity mainActivity;
    String[] choosegallery;
    private static final int RC_TAKE_PHOTO = 101;
    /**
     * Ids ticked through the picker's checkboxes; unticking removes one matching entry.
     */
    private ArrayList<String> selectedidarray = new ArrayList<>();
    public static final int	MY_REQUEST_PERMISSIONS = 123;
    Button btn_ok;
    TextView count;
    ArrayList<Integer> countarray = new ArrayList<>();
    /**
     * Content or file URI handed to the camera; captureImage resets it to null before each
     * attempt, so a non-null value on the result means this attempt set one up.
     */
    Uri photoUri;
    LinearLayout timesheetstatus;
    claims_types_interface claims_types_interface;

    /**
     * Wires the screen: it finds views, loads fonts, reads employee ids, sets on_date to the
     * current month, then starts gettingEmployDetails and addLogs. Both run asynchronously, and
     * their callbacks run after onCreate returns. That is why itemViewInterface, assigned later in
     * this method, is already set when addLogs hands it to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_timesheet);
        getSupportActionBar().hide();
        dollar = findViewById(R.id.dollar);
        nodatalayout = findViewById(R.id.nodatafoundview);
        remarks_view = findViewById(R.id.remarks_view);
        linear_remarks_ = findViewById(R.id.linear_remarks_);
        timesheetstatus = findViewById(R.id.timesheetstatus);
        text_back = findViewById(R.id.text_back);
        claimsts_text_calendar = findViewById(R.id.claimsts_text_calendar);
        calim_text_date = findViewById(R.id.calim_text_date);
        text_title = findViewById(R.id.text_title);
        // Icon fonts from assets render glyph characters in the back and calendar text views; the
        // bold face is for the title.
        fonticon = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        fontawesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        typefacebold = Typeface.createFromAsset(ClaimsTimesheetActivity.this.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        text_title.setTypeface(typefacebold);
        text_back.setTypeface(fonticon);
        claimsts_text_calendar.setTypeface(fontawesome);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and closes the
                // activities above it; the "add" extra carries "claimstimeshet" to it.
                Intent intent = new Intent(ClaimsTimesheetActivity.this, MainActivity.class);
                intent.putExtra("add", "claimstimeshet");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dollar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the claim type picker, which builds its list from claims_types, so it
                // needs a finished addLogs.
                alert_claims_checkbox();
            }
        });
        timesheetstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // claims_types goes through the Serializable overload of putExtra; before the
                // first successful addLogs it is still null.
                Intent intent = new Intent(ClaimsTimesheetActivity.this,Timesheet_Status.class);
                intent.putExtra("claimstypeslist",claims_types);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        claimsts_text_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today; only month and year matter because the day spinner is
                // hidden below.
                final Calendar myCalendar = Calendar.getInstance();
                int year = myCalendar.get(Calendar.YEAR);
                int month = myCalendar.get(Calendar.MONTH);
                final int day = myCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        ClaimsTimesheetActivity.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so picking the third month gives "3/" plus
                        // the year. Parsed with MM/yyyy, that becomes "Mar-" plus the year for
                        // on_date and the full month name for the label.
                        String s_month = monthOfYear + 1 + "/" + year;
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy");
                        try {
                            Date dt = sdf.parse(s_month);
                            // The English locale keeps on_date's month abbreviation fixed for the
                            // server, while the label format uses the device locale.
                            DateFormat yearFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                            DateFormat twoYearFormat = new SimpleDateFormat("MMMM, yyyy");
                            String dateyear = yearFormat.format(dt);
                            String twodateyear = twoYearFormat.format(dt);
                            Log.d("Date",""+dateyear);
                            // on_date must be set before addLogs, which builds its request from
                            // it.
                            on_date = dateyear;
                            addLogs();
                            calim_text_date.setText(twodateyear);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);

                // month/year picker only: hide the day column
                dialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                dialog.setCanceledOnTouchOutside(false);
                // Caps the picker at the present so future months cannot be chosen.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        });
        view_eye= (ImageView) findViewById(R.id.view_eye);
        recyclerView_dashboard = findViewById(R.id.claimts_recycler_view);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        linear_upload_doc = (LinearLayout)findViewById(R.id.linear_upload_doc);
        linear_supremarks = (LinearLayout)findViewById(R.id.linear_supremarks);
        choosegallery = getResources().getStringArray(R.array.choosegallery);
        calim_text_date = findViewById(R.id.calim_text_date);
        uplaoddoc = findViewById(R.id.uplaoddoc);
        submit_dashboad = findViewById(R.id.submit_dashboad);
        employe_remarks = findViewById(R.id.employe_remarks);
        sup_remarks = findViewById(R.id.sup_remarks);


        // Employee ids for every request come from the local database; a missing key leaves its
        // field null.
        db = new DatabaseHandler(this);
        HashMap<String, String> empData = db.getempdetails();
        Log.d("empdetails", "" + empData.keySet());
        email = empData.get("empemail");
        employId = empData.get("empid");
        companyId = empData.get("cmpid");
        authKey = empData.get("cmpauth");

        // The initial month is the current one: the label reads the full month name and the year,
        // and on_date gets the same "MMM-yyyy" shape the picker produces.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        String month_name = month_date.format(calendar.getTime());
        int day = calendar.get(Calendar.DATE);
        int year = calendar.get(Calendar.YEAR);

            calim_text_date.setText(month_name+", "+year);
            Year = String.valueOf(year);
            SimpleDateFormat yearFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
             on_date = yearFormat.format(calendar.getTime());
            on_date = on_date+"-"+calendar.get(Calendar.YEAR);

        // gettingEmployDetails only fills emp_name for the submit dialog's subject, while addLogs
        // loads the month; neither waits for the other.
        gettingEmployDetails();
        addLogs();
        // Called by DashBoardClaimsTSAdapter when a day is clicked, with that day's times and
        // claim amounts. It builds one time summary and, when displayClaims is set, one ClaimsNew
        // per selected claim type, then opens the day dialog with both.
        itemViewInterface = (view, position, date, in_time, out_time, break_time, over_time, worked_hours, claims_amt_list) -> {
            ArrayList<ClaimsNew> allsectionlist= new ArrayList<>();
            ClaimsNew values = new ClaimsNew();
            values.setValue(in_time);
            values.setId("");
            values.setTitle("In-Time");

            ClaimsNew values1 = new ClaimsNew();
            values.setValue(out_time);
            values.setId("");
            values.setTitle("Out-Time");

            ClaimsNew values2 = new ClaimsNew();
            values2.setValue(worked_hours);
            values2.setId("");
            values2.setTitle("Worked Hours");

            ClaimsNew values3 = new ClaimsNew();
            values3.setValue(break_time);
            values3.setId("");
            values3.setTitle("Break");

            ClaimsNew values4 = new ClaimsNew();
            values4.setValue(over_time);
            values4.setId("");
            values4.setTitle("Over-Time");

            allsectionlist.add(values);
            allsectionlist.add(values1);
            allsectionlist.add(values2);
            allsectionlist.add(values3);
            allsectionlist.add(values4);

            // A new list on every click, so each day's dialog works on its own ClaimsNew objects.
            secondsectionlist = new ArrayList<>();
            if(displayClaims){
                if(claims_selectedlist != null){
                    for(Claim_ claim_ :claims_selectedlist){
                        ClaimsNew claimsNew = new ClaimsNew();
                        claimsNew.setValue("");
                        claimsNew.setId(claim_.getId());
                        claimsNew.setTitle(claim_.getClaim());
                        secondsectionlist.add(claimsNew);
                    }
                }
                // Fills each selected type with the day's amount for the same claim id. For
                // example, selected ids 4 and 7 with only 7 in claims_amt_list give row 4 with ""
                // and row 7 with its amount. If the list holds an id twice, the later amount wins.
                for(ClaimsNew claims : secondsectionlist){
                        for(Claim_addlog_timesheet addlog : claims_amt_list){
                            if(addlog.getClaimId().equals(claims.getId())){
                                claims.setValue(addlog.getClaimAmount());
                            }
                        }
                }

            }
            // The day dialog reads its time fields from this one-element list.
            ArrayList<Firstsectionpojo> firstsectionlist = new ArrayList<>();
            Firstsectionpojo firstsection = new Firstsectionpojo();
            firstsection.setIntime(in_time);
            firstsection.setOuttime(out_time);
            firstsection.setBreakhours(break_time);
            firstsection.setOvertime(over_time);
            firstsection.setWorkedhours(worked_hours);

            firstsectionlist.add(firstsection);
            alertViewdetails(firstsectionlist,date,secondsectionlist);
        };
        // Checkbox callback of ClaimsTypes_list_Adapter. The Claim_ in the checkbox tag and every
        // claims_types entry with the same id get the new state, selectedidarray gains or loses
        // the id, and the label follows. Ticking the third of five types shows "3 of 5".
        claims_types_interface = (view, claimId, claimtypes, totalcount, logstatus) -> {
            CheckBox cb = (CheckBox) view;
            Claim_ element = (Claim_) cb.getTag();
            element.setSelected(cb.isChecked());

            if(cb.isChecked()){
                for (Claim_ following : claims_types) {
                    if (claimId.equals(following.getId())) {
                        following.setSelected(true);
                    }
                }
                selectedidarray.add(claimId);
                selectedcount = selectedcount + 1;
                count.setText(selectedcount+" of "+totalcount);
            }else if(!cb.isChecked()){
                for (Claim_ following : claims_types) {
                    if (claimId.equals(following.getId())) {
                        following.setSelected(false);
                    }
                }
                selectedidarray.remove(claimId);
                selectedcount =selectedcount - 1;
                if(selectedcount > 0){
                    // new Integer makes remove resolve to remove(Object), so it drops that value
                    // rather than the element at that index.
                    countarray.remove(new Integer(selectedcount));
                    count.setText(selectedcount+" of "+totalcount);
                }else{
                    count.setText(selectedcount+" of "+totalcount);
                }
            }
        };

        view_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A document already on the server is shown first; only when the month has none
                // does the eye open the locally picked file.
                if(!uploadocument.equalsIgnoreCase("")){
                    Intent intent = new Intent(ClaimsTimesheetActivity.this, Announcement_attach.class);
                    intent.putExtra("anouncement", uploadocument);
                    startActivity(intent);
                }else if (!selectedFilePath.equalsIgnoreCase("")){
                    Intent intent = new Intent(ClaimsTimesheetActivity.this, Announcement_attach.class);
                    intent.putExtra("anouncement", selectedFilePath);
                    startActivity(intent);
                }
            }
        });
        // The upload button only responds while addLogs has left it enabled, which happens for
        // logstatus "0".
        uplaoddoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    alertcamera();
            }
        });
        submit_dashboad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's text, set by addLogs from logstatus, decides its action: Submit
                // opens the email dialog, and Revert asks for confirmation and then calls
                // revertBack.
                if(submit_dashboad.getText().equals(getResources().getString(R.string.leave_Submit))){
                    alrtSubmit();
                }else if(submit_dashboad.getText().equals(getResources().getString(R.string.revert))){
                    AlertDialog.Builder alert = new AlertDialog.Builder(ClaimsTimesheetActivity.this);
                    alert.setTitle(getResources().getString(R.string.revertconfirmation));
                    alert.setMessage(getResources().getString(R.string.revert_data));
                    alert.setCancelable(true);
                    alert.setPositiveButton(getResources().getString(R.string.radio_yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            revertBack();
                        }
                    });

                    alert.setNegativeButton(getResources().getString(R.string.radio_no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });

                    AlertDialog alert11 = alert.create();
                    alert11.show();
                }
            }
        });


    }

    /**
     * Lets the user attach a file from a chooser or take a photo. Options come from the
     * choosegallery array and are matched by their text, so the array's entries must equal these
     * literals, either in English or in the other listed form.
     */
    public void alertcamera() {

        AlertDialog.Builder photo_options = new AlertDialog.Builder(ClaimsTimesheetActivity.this);
        photo_options.setTitle(getResources().getString(R.string.SelectOption));
        photo_options.setItems(choosegallery, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (choosegallery[item].equals("Choose from Gallery") || choosegallery[item].equals("从图库中选择")) {

                    Intent intent = new Intent();
                    // Any MIME type is accepted here; onActivityResult does the extension and
                    // format checks.
                    intent.setType("*/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);

                } else if (choosegallery[item].equals("Take Photo") || choosegallery[item].equals("拍照")) {
                    if (!isDeviceSupportCamera()) {
                        Toast.makeText(ClaimsTimesheetActivity.this, "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                    } else
                        getCamera();
                }
            }
        });
        photo_options.show();
    }


    //called with the file picked from the file chooser or the photo taken with the camera
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A chooser result is resolved to a file path and checked: images by extension, and all
        // files by CommanUtils.checkattachments. An accepted file is kept in selectedFilePath and
        // the eye icon is shown; a rejected one clears selectedFilePath.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.getData() != null) {
                        try {
                            // FilePath.getPath turns the content Uri into a filesystem path; a
                            // null path leaves selectedFilePath unchanged.
                            path = FilePath.getPath(ClaimsTimesheetActivity.this, data.getData());
                            if (path != null) {
                                File filename = new File(path);
                                // Every dot-separated piece of the name is compared, not just the
                                // last. For example, "scan.jpg.pdf" splits into scan, jpg and pdf,
                                // and counts as an image because of its middle piece.
                                String[] split = filename.getName().split("\\.", 0);
                                boolean subStringExists = false;
                                for (int i = 0; i < split.length; i++) {
                                    if (split[i].equalsIgnoreCase("jpg") || split[i].equalsIgnoreCase("png") || split[i].equalsIgnoreCase("jpeg") || split[i].equalsIgnoreCase("tif") || split[i].equalsIgnoreCase("gif") || split[i].equalsIgnoreCase("JPG") || split[i].equalsIgnoreCase("PNG") || split[i].equalsIgnoreCase("JPEG")) {
                                        subStringExists = true;
                                        break;
                                    }
                                }

                            if(subStringExists){
                                selectedFilePath = FilePath.getPath(this, data.getData());
                                if (selectedFilePath != null) {
                                    // checkattachments reports through the static
                                    // CommanUtils.attach_boolean, so the flag is read right after
                                    // this call.
                                    new CommanUtils().checkattachments(selectedFilePath);
                                    if (CommanUtils.attach_boolean) {
                                        File file = new File(selectedFilePath);
                                        String tempFileName = file.getName();
                                        // A comma in the file name rejects the file: a styled
                                        // toast is shown and selectedFilePath is reset, so a later
                                        // submit goes without a file.
                                        if (tempFileName.contains(",")) {
                                            Toast toast = Toast.makeText(ClaimsTimesheetActivity.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                            View view = toast.getView();

                                            view.setPadding(10, 10, 10, 10);
                                            view.setBackgroundResource(R.color.colorPrimaryDark);

                                            //Gets the TextView from the Toast so it can be edited
                                            TextView text = view.findViewById(android.R.id.message);
                                            text.setTextColor(Color.parseColor("#FFFFFF"));
                                            text.setTextSize(16);

                                            toast.setGravity(Gravity.CENTER, 0, 0);

                                            toast.show();
                                            selectedFilePath = "";
                                            uplaoddoc.setText("");
                                            uplaoddoc2.setText("");
                                        } else {
                                            // Files over 2048 KB are replaced by
                                            // CommonUtils.compressImage's result. Integer division
                                            // truncates: 3,000,000 bytes is 2929 KB and gets
                                            // compressed, while 2,098,175 bytes is 2048 KB and is
                                            // kept.
                                            long fileSizeInBytes = file.length();
                                            long fileSizeInKB = fileSizeInBytes / 1024;
                                            if ((int) fileSizeInKB > 2048) {
                                                selectedFilePath = CommonUtils.compressImage(selectedFilePath, ClaimsTimesheetActivity.this);
                                            }
                                            view_eye.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        // Formats refused by checkattachments clear
                                        // selectedFilePath after the toast.
                                        Toast toast = Toast.makeText(ClaimsTimesheetActivity.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 220);
                                        View view = toast.getView();

                                        view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);

                                        TextView text = view.findViewById(android.R.id.message);

                                        toast.show();
                                        selectedFilePath = "";
                                    }
                                }
                            }else {
                        // Non-image files go through the same comma, format and size checks.
                        selectedFilePath = FilePath.getPath(this, data.getData());
                        if (selectedFilePath != null) {
                            new CommanUtils().checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean) {
                                File file = new File(selectedFilePath);
                                String tempFileName = file.getName();
                                if (tempFileName.contains(",")) {
                                    Toast toast = Toast.makeText(ClaimsTimesheetActivity.this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                    View view = toast.getView();
                                    view.setPadding(10, 10, 10, 10);
                                    view.setBackgroundResource(R.color.colorPrimaryDark);

                                    //Gets the TextView from the Toast so it can be edited
                                    TextView text = view.findViewById(android.R.id.message);
                                    text.setTextColor(Color.parseColor("#FFFFFF"));
                                    text.setTextSize(16);

                                    toast.setGravity(Gravity.CENTER, 0, 0);

                                    toast.show();
                                    selectedFilePath = "";
                                }else {
                                    long fileSizeInBytes = file.length();
                                    long fileSizeInKB = fileSizeInBytes / 1024;
                                    if ((int) fileSizeInKB > 2048) {
                                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, ClaimsTimesheetActivity.this);
                                    }
                                    view_eye.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Toast toast = Toast.makeText(ClaimsTimesheetActivity.this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View view = toast.getView();

                                view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);

                                TextView text = view.findViewById(android.R.id.message);

                                toast.show();
                                selectedFilePath = "";
                            }
                        }
                    }
                                }
                            }catch(Exception ee){
                                ee.printStackTrace();
                            }

                }
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == RESULT_OK) {
            // For a photo, the result Intent is not read: the camera wrote to mPhotoFile, and a
            // non-null photoUri shows that captureImage set up this attempt. The same 2048 KB
            // compression rule applies.
            try{
                if (photoUri != null) {
                        selectedFilePath = mPhotoFile.toString();
                        File file = new File(selectedFilePath);
                        long fileSizeInBytes = file.length();
                        long fileSizeInKB = fileSizeInBytes / 1024;
                        if ((int) fileSizeInKB > 2048) {
                            selectedFilePath = CommonUtils.compressImage(selectedFilePath, ClaimsTimesheetActivity.this);
                        }
                        view_eye.setVisibility(View.VISIBLE);
                } else {
                        Toast.makeText(ClaimsTimesheetActivity.this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                    Toast.makeText(ClaimsTimesheetActivity.this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * initpopupcheckbox must run first: it inflates popupcheckbox, which this dialog shows, and
     * sets up the buttons that close alertDialog.
     */
    public void alert_claims_checkbox() {
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setCancelable(true);
        initpopupcheckbox();
        dialogbuilder.setView(popupcheckbox);
        alertDialog = dialogbuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Requests storage and location permissions only when neither permission of a pair is granted.
     * If the camera permission is missing, this call only requests it; captureImage runs only on a
     * call made once it is granted.
     */
    void getCamera() {
        if ( ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission( this, Manifest.permission.READ_EXTERNAL_STORAGE ) != PackageManager.PERMISSION_GRANTED )     {
            ActivityCompat.requestPermissions( this,  new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE },
                    MY_REQUEST_PERMISSIONS);
        }
        if ( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission( this, Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED )     {
            ActivityCompat.requestPermissions( this,  new String[]{ Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION },
                    MY_REQUEST_PERMISSIONS);
        }
        if(ActivityCompat.checkSelfPermission(this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_REQUEST_PERMISSIONS);
        }else {
            captureImage();
        }

    }
    /**
     * Sends email, auth key, company id, "Android" and the Firebase token. On a 200 "success"
     * reply it stores the employee's first name in emp_name, which initPopupViewControls puts into
     * the submit subject. A null body or any other reply shows the HTTP message.
     */
    public void gettingEmployDetails() {
        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {
            Emp_Details_Response emp_details_response = new Emp_Details_Response(email,authKey,companyId,os,refresh_token);
            RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {

                    if (response.body() == null) {
                        Toast.makeText(ClaimsTimesheetActivity.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();
                    EmployeeDetails empDetails = null;
                    if(responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();

                        // Only the last data entry's employee details are kept.
                        for (int i = 0; i < dataemp.size(); i++) {
                            empDetails = dataemp.get(i).getEmployeeDetails();
                        }
                        emp_name = empDetails.getFirstName();


                    }else {
                        Toast.makeText(ClaimsTimesheetActivity.this, ""+response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception exception){
            exception.printStackTrace();
            Log.i("catch", exception.getMessage());
        }
    }
    /**
     * Loads the month named by on_date and sets every month-level field from the reply. The
     * previous selection is cleared before the request, so a failed request leaves no claim types
     * selected from an earlier month.
     */
    public void addLogs() {
        claims_selectedlist.clear();
        selcted_claims_string = "";
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The animation runs the progress from 0 to 500 over 50 seconds with deceleration and is
        // not tied to the request; hiding progress_circle in the callbacks ends what the user
        // sees.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        Addlog_Claims_response addlog_claims_response = new Addlog_Claims_response(employId,companyId,on_date,authKey);
        RetrofitClient.getInstance().getMyApi().ADDLOG_CLAIMS_RESPONSE_CALL(addlog_claims_response).enqueue(new Callback<Addlog_Claims_response>() {
            @Override
            public void onResponse(Call<Addlog_Claims_response> call, Response<Addlog_Claims_response> response) {
                        progress_circle.setVisibility(View.GONE);

                        // A null body counts as code 0 and goes to the "Network Issue" branch.
                        int responseCode = response.body() != null ? response.body().getCode() : 0;
                        if(responseCode == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                            isLoading = false;
                            linear_remarks_.setVisibility(View.VISIBLE);
                            remarks_view.setVisibility(View.VISIBLE);
                            claims_datum_addlogs = (ArrayList<Claims_Datum_addlog>) response.body().getData();

                            // Each entry overwrites the same fields, so with several entries the
                            // last one's values are used.
                            for(Claims_Datum_addlog claims_datum_addlog : claims_datum_addlogs){
                                attachment = claims_datum_addlog.getAttachment();
                                claims_types = (ArrayList<Claim_>) claims_datum_addlog.getClaims();
                                selcted_claims_string = claims_datum_addlog.getSelectedClaims();
                                claimAmountArrayList = (ArrayList<ClaimAmount>) claims_datum_addlog.getClaimAmounts();
                                logstatus = claims_datum_addlog.getLogsStatus();
                                employe_remarks.setText(""+claims_datum_addlog.getEmpRemarks());
                                uploadocument = claims_datum_addlog.getAttachment();
                                approverremarks = claims_datum_addlog.getApproverRemarks();
                                claims_datum__1s = (ArrayList<Claims_Datum__1>) claims_datum_addlog.getData();
                                displayClaims = claims_datum_addlog.getDisplayClaims();
                            }
                            if(displayClaims){
                                dollar.setVisibility(View.VISIBLE);
                            }else {
                                dollar.setVisibility(View.INVISIBLE);
                            }
                            if(attachment.equalsIgnoreCase("")){
                                view_eye.setVisibility(View.GONE);
                            }else {
                                view_eye.setVisibility(View.VISIBLE);
                            }
                            Log.d("Log_status",logstatus);
                            // The server's selected claims arrive as comma-separated ids; each is
                            // looked up in claims_types and, when found, added and marked
                            // selected. For example, "4,7" with only type 4 present adds type 4
                            // and skips 7.
                            if(!selcted_claims_string.equalsIgnoreCase("")){
                                String[] split = selcted_claims_string.split(",");
                                for(String splitstring : split){
                                    Optional<Claim_> fcv = claims_types.stream().filter(fc -> fc.getId().equals(splitstring)).findFirst();
                                     try{
                                         if(fcv.isPresent()) {
                                             Claim_ claims_1 = fcv.get();
                                             claims_selectedlist.add(claims_1);
                                             claims_1.setSelected(true);

                                         }
                                     }catch (NoSuchElementException ne){
                                         ne.printStackTrace();
                                     }
                                }
                            }
                            // Added only on the first successful load, then kept across months.
                            initScrollListener();
                            Log.d("selected_claims", "" + claims_selectedlist.size());
                            // The approver remarks panel is made visible only when remarks exist.
                            if(!approverremarks.equalsIgnoreCase("")){
                                linear_supremarks.setVisibility(View.VISIBLE);
                                sup_remarks.setText(approverremarks);
                            }
                            // logstatus "0" unlocks remarks, upload and Submit. Any other value
                            // locks them, and "3" turns the submit button into Revert. The submit
                            // click handler relies on this text.
                            if(logstatus.equalsIgnoreCase("0")){
                                employe_remarks.setEnabled(true);
                                employe_remarks.setClickable(true);
                                sup_remarks.setEnabled(true);
                                sup_remarks.setClickable(true);
                                uplaoddoc.setText(getResources().getString(R.string.claim_UploadDocument));

                                submit_dashboad.setEnabled(true);
                                submit_dashboad.setClickable(true);
                                uplaoddoc.setEnabled(true);
                                uplaoddoc.setClickable(true);
                                submit_dashboad.setText(getResources().getString(R.string.leave_Submit));
                                submit_dashboad.setBackground(getResources().getDrawable(R.drawable.apply_button_shape_sqare));
                                submit_dashboad.setTextColor(getResources().getColor(R.color.white));

                            }else{
                                employe_remarks.setEnabled(false);
                                employe_remarks.setClickable(false);
                                sup_remarks.setEnabled(false);
                                sup_remarks.setClickable(false);
                                uplaoddoc.setText(getResources().getString(R.string.viewdoc));
                                submit_dashboad.setEnabled(false);
                                submit_dashboad.setClickable(false);
                                submit_dashboad.setBackground(getResources().getDrawable(R.drawable.submitbuttom_hide));
                                submit_dashboad.setTextColor(getResources().getColor(R.color.black_overlay));
                                uplaoddoc.setEnabled(false);
                                uplaoddoc.setClickable(false);
                                if(logstatus.equalsIgnoreCase("3")){
                                    submit_dashboad.setEnabled(true);
                                    submit_dashboad.setClickable(true);
                                    submit_dashboad.setText(getResources().getString(R.string.revert));
                                    submit_dashboad.setBackground(getResources().getDrawable(R.drawable.apply_button_shape_sqare));
                                    submit_dashboad.setTextColor(getResources().getColor(R.color.white));

                                }

                            }
                            // With rows, a new adapter is built over the fresh lists each time.
                            // The "claims_status" and "details_status" preferences are then
                            // emptied, so refreshactivity on the next onResume does not switch
                            // months again.
                            if(claims_datum_addlogs.size() >0){
                                nodatalayout.setVisibility(View.GONE);
                                recyclerView_dashboard.setVisibility(View.VISIBLE);
                                claimsTSAdapter = new DashBoardClaimsTSAdapter(ClaimsTimesheetActivity.this, claims_datum__1s,itemViewInterface,claimAmountArrayList);
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ClaimsTimesheetActivity.this);
                                recyclerView_dashboard.setLayoutManager(mLayoutManager);
                                recyclerView_dashboard.setAdapter(claimsTSAdapter);

                                 SharedPreferences preferences_clear = ClaimsTimesheetActivity.this.getSharedPreferences("claims_status", 0);
                                  SharedPreferences.Editor edi_clear = preferences_clear.edit();
                                  edi_clear.remove("month");
                                  edi_clear.remove("year");
                                    edi_clear.clear();
                                    edi_clear.apply();

                                SharedPreferences preferences_clear2 = ClaimsTimesheetActivity.this.getSharedPreferences("details_status", 0);
                                SharedPreferences.Editor edi_clear2 = preferences_clear2.edit();
                                edi_clear2.remove("yearmonth");
                                edi_clear2.clear();
                                edi_clear2.apply();

                            }
                            else{
                                linear_remarks_.setVisibility(View.GONE);
                                nodatalayout.setVisibility(View.VISIBLE);
                                recyclerView_dashboard.setVisibility(View.GONE);
                            }


                        }else {
                            progress_circle.setVisibility(View.GONE);

                            Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                        }

                    }

            @Override
            public void onFailure(Call<Addlog_Claims_response> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Asks the server to revert the month in on_date. On success it reloads employee details and
     * the month, and addLogs redraws the buttons from the new logstatus; any other reply shows the
     * server's message.
     */
    public void revertBack() {
        Revertback_response revertback_response = new Revertback_response(employId,companyId,on_date,authKey);
        RetrofitClient.getInstance().getMyApi().REVERTBACK_RESPONSE_CALL(revertback_response).enqueue(new Callback<Revertback_response>() {
            @Override
            public void onResponse(Call<Revertback_response> call, Response<Revertback_response> response) {
                if (response.body() == null) {
                    Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                int responseCode = response.body().getCode();

                if(responseCode == 200 && response.body().getStatus().equalsIgnoreCase("success")){
                    Toast.makeText(ClaimsTimesheetActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    gettingEmployDetails();
                    addLogs();
                }else {
                    Toast.makeText(ClaimsTimesheetActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Revertback_response> call, Throwable t) {
                Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * isLoading is set before refreshactivity so scrolling cannot call loadMore until a successful
     * addLogs clears it. onResume also runs right after onCreate; refreshactivity reloads only
     * when a month is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        isLoading =true;
        refreshactivity();
    }

    /**
     * When the last row is fully visible and no load is flagged, a displayClaims month gets
     * loadMore, and isLoading is set so the same scroll does not append again. The listener reads
     * the claims_datum__1s field at scroll time, so it follows the list of the latest addLogs.
     */
    private void initScrollListener() {
        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        recyclerView_dashboard.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(!isLoading){
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == claims_datum__1s.size()-1) {
                        //bottom of list!
                        if(displayClaims){
                            loadMore();
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }
    /**
     * Appends null to the adapter's own list and notifies the insertion at the new last index;
     * with 30 rows the null goes to index 30. The next addLogs replaces the list.
     */
    private void loadMore() {
        claims_datum__1s.add(null);
        claimsTSAdapter.notifyItemInserted(claims_datum__1s.size() - 1);
    }
    /**
     * FEATURE_CAMERA reports a back-facing camera; any exception counts as no camera.
     */
    private boolean isDeviceSupportCamera() {
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                // this device has a camera
                return true;
            } else {
                // no camera on this device
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    /**
     * Starts the camera only when an app can handle ACTION_IMAGE_CAPTURE. The output file comes
     * from ImagePickerUtils. On Android 6.0 and later it is shared as a FileProvider content URI
     * whose authority is the package name plus ".provider"; older versions get a file URI.
     */
    private void captureImage()  {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                photoUri = null;
                try {
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ex) {
                    Log.d("Exception",""+ex);
                }

                if (mPhotoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        photoUri = FileProvider.getUriForFile(this,  getPackageName() + ".provider",mPhotoFile);
                    }else{
                        photoUri = Uri.fromFile(mPhotoFile);
                    }
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            photoUri);
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, RC_TAKE_PHOTO);
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * initPopupViewControls must run before the listeners are set, since it inflates the dialog
     * and assigns ok_btn and cancel. OK requires a non-empty recipient and body; the dialog stays
     * open on a validation toast and is closed by the submit callbacks.
     */
    public void alrtSubmit(){
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setCancelable(true);
        initPopupViewControls();
        dialogbuilder.setView(popupInputDialogView);
        alertDialog = dialogbuilder.create();
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String to_mailid = to_editext.getText().toString();
                String subject = subject_editext.getText().toString();
                String body = body_editext.getText().toString();
                if(!to_mailid.equalsIgnoreCase("") && to_mailid != null){
                    if(!body.equalsIgnoreCase("") &&  body != null){
                        // An empty selectedFilePath means no attachment, so the JSON request is
                        // used; otherwise the multipart upload is used.
                        if(selectedFilePath.equalsIgnoreCase("")){
                            witOutFile();
                        }else {
                            SubmitRequest();
                        }
                    }else {
                        Toast.makeText(ClaimsTimesheetActivity.this, getResources().getString(R.string.enterbody), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(ClaimsTimesheetActivity.this, getResources().getString(R.string.entermailid), Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();

            }
        });
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    /**
     * Inflates a new submit dialog each time and prefills the subject as the name, a comma and the
     * month. If gettingEmployDetails has not filled emp_name, string concatenation writes "null"
     * for it.
     */
    private void initPopupViewControls() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(ClaimsTimesheetActivity.this);
        popupInputDialogView = layoutInflaterAndroid.inflate( R.layout.alert_dashboard, null);
        Typeface  fonticon = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        progress_relative=(RelativeLayout)popupInputDialogView.findViewById(R.id.progress_relative);
        progressBar_alert = (ProgressBar)popupInputDialogView.findViewById(R.id.progressBar_alert);
        cancel = (TextView)popupInputDialogView.findViewById(R.id.cancel);
        ok_btn = (TextView)popupInputDialogView.findViewById(R.id.ok_btn);
        ok_btn.setTypeface(fonticon);
        body_editext = (EditText)popupInputDialogView.findViewById(R.id.body_editext);
        subject_editext = (TextView)popupInputDialogView.findViewById(R.id.subject_editext);
        to_editext = (EditText)popupInputDialogView.findViewById(R.id.to_editext);
        subject_editext.setText(emp_name+","+on_date);
    }
    /**
     * Builds the claim type picker over claims_types, with claims_types_interface handling each
     * checkbox. Types in claims_selectedlist are ticked in claims_types, and the count starts at
     * their number: 2 selected of 9 types shows "2 of 9".
     */
    private void initpopupcheckbox(){
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(ClaimsTimesheetActivity.this);
        popupcheckbox = layoutInflaterAndroid.inflate(R.layout.alert_checkbox_popup, null);
        RecyclerView chooserList = popupcheckbox.findViewById(R.id.chckbox_recyleview);
        btn_ok = popupcheckbox.findViewById(R.id.btn_ok);
        count = popupcheckbox.findViewById(R.id.count);
        clear = popupcheckbox.findViewById(R.id.clear);
        checkbox_cancel = popupcheckbox.findViewById(R.id.checkbox_cancel);
        searchView = popupcheckbox.findViewById(R.id.list_search);

        claimsTypes_list_adapter = new ClaimsTypes_list_Adapter(this,claims_types,claims_types_interface,logstatus);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        chooserList.setLayoutManager(mLayoutManager1);
        chooserList.setAdapter(claimsTypes_list_adapter);

        // With logstatus "1", the OK and clear buttons are disabled and greyed, so the selection
        // cannot be changed or saved.
        if(logstatus.equalsIgnoreCase("1")){
            btn_ok.setClickable(false);
            btn_ok.setEnabled(false);

            clear.setEnabled(false);
            clear.setClickable(false);

            btn_ok.setBackgroundColor(getResources().getColor(R.color.light_gray));
            btn_ok.setTextColor(getResources().getColor(R.color.ms_black));
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each query change filters the adapter's list; OK clears the filter before
                // reading the ticks.
                claimsTypes_list_adapter.filter(newText);
                return false;
            }
        });

        for(int i = 0; i<claims_selectedlist.size(); i++){
            String claimsid =  claims_selectedlist.get(i).getId();
            for (Claim_ following : claims_types) {
                if (claimsid.equals(following.getId())) {
                    following.setSelected(true);
                }
            }
        }
        selectedcount = claims_selectedlist.size();
        count.setText(selectedcount+" of "+claims_types.size());
        checkbox_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();

            }
        });
        // Clear resets the count to zero after the adapter's clearAll; claims_selectedlist is
        // unchanged until OK rebuilds it.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Clears the selections
                claimsTypes_list_adapter.clearAll();
                selectedcount = selectedcount-1;
                selectedcount=0;
                countarray.clear();
                count.setText(selectedcount+" of "+claims_types.size());
            }
        });
        // OK rebuilds claims_selectedlist from the ticked entries of claims_types and closes the
        // picker. Nothing is sent to the server here; the selection travels with a submit or a day
        // save.
        btn_ok.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 claims_selectedlist.clear();
                 sectedobjects =  new ArrayList<>();
                 // An active search filters claims_types in place; clearing it first counts the
                 // ticks it hides.
                 claimsTypes_list_adapter.filter("");
                 for (Claim_ cliams : claims_types){
                     if (cliams.isSelected() ){
                         claims_selectedlist.add(cliams);
                         sectedobjects.add(cliams);
                     }

                 }
                 // The joined names are only logged; TextUtils.join uses each Claim_'s toString.
                 String claimsname = TextUtils.join(",", sectedobjects);
                 Log.d("claims", "" + claimsname);
                 alertDialog.cancel();

             }
         });
        }
    /**
     * Uploads the month as multipart form data, with the picked file in the "attachment" part. It
     * builds its own Retrofit on the shared base URL, with a one-minute call timeout and 60-second
     * connect, read and write timeouts. The parts are passed in the order the APIService method
     * declares them.
     */
    public void SubmitRequest() {
        Log.d("Request","withfile");
        progress_relative.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar_alert, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Only claim types still marked selected are sent, joined by commas: ids 4 and 7 become
        // "4,7".
        ArrayList<String> claimsids = new ArrayList<>();
        for (Claim_ cliams : claims_selectedlist){
            if (cliams.isSelected() ){
                claimsids.add(cliams.getId());
            }
        }
        String cliamsids = TextUtils.join(",", claimsids);
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RetrofitClient.getInstance().baseURL)
                .addConverterFactory(GsonConverterFactory.create());

        OkHttpClient.Builder okhttpClientbuilder = new OkHttpClient.Builder().callTimeout(1, TimeUnit.MINUTES);
        okhttpClientbuilder.connectTimeout(60, TimeUnit.SECONDS);
        okhttpClientbuilder.readTimeout(60, TimeUnit.SECONDS);
        okhttpClientbuilder.writeTimeout(60, TimeUnit.SECONDS);
        builder.client(okhttpClientbuilder.build());
        Retrofit retrofit = builder.build();
        APIService retroInterface = retrofit.create(APIService.class);
        RequestBody empid = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
        RequestBody comp_id = RequestBody.create(MediaType.parse("multipart/form-data"),companyId);
        RequestBody cmpauth = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
        RequestBody date = RequestBody.create(MediaType.parse("multipart/form-data"),on_date);
        RequestBody claim_ids = RequestBody.create(MediaType.parse("multipart/form-data"),cliamsids);
        RequestBody bodyrequest = RequestBody.create(MediaType.parse("multipart/form-data"),body_editext.getText().toString());
        RequestBody subjectof = RequestBody.create(MediaType.parse("multipart/form-data"),to_editext.getText().toString());
        RequestBody empremrks = RequestBody.create(MediaType.parse("multipart/form-data"),employe_remarks.getText().toString());
        File file12 = new File(selectedFilePath);
        final RequestBody resumeReqBody12 = RequestBody.create(MediaType.parse("multipart/form-data"), file12);
        MultipartBody.Part resumeBody12 = MultipartBody.Part.createFormData("attachment", file12.getName(), resumeReqBody12);
        retroInterface.SUBMIT_LOG_RESPONSE_CALL(empid,comp_id,cmpauth,date,claim_ids,bodyrequest,subjectof,empremrks,resumeBody12).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progress_relative.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reply is read as raw JSON and re-parsed with org.json, so code is compared
                // as the string "200". A JSONException is only logged, with progress already
                // hidden and the dialog still open.
                String responce_natiive = response.body().toString();
                try {
                    JSONObject jsonObject = new JSONObject(responce_natiive);
                    String code = jsonObject.getString("code");
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");

                    // Success closes the dialog and reloads the month, which redraws the buttons
                    // from the new logstatus.
                    if(code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")){
                       Toast.makeText(ClaimsTimesheetActivity.this, ""+message, Toast.LENGTH_SHORT).show();
                        alertDialog.cancel();
                       addLogs();
                       uplaoddoc.setText("");
                    }
                    else{
                        Toast.makeText(ClaimsTimesheetActivity.this, ""+message, Toast.LENGTH_SHORT).show();
                        alertDialog.cancel();
                        progress_relative.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                progress_relative.setVisibility(View.GONE);
                Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

            }
        });

    }
    /**
     * Switches to a month stored in the "claims_status" preferences, if there is one. The stored
     * month is numeric and joined with the year as "MM-yyyy", so "03" gives on_date "Mar-" plus
     * the year and a label with the full month name. Both keys are expected, since the year goes
     * through Integer.parseInt. A successful addLogs empties these preferences, so each stored
     * month is loaded once.
     */
    public void refreshactivity() {
        SharedPreferences details_sp = this.getSharedPreferences("claims_status", 0);
        String date_sp = details_sp.getString("month", "");
        if(!date_sp.equalsIgnoreCase("")){
            db = new DatabaseHandler(this);
            // Also loads the login details from the local database into the employ* fields.
            HashMap<String, String> user = db.getUserDetails();
            employCode = user.get("employ_code");
            employPassword = user.get("employ_password");
            employ_Details = user.get("employ_emp_id");
            ipType = user.get("employ_ip");
            employAdmin = user.get("employ_admin");

            if (details_sp != null){
                if(!details_sp.getString("month", "").equalsIgnoreCase("") || (!details_sp.getString("year", "").equalsIgnoreCase(""))){
                    String month_details = details_sp.getString("month", "");
                    int year_details = Integer.parseInt(details_sp.getString("year", ""));
                    on_date = month_details + "-" + year_details;
                    SimpleDateFormat sdf = new SimpleDateFormat("MM-yyyy");
                    try {
                        Date dt = sdf.parse(on_date);
                        DateFormat yearFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                             String dateyear = yearFormat.format(dt);
                          // Here Year holds the "MMM-yyyy" string, while onCreate stores the bare
                          // year.
                          Year = dateyear;
                            Log.d("Date_status",""+dateyear);
                            try {
                                DateFormat twoYearFormat = new SimpleDateFormat("MMMM, yyyy");
                                String twodateyear = twoYearFormat.format(dt);
                                on_date = dateyear;
                                calim_text_date.setText(twodateyear);
                                gettingEmployDetails();
                                addLogs();
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the same month, claim ids, body, recipient and remarks as SubmitRequest, but as a JSON
     * body through the shared RetrofitClient and with no file. Success closes the dialog and
     * reloads the month; any other reply shows the server message and closes the dialog.
     */
    private void witOutFile(){
        Log.d("Testing","without");
        progress_relative.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar_alert, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        String body = body_editext.getText().toString();
        String to_mailid = to_editext.getText().toString();
        String empremrks = employe_remarks.getText().toString();
        ArrayList<String> claimsids = new ArrayList<>();
        for (Claim_ claims : claims_selectedlist){
            if (claims.isSelected() ){
                claimsids.add(claims.getId());
            }
        }
        String cliamsids = TextUtils.join(",", claimsids);
        Submit_Log_Response submit_log_response = new Submit_Log_Response(employId,companyId,authKey,on_date,cliamsids,body,to_mailid,empremrks);
        RetrofitClient.getInstance().getMyApi().withoutbodyrespnse(submit_log_response).enqueue(new Callback<Submit_Log_Response>() {
            @Override
            public void onResponse(Call<Submit_Log_Response> call, Response<Submit_Log_Response> response) {
                progress_relative.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();
                if(response.body().getCode() ==200 && status.equalsIgnoreCase("success")){
                    Toast.makeText(ClaimsTimesheetActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    alertDialog.cancel();
                    addLogs();
                    uplaoddoc.setText("");

                }else {
                    Toast.makeText(ClaimsTimesheetActivity.this, ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    alertDialog.cancel();
                    progress_relative.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFailure(Call<Submit_Log_Response> call, Throwable t) {
                progress_relative.setVisibility(View.GONE);
                Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }
    //shows the times and claim amounts of the clicked day
    private void alertViewdetails(ArrayList<Firstsectionpojo> firstsectionlist, String date,ArrayList<ClaimsNew> claims_selectedlist) {
        // initViewdetails stores the day view in popupcheckbox and the dialog goes into
        // alertDialog, so the apply callbacks and reenableApply act on this dialog until another
        // dialog replaces them.
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setCancelable(true);
        initViewdetails(firstsectionlist,date,claims_selectedlist);
        dialogbuilder.setView(popupcheckbox);
        alertDialog = dialogbuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }
    /**
     * Fills the day dialog from the single time summary and the day's claim rows, locks everything
     * unless logstatus is "0", and wires apply to build the save payload and call saveLogs.
     */
    private void initViewdetails(ArrayList<Firstsectionpojo> firstsectionlist, String datevalue, ArrayList<ClaimsNew> claims_selectedlist) {
        ArrayList<String> idsarray = new ArrayList<>();
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(ClaimsTimesheetActivity.this);
        Typeface font = Typeface.createFromAsset(this.getAssets(), "fontawesome-webfont.ttf");
        popupcheckbox = layoutInflaterAndroid.inflate( R.layout.activity_view_details_c_t_s, null);
         LinearLayout claims_row = popupcheckbox.findViewById(R.id.claims_row);
        RecyclerView claims_amount_recycle = popupcheckbox.findViewById(R.id.claims_amount_recycle);
        TextView apply = (TextView)popupcheckbox.findViewById(R.id.apply);
        TextView date = (TextView)popupcheckbox.findViewById(R.id.date);
        TextView clockinicon = (TextView)popupcheckbox.findViewById(R.id.clock_in_icon);
        TextView clockouticon = (TextView)popupcheckbox.findViewById(R.id.clock_out_icon);
        TextView cancel = (TextView)popupcheckbox.findViewById(R.id.cancel);
        EditText in_time = popupcheckbox.findViewById(R.id.in_time);
        EditText out_time = popupcheckbox.findViewById(R.id.out_time);
        TextView worked_hours = popupcheckbox.findViewById(R.id.worked_hours);
        TextView break_hours = popupcheckbox.findViewById(R.id.break_hours);
        TextView ot_hours = popupcheckbox.findViewById(R.id.ot_hours);
        for(int i =0;i<firstsectionlist.size(); i++) {
            in_time.setText(firstsectionlist.get(i).getIntime());
            out_time.setText(firstsectionlist.get(i).getOuttime());
            break_hours.setText(firstsectionlist.get(i).getBreakhours());
            ot_hours.setText(firstsectionlist.get(i).getOvertime());
            worked_hours.setText(firstsectionlist.get(i).getWorkedhours());
        }
        clockinicon.setTypeface(font);
        clockouticon.setTypeface(font);
        // datevalue is expected as dd/MM/yyyy; the header shows the weekday in the device locale,
        // a comma and the unchanged date. A parse failure leaves the header empty.
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date dateObj = curFormater.parse(datevalue);
            DateFormat yearFormat = new SimpleDateFormat("EEEE");
            DateFormat twoYearFormat = new SimpleDateFormat("MMM-yyyy");
            String dateyear = yearFormat.format(dateObj);
            date.setText(dateyear+","+datevalue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Claim rows appear only when the day has selected claim types; the apply button later
        // reads the values from these same ClaimsNew objects.
        if(claims_selectedlist.size()>0){
            claims_row.setVisibility(View.VISIBLE);
            Claims_Amount_Adapter claims_amount_adapter = new Claims_Amount_Adapter(ClaimsTimesheetActivity.this,claims_selectedlist,logstatus);
            RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(ClaimsTimesheetActivity.this);
            claims_amount_recycle.setLayoutManager(mLayoutManager1);
            claims_amount_recycle.setAdapter(claims_amount_adapter);
        }
        // Any logstatus other than "0" makes the dialog read-only and greys apply.
        if(!logstatus.equalsIgnoreCase("0")){
            in_time.setEnabled(false);
            in_time.setClickable(false);

            out_time.setEnabled(false);
            out_time.setClickable(false);

            worked_hours.setEnabled(false);
            worked_hours.setClickable(false);

            break_hours.setEnabled(false);
            break_hours.setClickable(false);

            ot_hours.setEnabled(false);
            ot_hours.setClickable(false);

            apply.setClickable(false);
            apply.setEnabled(false);
            apply.setBackground(getResources().getDrawable(R.drawable.submitbuttom_hide));

        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Apply disables itself and keeps its background in the tag, so a second tap cannot
               // send again while saveLogs runs; reenableApply restores both on failure.
               apply.setEnabled(false);
                apply.setClickable(false);
                apply.setTag(apply.getBackground());
                apply.setBackground(getResources().getDrawable(R.drawable.submitbuttom_hide));
                intime = in_time.getText().toString();
                ouTtime = out_time.getText().toString();
                // each claim is sent as "id*amount", joined with "^"
                ArrayList<String> claimsamount = new ArrayList<>();
                // For example, id 4 with amount 12 and id 7 with an empty value give "4*12^7*" and
                // claim ids "4,7". Both go into fields because saveLogs reads them from there
                // rather than from parameters.
                idsarray.clear();
                for(ClaimsNew claimsNew : claims_selectedlist){
                    String claim_id = claimsNew.getId();
                    idsarray.add(claim_id);
                    claimsamount.add(claim_id+"*"+claimsNew.getValue());
                }
                 String datatoserver = TextUtils.join("^", claimsamount);
                 cliamsids = TextUtils.join(",",idsarray);
                 data = datatoserver;
                saveLogs(datevalue);
            }
        });
    }

    /**
     * Restores the day dialog's apply button after a failed save, using the background saved in
     * its tag. It searches the current popupcheckbox; when that view holds no apply button, the
     * null check skips it, and an already enabled button is left alone.
     */
    private void reenableApply() {
        TextView apply = popupcheckbox.findViewById(R.id.apply);
        if (apply != null && !apply.isEnabled()) {
            apply.setEnabled(true);
            apply.setClickable(true);
            apply.setBackground((Drawable) apply.getTag());
        }
    }

    /**
     * Saves one day's times and claim amounts. The date is converted from dd/MM/yyyy to
     * yyyy-MM-dd, so day 5 of month 3 becomes the year followed by "-03-05"; a parse failure sends
     * null. on_date names the month, and cliamsids, data, intime and ouTtime come from the apply
     * click.
     */
    public void saveLogs(String dateValue) {

        String date_formate = null;
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");

        try {
            Date dateObj = curFormater.parse(dateValue);
            SimpleDateFormat postFormater = new SimpleDateFormat("yyyy-MM-dd");
            date_formate = postFormater.format(dateObj);
            Log.d("Date",""+date_formate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Savelog_response savelog_response = new Savelog_response(employId,companyId,on_date,cliamsids,data,date_formate,intime,ouTtime,authKey);
        RetrofitClient.getInstance().getMyApi().SAVELOG_RESPONSE_CALL(savelog_response).enqueue(new Callback<Savelog_response>() {
            @Override
            public void onResponse(Call<Savelog_response> call, Response<Savelog_response> response) {
                if (response.body() == null) {
                    Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    reenableApply();
                    return;
                }
                int responseCode = response.body().getCode();
                // Success dismisses the dialog at once and reloads the month two seconds later.
                // Retrofit on Android runs this callback on the main thread, so the new Handler
                // posts to the main looper.
                if(responseCode ==200 && response.body().getStatus().equalsIgnoreCase("success")){
                    ArrayList<Savelog_Datum> savelog_data = (ArrayList<Savelog_Datum>) response.body().getDatatum();
                    for(Savelog_Datum datum : savelog_data){
                         datum.getHours();
                    }
                    Toast.makeText(ClaimsTimesheetActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addLogs();
                        }
                    }, 2000);

                    alertDialog.dismiss();
                }else {
                    // A failed reply, a null body or a network failure re-enables apply with the
                    // dialog still open, so the user can retry.
                    Toast.makeText(ClaimsTimesheetActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    reenableApply();

                }
            }

            @Override
            public void onFailure(Call<Savelog_response> call, Throwable t) {
                Toast.makeText(ClaimsTimesheetActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                reenableApply();

            }
        });


    }

}
