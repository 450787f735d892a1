/*
 * Shows a supervisor the employees they manage and lets them clock a chosen employee in or out.
 * onResume reads filter strings from the Supervisor_filter preferences, then loads the list
 * (Supervisor_List), the clock settings (clock_Info) and the device location (getLocation). A row
 * tap comes back through Supervisor_Onclick. Clock in fetches clock info, then checking_popup
 * picks the project dialog, the shift-only dialog or a direct clock-in. Clock out fetches clock
 * info, then asks the break question or clocks out directly. Each path can take a photo first and
 * ends in a multipart clock request. The chosen employee and choices live in fields shared across
 * these async callbacks, and afterClockInfo is a one-shot step that clock_Info consumes.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyLog;
import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.ExpandList.Expand_MainActivity;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Projects_popup_Datum__1;
import com.gardevio.quickhrmobileapp.Models.Sup_showpopup_Datum;
import com.gardevio.quickhrmobileapp.Models.Supervisor_Clockinfo_Datum;
import com.gardevio.quickhrmobileapp.Models.Suplist_Datum;
import com.gardevio.quickhrmobileapp.Models.Suplist_Datum_1;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.supervisor.ProjectShift_popup;
import com.gardevio.quickhrmobileapp.supervisor.Projects_popup_Datum;
import com.gardevio.quickhrmobileapp.supervisor.Projects_popup_Response;
import com.gardevio.quickhrmobileapp.supervisor.Sup_showpopup_response;
import com.gardevio.quickhrmobileapp.supervisor.SupervisorListAdapter;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_Clockinfo;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_Onclick;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_onlyshifts;
import com.gardevio.quickhrmobileapp.supervisor.Supervisor_onlyshifts_Datum;
import com.gardevio.quickhrmobileapp.supervisor.pojo_supervisor_Response;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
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

public class Supervisor_Activity extends AppCompatActivity implements  SearchView.OnQueryTextListener, LocationListener {
    TextView text_date, text_back;
    ImageView spv_filter_bar;
    SearchView searchView;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ObjectAnimator animation;
    TextClock textClock;
    /**
     * Clock-info rows from the last successful clock_Info response; only the last row's values are
     * copied into the flag fields.
     */
    ArrayList<Supervisor_Clockinfo_Datum> supervisor_clockinfo_data;
    /**
     * Copied from clock info; when true, clock-out first shows breakpopup so the supervisor
     * answers the break question before clockout_Function runs.
     */
    boolean breakConfirmation;
    View nodatalayout;
    LocationManager locationManager;
    Location loc;
    /**
     * Set by updateUI as "latitude,longitude". The click handler sets it to "" when the supervisor
     * proceeds without a location, because the clock requests send it as a text part.
     */
    String location_coordinates;
    /**
     * radiovalue carries the break answer ("1" or "0") set in breakpopup and sent by
     * clockout_Function; it keeps the last answer given, or "" if breakpopup never ran.
     */
    String email, employId, companyId, authKey, radiovalue = "", emp_name;
    Context context;
    DatabaseHandler db;
    RecyclerView supervisor_recycler_view;
    ArrayList<Suplist_Datum> supervisor_list_data;
    ArrayList<Suplist_Datum_1> supervisor_list_data1;
    /**
     * e_id is the id of the employee whose row was tapped; every per-employee request (projects,
     * shifts, popup check, clock info, clock in/out) sends it alongside the supervisor's own
     * employId.
     */
    String info_clock, e_id;
    SupervisorListAdapter supervisorListAdapter;

    String latitude, longitude;
    String addressValue;
    String os = "Android";
    Typeface typeface, typefacebold, Bold;
    /**
     * value is "1" for a clock-in flow and "2" for a clock-out flow; it decides the branch after
     * the dialogs and after the camera returns. project_id and shift_id hold either the clock-info
     * values or the spinner choices.
     */
    String employPassword, shift_id, popup_id, value, project_id = "", shift_date = "", employ_profile_pic;
    /**
     * intime and outtime are label strings sent as parts of both clock requests; remarks is the
     * text typed when the project or shift id is "-1".
     */
    String intime = "", outtime = "", remarks = "";
    String sup_status;

    /**
     * projectsData_list is the outer projects response. projects_popup_datum__1s is the inner list
     * of the last outer entry, and its index order defines the project spinner.
     */
    ArrayList<Projects_popup_Datum> projectsData_list;
    ArrayList<ProjectShift_popup> projectShifts;
    ArrayList<Projects_popup_Datum__1> projects_popup_datum__1s;
    /**
     * Parallel to splist_prijectsnames: the same index gives a project's id and its display name,
     * so both lists must always be filled and cleared together.
     */
    ArrayList<String> sp_project_id = new ArrayList<String>();
    ArrayList<String> shifts_list;
    String[] title;
    ArrayList<String> title1;
    SpinnerAdapter adapter;
    SpinnershiftAdapter adapter2;
    OnlyshiftAdapter adapter3;
    ArrayList<String> splist_prijectsnames = new ArrayList<String>();
    /**
     * sendprojects, sendgroups and senddepartments are the filter strings read from preferences in
     * onResume and sent with every list request; they are "" when no filter is stored.
     */
    String name_popup, spinner_item, spinner_item1, sendprojects = "", sendgroups = "", senddepartments = "", ipType;

    /**
     * camera_show comes from clock info and means a photo must be taken before the clock request.
     * projects and shift_status come from checking_popup and choose which dialog to show.
     */
    boolean camera_show, projects, shift_status;
    String employAdmin, employCode;
    Uri fileUri;

    /**
     * Both limits are zero, so the listener asks the provider for updates as often as it can give
     * them.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;
    private static final long MIN_TIME_BW_UPDATES = 0;
    /**
     * Read once in onCreate; getLocation relies on these saved flags, so a provider switched on
     * later is not seen until the activity is recreated.
     */
    boolean isNetwork = false, isGPS = false;

    SharedPreferences prefs;
    AlertDialog.Builder tembuilder;
    /**
     * Dialog built by breakpopup; kept in a field so the Apply button handler can dismiss it.
     */
    AlertDialog tempdilouge;

    /**
     * Shift id from the last clock-info row, copied into shift_id with null turned into "".
     */
    String getproject_ids, getshift_id = "";
    Typeface fontAwesomeFont, Flaticon;
    TextView search_textview, text_title, calendar_font;
    EditText shift_edittext_project, shift_remarks;

    /**
     * Shift names for the no-project dialog; onlyshift_id_supervisor holds the matching ids at the
     * same indices.
     */
    ArrayList<String> onlyshifts_supervisor = new ArrayList<String>();
    ArrayList<Supervisor_onlyshifts_Datum> supervisor_onlyshifts_data;

    ArrayList<String> onlyshift_id_supervisor = new ArrayList<String>();

    /**
     * Message from the last popup-check response; the failure toast in checking_popup shows
     * whatever it last held.
     */
    String resmsg;
    /**
     * One shared builder: popup and shifts_popup each call create() on it, so every dialog is a
     * fresh AlertDialog with the view set afterwards.
     */
    AlertDialog.Builder builder;
    /**
     * Step to run after the next successful clock-info response. clock_Info takes it and sets the
     * field to null, so each step runs at most once.
     */
    Runnable afterClockInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor_);
        // The layout supplies its own header with back text and title, so the action bar is
        // hidden.
        getSupportActionBar().hide();

        nodatalayout = findViewById(R.id.nodatafoundview);

        spv_filter_bar = findViewById(R.id.spv_filter_bar);
        progressBar = findViewById(R.id.progressBar_);
        progress_circle = findViewById(R.id.progress_circle);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Provider states are sampled here; getLocation prefers the network provider and falls
        // back to GPS based on these flags.
        isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        builder = new AlertDialog.Builder(Supervisor_Activity.this);

        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        Flaticon = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        text_date = (TextView) findViewById(R.id.text_date);
        text_back = (TextView) findViewById(R.id.text_back);
        text_title = (TextView) findViewById(R.id.text_title);
        calendar_font = (TextView) findViewById(R.id.calendar_font);
        searchView = findViewById(R.id.search);
        context = this.getApplicationContext();
        calendar_font.setTypeface(fontAwesomeFont);
        text_back.setTypeface(Flaticon);
        /******* TextClock **********/
        textClock = findViewById(R.id.textClock);
        // The clock shows a fixed time zone ID, not the device zone, so the displayed time can
        // differ from the phone's clock.
        textClock.setTimeZone("Singapore");
         /*    Font     */
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        Bold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        text_title.setTypeface(typefacebold);
        text_date.setTypeface(Bold);
        textClock.setTypeface(Bold);

        db = new DatabaseHandler(Supervisor_Activity.this);
        // Employee details come from the local database under keys empemail, empid, cmpid and
        // cmpauth; employId and authKey are sent with every server request.
        HashMap<String, String> map = db.getempdetails();
        Log.d("empdetails", "" + map);
        email = map.get("empemail");
        employId = map.get("empid");
        companyId = map.get("cmpid");
        authKey = map.get("cmpauth");
        // Clears the stored filters and loads the list. onResume then runs after onCreate and
        // loads the list again with the filters it reads, which are empty at this point.
        gettingEmployDetails();
        // The adapters read the activity's lists each time they are asked, so they can be created
        // now and show whatever the lists hold when a spinner is attached later.
        adapter = new SpinnerAdapter(this);
        adapter2 = new SpinnershiftAdapter(this);
        adapter3 = new OnlyshiftAdapter(this);

        supervisor_recycler_view = findViewById(R.id.supervisor_recycler_view);
        searchView.setOnQueryTextListener(this);

        /* Date Set to text_date(textview) */
        Calendar calendar = Calendar.getInstance();
        // "MMMM" gives the full month name in the default locale. For example, on the 5th of March
        // the header reads "MARCH 5".
        SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM");
        String month = simpleDateformat.format(calendar.getTime());
        int dateBox = calendar.get(Calendar.DATE);
        String date = month.toUpperCase();
        text_date.setText("" + date + " " + dateBox);

        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent h = new Intent(Supervisor_Activity.this, MainActivity.class);
                h.putExtra("add", "supervisor");
                // CLEAR_TOP removes activities above an existing MainActivity; the "add" extra
                // tells it where the user came from. The same intent is used by onBackPressed.
                h.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(h);
            }
        });

        spv_filter_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the filter screen; onResume re-reads the filter preferences when this
                // activity returns to the front.
                Intent filter_bar = new Intent(Supervisor_Activity.this, Expand_MainActivity.class);
                startActivity(filter_bar);
            }
        });

    }

    /**
     * View holder for project rows, kept in the row's tag so recycled rows skip findViewById.
     */
    static class ListContent {
        TextView text;
    }

    static class ListContent2 {
        TextView text2;
    }

    /**
     * Spinner adapter over splist_prijectsnames. getItem returns the position rather than the
     * name, so the selection listener looks up names and ids by index in the parallel lists.
     */
    public class SpinnerAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        ListContent holder;
        Context context;

        public SpinnerAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return splist_prijectsnames.size();
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(int arg0, View convertView, ViewGroup arg2) {
            // The inflater is fetched on every call; rows are inflated only when no recycled view
            // is passed in.
            mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.row_textview, null);
                holder = new ListContent();
                holder.text = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ListContent) convertView.getTag();
            }
            // The position indexes splist_prijectsnames directly; the list must not be cleared
            // while the spinner is showing, or this lookup goes out of range.
            holder.text.setText(splist_prijectsnames.get(arg0));
            return convertView;
        }
    }


    /**
     * Spinner adapter over projectShifts, which is null until a project is selected; popup
     * attaches it only after projectShifts has been assigned, so getCount never sees null.
     */
    public class SpinnershiftAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        ListContent2 holder;
        Context context;


        public SpinnershiftAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return projectShifts.size();
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }

        public View getView(int arg0, View convertView, ViewGroup arg2) {
            mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.row_textview, null);
                holder = new ListContent2();
                holder.text2 = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ListContent2) convertView.getTag();
            }
            // Shows each shift's name; the listener reads the id from the same projectShifts
            // position.
            holder.text2.setText(projectShifts.get(arg0).getShiftName());
            return convertView;
        }
    }


    // Without Projects
    public class OnlyshiftAdapter extends BaseAdapter {

        /**
         * Spinner adapter for the no-project flow, reading onlyshifts_supervisor; the ids stay in
         * onlyshift_id_supervisor at the same indices.
         */
        private LayoutInflater mInflater;
        ListContent3 holder;
        Context context;

        public OnlyshiftAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return onlyshifts_supervisor.size();
        }

        public Object getItem(int arg0) {
            return arg0;
        }

        public long getItemId(int arg0) {
            return arg0;
        }


        public View getView(int arg0, View convertView, ViewGroup arg2) {
            mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.row_textview, null);
                holder = new ListContent3();
                holder.text3 = (TextView) convertView.findViewById(R.id.textView1);
                convertView.setTag(holder);
            } else {
                holder = (ListContent3) convertView.getTag();
            }
            // Row text is the shift name; getsupervisorshifts fills this list before shifts_popup
            // attaches the adapter.
            holder.text3.setText(onlyshifts_supervisor.get(arg0));
            return convertView;
        }
    }

    /**
     * View holder for rows of OnlyshiftAdapter, stored in the row tag like the other two holders.
     */
    static class ListContent3 {
        TextView text3;
    }

    /**
     * Builds the project and shift dialog for the employee in e_id. The spinners write project_id,
     * shift_id and remarks into fields, and submit hands over to camera capture, clock in, the
     * break question or clock out, based on value, camera_show and breakConfirmation. It must be
     * called after getprojects has filled the project lists.
     */
    public void popup() {

        View popup_myorgnisation = getLayoutInflater().inflate(R.layout.pop_row, null);
        TextView popup_name = (TextView) popup_myorgnisation.findViewById(R.id.text_name);
        TextView popup_id = (TextView) popup_myorgnisation.findViewById(R.id.text_id);

        popup_name.setText(name_popup);
        // The local TextView named popup_id hides the field of the same name, so the field is
        // reached through this.
        popup_id.setText(this.popup_id);

        /***********Circle image**********/
        CircleImageView imageView = (CircleImageView) popup_myorgnisation.findViewById(R.id.circle_image_popup);
        // The employee photo loads asynchronously; the placeholder drawable shows until it arrives
        // or if loading fails.
        Picasso.with(Supervisor_Activity.this).load(employ_profile_pic).placeholder(R.drawable.quick1).into(imageView);

        Spinner sp_project = (Spinner) popup_myorgnisation.findViewById(R.id.sp_project);
        Spinner sp_shifts = (Spinner) popup_myorgnisation.findViewById(R.id.sp_shifts);
        Button submit = (Button) popup_myorgnisation.findViewById(R.id.submit);
        Button cancel = (Button) popup_myorgnisation.findViewById(R.id.cancel_btn);

        LinearLayout sp_shift = (LinearLayout) popup_myorgnisation.findViewById(R.id.shift_layout);
        LinearLayout remarks_popup = (LinearLayout) popup_myorgnisation.findViewById(R.id.remarks_popup);
        LinearLayout remarks_shift_popup = (LinearLayout) popup_myorgnisation.findViewById(R.id.remarks_shift_popup);
        // Kept in a field because the submit handler reads the remarks text after the selection
        // listeners run.
        shift_edittext_project = (EditText) popup_myorgnisation.findViewById(R.id.remarks_);

        // Attaching the adapter makes the spinner select position 0, which fires onItemSelected,
        // so project_id is set from the first project before any user action.
        sp_project.setAdapter(adapter);
        sp_project.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                spinner_item = splist_prijectsnames.get(position);
                project_id = sp_project_id.get(position);
                // The positions in splist_prijectsnames, sp_project_id and
                // projects_popup_datum__1s match because getprojects filled all three in one loop
                // in the same order.
                projectShifts = (ArrayList<ProjectShift_popup>) projects_popup_datum__1s.get(position).getProjectShifts();
                // With shifts, the shift row is shown and adapter2 is attached now so its count
                // reflects this project's shifts; with none, the row and the remarks are hidden.
                if (projectShifts.size() > 0) {
                    sp_shift.setVisibility(View.VISIBLE);
                    sp_shifts.setAdapter(adapter2);
                } else {
                    sp_shift.setVisibility(View.GONE);
                    remarks_popup.setVisibility(View.GONE);
                }
                // A project id of "-1" overrides the shift result above: the shift row is hidden
                // and the project remarks box is shown instead.
                if (project_id.equalsIgnoreCase("-1")) {
                    sp_shift.setVisibility(View.GONE);
                    remarks_popup.setVisibility(View.VISIBLE);
                    remarks_shift_popup.setVisibility(View.GONE);
                } else {
                    remarks_popup.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        sp_shifts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // Name and id come from the same position of the current project's shift list.
                spinner_item1 = projectShifts.get(position).getShiftName();
                shift_id = projectShifts.get(position).getShiftId();
                // A shift id of "-1" reveals the remarks box; the submit handler then requires
                // remarks before going on.
                if (shift_id.equalsIgnoreCase("-1")) {
                    remarks_popup.setVisibility(View.VISIBLE);
                } else {
                    remarks_popup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        AlertDialog b = builder.create();
        b.setCancelable(true);
        // Background is set before the view, and the dialog can be dismissed by tapping outside or
        // pressing back, which ends the flow without a request.
        b.getWindow().setBackgroundDrawableResource(R.drawable.popup_background);
        b.setView(popup_myorgnisation);
        b.show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order of checks: empty remarks keeps the dialog open with a toast; otherwise the
                // camera wins, then value picks clock in ("1") or clock out ("2"), where clock out
                // asks the break question first if breakConfirmation is set.
                if (project_id.equalsIgnoreCase("-1")) {
                    remarks = shift_edittext_project.getText().toString();
                    if (remarks.equalsIgnoreCase("")) {
                        Toast.makeText(Supervisor_Activity.this, "Enter Project Remarks", Toast.LENGTH_SHORT).show();
                    } else if (camera_show) {
                        b.dismiss();
                        captureImage();
                    } else if (value.equalsIgnoreCase("1")) {
                        b.dismiss();
                        clockin_Function();
                    } else if (value.equalsIgnoreCase("2")) {
                        b.dismiss();
                        if (breakConfirmation) {
                            breakpopup();
                        } else {
                            clockout_Function();
                        }
                    }
                } else if (shift_id.equalsIgnoreCase("-1")) {
                    remarks = shift_edittext_project.getText().toString();
                    if (remarks.equalsIgnoreCase("")) {
                        Toast.makeText(Supervisor_Activity.this, "Enter Shifts Remarks", Toast.LENGTH_SHORT).show();
                    } else if (camera_show) {
                        b.dismiss();
                        captureImage();
                    } else if (value.equalsIgnoreCase("1")) {
                        b.dismiss();
                        clockin_Function();
                    } else if (value.equalsIgnoreCase("2")) {
                        b.dismiss();
                        if (breakConfirmation) {
                            breakpopup();
                        } else {
                            clockout_Function();
                        }
                    }
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        b.dismiss();
                        if (camera_show) {
                            captureImage();
                        } else {
                            clockin_Function();
                        }
                    } else if (value.equalsIgnoreCase("2")) {
                        b.dismiss();
                        // In this branch a clock-out without a camera calls clockout_Function
                        // directly, without consulting breakConfirmation.
                        if (camera_show) {
                            captureImage();
                        } else {
                            clockout_Function();
                        }
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                b.dismiss();
            }
        });
    }

    /* Popup*/
    public void shifts_popup() {
        // Builds the shift-only dialog from the same layout as popup, hiding the project row. It
        // writes shift_id and remarks into fields and uses the same submit rules, with the break
        // question also asked on the plain clock-out path.
        View popup_myorgnisation = getLayoutInflater().inflate(R.layout.pop_row, null);
        LinearLayout remarks_shift_popup = (LinearLayout) popup_myorgnisation.findViewById(R.id.remarks_shift_popup);
        // The shift remarks box here is a different EditText from the one popup uses, so its text
        // goes into remarks only in this dialog.
        shift_remarks = (EditText) popup_myorgnisation.findViewById(R.id.shift_remarks);
        TextView popup_name = (TextView) popup_myorgnisation.findViewById(R.id.text_name);
        TextView popup_id = (TextView) popup_myorgnisation.findViewById(R.id.text_id);

        popup_name.setText(name_popup);
        popup_id.setText(this.popup_id);


        /***********Circle image**********/
        CircleImageView imageView = (CircleImageView) popup_myorgnisation.findViewById(R.id.circle_image_popup);
        Picasso.with(Supervisor_Activity.this).load(employ_profile_pic).placeholder(R.drawable.quick1).into(imageView);

        Spinner sp_project = (Spinner) popup_myorgnisation.findViewById(R.id.sp_project);
        Spinner sp_shifts = (Spinner) popup_myorgnisation.findViewById(R.id.sp_shifts);
        Button submit = (Button) popup_myorgnisation.findViewById(R.id.submit);
        Button cancel = (Button) popup_myorgnisation.findViewById(R.id.cancel_btn);


        sp_project.setVisibility(View.GONE);
        LinearLayout sp_shift = (LinearLayout) popup_myorgnisation.findViewById(R.id.shift_layout);
        LinearLayout remarks_popup = (LinearLayout) popup_myorgnisation.findViewById(R.id.remarks_popup);
        LinearLayout project = popup_myorgnisation.findViewById(R.id.project_linear);
        // The project row is hidden, so project_id keeps the value that clock info set.
        project.setVisibility(View.GONE);

        /* Without Projects directly shifts adapter to spinner*/
        sp_shifts.setAdapter(adapter3);
        // If getsupervisorshifts returned no shifts, the spinner is empty, this listener never
        // fires and shift_id keeps the clock-info value.
        sp_shifts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                spinner_item1 = onlyshifts_supervisor.get(position);
                // Name and id come from the same index in the two parallel lists filled by
                // getsupervisorshifts.
                shift_id = onlyshift_id_supervisor.get(position);
                // A shift id of "-1" reveals the shift remarks box, which submit then requires to
                // be non-empty.
                if (shift_id.equalsIgnoreCase("-1")) {
                    remarks_shift_popup.setVisibility(View.VISIBLE);
                } else {
                    remarks_shift_popup.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        AlertDialog b = builder.create();
        b.setCancelable(true);
        b.getWindow().setBackgroundDrawableResource(R.drawable.popup_background);
        b.setView(popup_myorgnisation);
        b.show();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty remarks on a "-1" shift leave the dialog open with a toast; otherwise the
                // camera comes first, then value chooses clock in or clock out.
                if (shift_id.equalsIgnoreCase("-1")) {
                    remarks = shift_remarks.getText().toString();
                    if (remarks.equalsIgnoreCase("")) {
                        Toast.makeText(Supervisor_Activity.this, "Enter Shifts Remarks", Toast.LENGTH_SHORT).show();
                    } else if (camera_show) {
                        b.dismiss();
                        captureImage();
                    } else if (value.equalsIgnoreCase("1")) {
                        b.dismiss();
                        clockin_Function();
                    } else if (value.equalsIgnoreCase("2")) {
                        b.dismiss();
                        if (breakConfirmation) {
                            breakpopup();
                        } else {
                            clockout_Function();
                        }
                    }
                } else {
                    if (value.equalsIgnoreCase("1")) {
                        b.dismiss();
                        if (camera_show) {
                            captureImage();
                        } else {
                            clockin_Function();
                        }
                    } else if (value.equalsIgnoreCase("2")) {
                        // Clock-out with a camera goes to captureImage; once the photo returns,
                        // breakOrClockOutAfterClockInfo decides the break question from fresh
                        // clock info.
                        b.dismiss();
                        if (camera_show) {
                            captureImage();
                        } else {
                            if (breakConfirmation) {
                                breakpopup();
                            } else {
                                clockout_Function();
                            }

                        }
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                b.dismiss();
            }
        });
    }

    /**
     * Clears every stored supervisor filter and then loads the list. It is called once from
     * onCreate, so a newly created screen starts unfiltered.
     */
    public void gettingEmployDetails() {

        try {
            /* Clearing Shared Preferences */
            prefs = getSharedPreferences("Supervisor_filter", MODE_PRIVATE);

            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                edit.remove("projectsdata");
                edit.remove("departmentsdata");
                edit.remove("groupsdata");
                // clear() empties the whole Supervisor_filter file, so the removes above add
                // nothing; apply writes in the background and commit writes at once.
                edit.clear();
                edit.apply();
                edit.commit();
            }

            /*----Supervisor List Event-----*/
            Supervisor_List();
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; response errors are
            // handled in Supervisor_List's callbacks.
            e.printStackTrace();
            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Capturing Camera Image will lanch camera app requrest image capture
     */
    final int RC_TAKE_PHOTO = 1;
    /**
     * Content or file URI handed to the camera. It is set to null before each capture, so
     * onActivityResult can tell whether a file was prepared.
     */
    Uri photoUri;
    /**
     * Target file for the photo; its path becomes selectedFilePath, which the clock requests
     * upload.
     */
    File mPhotoFile = null;

    /**
     * Launches the camera to write a full-size photo into a new file. If no camera app can handle
     * the intent, nothing happens and the clock flow stops here.
     */
    final void captureImage() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            photoUri = null;
            try {
                // If the file cannot be created the exception is ignored; the launch below then
                // depends on mPhotoFile still being null.
                mPhotoFile = ImagePickerUtils.createImageFile();
            } catch (IOException e) {

            }
            // Continue only if the File was successfully created
            if (mPhotoFile != null) {
                // From API 23 a FileProvider content URI (authority is the package name plus
                // ".provider") is passed; older versions pass a plain file URI.
                if (Build.VERSION.SDK_INT >= 23) {
                    photoUri = FileProvider.getUriForFile(this,
                            this.getPackageName() + ".provider",
                            mPhotoFile);
                } else {
                    photoUri = Uri.fromFile(mPhotoFile);
                }
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Lets the camera app read the content URI it has been given.
                captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(captureIntent, RC_TAKE_PHOTO);
            }
        }
    }

    /**
     * Path of the photo to upload: the camera file, or the compressed copy when the original is
     * larger than 2048 KB.
     */
    String selectedFilePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this activity's photo request continues the flow; cancelling
        // the camera sends nothing.
        if (resultCode == RESULT_OK && requestCode == RC_TAKE_PHOTO) {
            try {
                if (photoUri != null) {
                    selectedFilePath = mPhotoFile.toString();
                    File imageSize = new File(selectedFilePath);
                    // Integer division gives whole kilobytes. For example, 3,500,000 bytes gives
                    // 3417, which is over 2048, so the photo is compressed before upload.
                    long file_size = imageSize.length() / 1024;
                    int sizeInInt = Integer.parseInt(String.valueOf(file_size));
                    if (sizeInInt > 2048) {
                        String filePath = String.valueOf(mPhotoFile);
                        // The compressed file's path replaces selectedFilePath; the original file
                        // remains on disk.
                        selectedFilePath = CompressImage.compressImage(filePath, Supervisor_Activity.this);
                    }
                    // value was set by the click handler before the camera launched: "1" clocks in
                    // with the current fields, "2" refetches clock info and then asks the break
                    // question or clocks out.
                    if (value.equalsIgnoreCase("1")) {
                        clockin_Function();
                    } else if (value.equalsIgnoreCase("2")) {
                        breakOrClockOutAfterClockInfo();
                    }
                }
            } catch (Exception e) {
                // Any failure while preparing the upload is shown as the exception text, and no
                // clock request is sent.
                Toast.makeText(Supervisor_Activity.this, "" + e, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Break popup temp sample
     **/
    final void breakpopup() {

        // Asks whether the employee took a break before clocking out; the answer is sent with the
        // clock-out request as radiovalue.
        tembuilder = new AlertDialog.Builder(Supervisor_Activity.this).setTitle(Supervisor_Activity.this.getString(R.string.spvbreak));
        // Not cancelable, so only the Apply button closes it, and Apply always goes on to clock
        // out.
        tembuilder.setCancelable(false);
        View sliderquote_open_view = getLayoutInflater().inflate(R.layout.break_popup_layout, null);
        RadioGroup radioGroup = (RadioGroup) sliderquote_open_view.findViewById(R.id.radioGroup);
        Button btn_apply = (Button) sliderquote_open_view.findViewById(R.id.btn_apply);
        // Defaults to "1" so the answer is "yes" if the supervisor applies without changing the
        // selection.
        radiovalue = "1";
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                // The label is compared to the exact text "  Yes", including two leading spaces;
                // any other label, including a changed resource text, yields "0".
                if (checkedRadioButton.getText().equals("  Yes")) {
                    radiovalue = "1";
                } else {
                    radiovalue = "0";
                }
            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; clockout_Function then reads radiovalue together with
                // the other shared fields.
                tempdilouge.dismiss();
                clockout_Function();
            }
        });
        tembuilder.setView(sliderquote_open_view);
        tempdilouge = tembuilder.create();
        tempdilouge.show();

    }

    /******************** Project Details ************************/
    private void getprojects() {

        // Both project lists are emptied before the request so the dialog cannot show the previous
        // employee's projects.
        sp_project_id.clear();
        splist_prijectsnames.clear();
        sp_project_id.clear();

        try {
            // Asks for the projects of employee e_id, sent alongside the supervisor's id and
            // company credentials.
            final Projects_popup_Response pojo = new Projects_popup_Response(employId, e_id, companyId, authKey);
            Call<Projects_popup_Response> call = RetrofitClient.getInstance().getMyApi().getempprojects(pojo);
            call.enqueue(new Callback<Projects_popup_Response>() {
                @Override
                public void onResponse(Call<Projects_popup_Response> call, Response<Projects_popup_Response> response) {
                    try {
                        // A null body throws here and is caught below as a "Network Issue" toast.
                        String status = response.body().getStatus();
                        int code = response.body().getCode();
                        if (code == 200 && status.equalsIgnoreCase("success")) {
                            projectsData_list = (ArrayList<Projects_popup_Datum>) response.body().getData();
                            if (projectsData_list.size() > 0) {
                                // Each outer entry replaces projects_popup_datum__1s, so only the
                                // last entry's projects are used. For example, with two outer
                                // entries only the second one's projects appear.
                                for (Projects_popup_Datum ed : projectsData_list) {
                                    projects_popup_datum__1s = (ArrayList<Projects_popup_Datum__1>) ed.getData();

                                }
                                // With an empty inner list no dialog opens and no message is
                                // shown.
                                if (projects_popup_datum__1s.size() > 0) {

                                    for (int i = 0; i < projects_popup_datum__1s.size(); i++) {
                                        try {
                                            String project_name = projects_popup_datum__1s.get(i).getProjectName();
                                            splist_prijectsnames.add(project_name);
                                            String project_id = projects_popup_datum__1s.get(i).getProjectId();
                                            // A null id is stored as "" so the id list stays the
                                            // same length as the name list and the indices keep
                                            // matching.
                                            sp_project_id.add(project_id != null ? project_id : "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    // The dialog is built only after both lists are filled,
                                    // because attaching the adapter selects position 0 at once.
                                    popup();
                                }
                            } else {
                                Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Projects_popup_Response> call, Throwable t) {
                    Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /* Supervisor Shifts*/
    private void getsupervisorshifts() {
        // Cleared first so this employee's shifts never follow an earlier employee's in the
        // parallel lists.
        onlyshifts_supervisor.clear();
        onlyshift_id_supervisor.clear();
        try {
            final Supervisor_onlyshifts pojo = new Supervisor_onlyshifts(employId, e_id, companyId, authKey);
            Call<Supervisor_onlyshifts> call = RetrofitClient.getInstance().getMyApi().getSupervisor_shifts(pojo);
            call.enqueue(new Callback<Supervisor_onlyshifts>() {
                @Override
                public void onResponse(Call<Supervisor_onlyshifts> call, Response<Supervisor_onlyshifts> response) {

                    String status = response.body().getStatus();
                    // Only the status is checked, not the code; a non-success status leaves no
                    // dialog and no message.
                    if (status.equalsIgnoreCase("success")) {
                        supervisor_onlyshifts_data = (ArrayList<Supervisor_onlyshifts_Datum>) response.body().getData();
                        // Builds the name and id lists in step, one entry per shift, in response
                        // order.
                        for (int i = 0; i < supervisor_onlyshifts_data.size(); i++) {
                            String shift_Name = supervisor_onlyshifts_data.get(i).getShiftName();
                            String shift_id = supervisor_onlyshifts_data.get(i).getId();
                            onlyshifts_supervisor.add(shift_Name);
                            onlyshift_id_supervisor.add(shift_id);
                        }
                        // Opens even when no shifts came back; the spinner is then empty and
                        // submit uses the shift_id from clock info.
                        shifts_popup();

                    }

                }

                @Override
                public void onFailure(Call<Supervisor_onlyshifts> call, Throwable t) {
                    Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supervisor List
     */

    public void Supervisor_List() {
        // The progress overlay blocks the screen until a callback hides it.
        progress_circle.setVisibility(View.VISIBLE);
        // A purely visual bar running from 0 to 500 over 60 seconds with deceleration; it is not
        // tied to real progress and stops mattering once the overlay is hidden.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(60000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            // The filter strings from preferences go with the request, so the list matches
            // whatever filters are stored.
            pojo_supervisor_Response pojo = new pojo_supervisor_Response(employId, companyId, authKey, os, sendprojects, sendgroups, senddepartments);
            Call<pojo_supervisor_Response> call = RetrofitClient.getInstance().getMyApi().response_supervisor_list(pojo);
            call.enqueue(new Callback<pojo_supervisor_Response>() {
                @Override
                public void onResponse(Call<pojo_supervisor_Response> call, Response<pojo_supervisor_Response> response) {
                    // A missing body, such as on an HTTP error status, hides the overlay and shows
                    // a toast; the current list stays as it is.
                    if (response.body() == null) {
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(context, "Network Issues", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sup_status = response.body().getStatus();
                    int code = response.body().getCode();
                    if (code == 200 && sup_status.equalsIgnoreCase("success")) {
                        supervisor_list_data = (ArrayList<Suplist_Datum>) response.body().getData();
                        supervisor_list_data1 = new ArrayList<Suplist_Datum_1>();
                        // Each outer entry replaces supervisor_list_data1, so only the last
                        // entry's employees are listed.
                        for (Suplist_Datum ed : supervisor_list_data) {
                            supervisor_list_data1 = (ArrayList<Suplist_Datum_1>) ed.getData();
                        }
                        if (supervisor_list_data1.size() > 0) {
                            // Used Interface
                            Supervisor_Onclick onclick = ((view, position, e_id, employ_profile_pic, name_popup, popup_id, action) -> {

                                // Clock out: value becomes "2" and e_id is set, then either the
                                // camera runs or clock info is refetched before the break question
                                // or clock-out.
                                if (action.equalsIgnoreCase("clockout")) {
                                    // A null or blank coordinate or address asks for confirmation,
                                    // since the clock request would otherwise carry no location.
                                    if ((location_coordinates == null) || (location_coordinates.trim().length() == 0) || (addressValue == null) || (addressValue.trim().length() == 0)) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Supervisor_Activity.this, SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitleText("No location found").setContentText("Do you want to proceed").
                                                setConfirmText("Yes").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                value = "2";
                                                outtime = "Clock out";
                                                // The lambda parameter e_id hides the field, so the
                                                // field is set through the outer instance.
                                                Supervisor_Activity.this.e_id = e_id;
                                                // Sent as empty parts when there is no location.
                                                if (addressValue == null) addressValue = "";
                                                // Blank (not null) values are left as they are and
                                                // sent as they are.
                                                if (location_coordinates == null) location_coordinates = "";
                                                if (camera_show) {
                                                    captureImage();
                                                } else {
                                                    breakOrClockOutAfterClockInfo();
                                                }

                                            }
                                        }).setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        }).show();
                                    } else {
                                        // Location is known, so clock-out proceeds without a
                                        // prompt; the name and photo fields are not needed on this
                                        // path because no selection dialog opens.
                                        value = "2";
                                        outtime = "Clock out";
                                        Supervisor_Activity.this.e_id = e_id;
                                        if (camera_show) {
                                            captureImage();
                                        } else {
                                            breakOrClockOutAfterClockInfo();
                                        }
                                    }
                                } else if (action.equalsIgnoreCase("clockin")) {
                                    // Same location check as for clock out, but on confirmation
                                    // clock-in also resets the dialog lists before fetching clock
                                    // info.
                                    if ((location_coordinates == null) || (location_coordinates.trim().length() == 0) || (addressValue == null) || (addressValue.trim().length() == 0)) {
                                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Supervisor_Activity.this, SweetAlertDialog.WARNING_TYPE);
                                        sweetAlertDialog.setTitleText("No location found").setContentText("Do you want to proceed").
                                                setConfirmText("Yes").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                value = "1";
                                                intime = "clock in";
                                                Supervisor_Activity.this.e_id = e_id;
                                                // Saved for the dialog header built by popup or
                                                // shifts_popup.
                                                Supervisor_Activity.this.employ_profile_pic = employ_profile_pic;
                                                Supervisor_Activity.this.name_popup = name_popup;
                                                Supervisor_Activity.this.popup_id = popup_id;
                                                // Sent as empty parts when there is no location.
                                                if (addressValue == null) addressValue = "";
                                                if (location_coordinates == null) location_coordinates = "";
                                                // Clears all leftover spinner data from an earlier
                                                // employee; getprojects and getsupervisorshifts
                                                // clear and refill their own lists again.
                                                onlyshifts_supervisor.clear();
                                                onlyshift_id_supervisor.clear();
                                                sp_project_id.clear();
                                                splist_prijectsnames.clear();
                                                if (projectShifts != null) projectShifts.clear();
                                                // clock_Info runs checking_popup only after its
                                                // response has set camera_show, breakConfirmation,
                                                // project_id and shift_id for this employee.
                                                afterClockInfo = () -> checking_popup();
                                                clock_Info();
                                            }
                                        }).setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                            }
                                        }).show();
                                    } else {
                                        // Location is present, so clock-in goes ahead and
                                        // getLocation refreshes the coordinates while clock info
                                        // loads.
                                        intime = "clock in";
                                        value = "1";
                                        Supervisor_Activity.this.e_id = e_id;
                                        Supervisor_Activity.this.employ_profile_pic = employ_profile_pic;
                                        Supervisor_Activity.this.name_popup = name_popup;
                                        Supervisor_Activity.this.popup_id = popup_id;
                                        // getLocation() and clock_Info() complete asynchronously;
                                        // checking_popup() runs from the clock info response so
                                        // it sees this employee's settings.
                                        getLocation();
                                        // The same continuation as the confirmed path; if clock
                                        // info fails, checking_popup never runs and the flow
                                        // stops.
                                        afterClockInfo = () -> checking_popup();
                                        clock_Info();
                                    }
                                }
                            });
                            // A new adapter replaces the old one on every load, so any search text
                            // typed earlier is not applied to the new list until it changes.
                            if (supervisor_list_data != null) {
                                nodatalayout.setVisibility(View.GONE);
                                supervisor_recycler_view.setVisibility(View.VISIBLE);
                                supervisorListAdapter = new SupervisorListAdapter(Supervisor_Activity.this, supervisor_list_data1, onclick);
                                supervisor_recycler_view.setLayoutManager(new LinearLayoutManager(Supervisor_Activity.this));
                                supervisor_recycler_view.setAdapter(supervisorListAdapter);
                                progress_circle.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty employee list shows the no-data view and detaches the
                            // adapter; the supervisorListAdapter field still points to the
                            // previous adapter.
                            nodatalayout.setVisibility(View.VISIBLE);
                            supervisor_recycler_view.setVisibility(View.GONE);
                            progress_circle.setVisibility(View.GONE);
                            supervisor_recycler_view.setAdapter(null);
                        }
                    } else {
                        // A non-200 code or a status other than success keeps the current list and
                        // shows a toast.
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(context, "Network Issues", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<pojo_supervisor_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(context, "Network Issues", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(context, "Network Issue" + e, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; filtering
        // already happens as each character is typed.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String search_view) {
        // No adapter exists until the first list loads, so typing before then filters nothing.
        if (supervisorListAdapter != null) {
            supervisorListAdapter.filter(search_view);
        }
        return false;
    }

    /**
     * Asks the server whether clocking in employee e_id needs a project choice, a shift choice or
     * neither. It then loads projects, loads shifts, or goes straight to the camera or clock-in.
     * It is run only as the continuation of a successful clock_Info.
     */
    public void checking_popup() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Sup_showpopup_response pojo = new Sup_showpopup_response(employId, e_id, companyId, authKey);
            Call<Sup_showpopup_response> call = RetrofitClient.getInstance().getMyApi().showepopupsupv(pojo);
            call.enqueue(new Callback<Sup_showpopup_response>() {
                @Override
                public void onResponse(Call<Sup_showpopup_response> call, Response<Sup_showpopup_response> response) {
                    progress_circle.setVisibility(View.GONE);
                    // A null body throws inside the callback; the surrounding try only covers
                    // starting the request.
                    String status = response.body().getStatus();
                    int code = response.body().getCode();
                    String message = response.body().getMessage();
                    // Stored even on a non-success response; that case shows nothing and ends the
                    // flow.
                    resmsg = message;
                    if (code == 200 && status.equalsIgnoreCase("success")) {
                        ArrayList<Sup_showpopup_Datum> sup_showpopup_datums_list = (ArrayList<Sup_showpopup_Datum>) response.body().getData();
                        // Only the last data row's project and shift flags survive the loop.
                        for (Sup_showpopup_Datum ed : sup_showpopup_datums_list) {
                            projects = ed.getProject();
                            shift_status = ed.getData();
                        }
                        // Projects take priority: if both flags are true only the project dialog
                        // opens, and the shift list comes from the chosen project.
                        if (projects == true) {
                            getprojects();
                        } else if (shift_status == true) {
                            // Without Project View List Adapter Direct Shifts
                            getsupervisorshifts();
                        } else {
                            // With no selection needed, the camera runs first when required, and
                            // the photo result then clocks in because value is "1".
                            if (camera_show) {
                                captureImage();
                            } else {
                                clockin_Function();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Sup_showpopup_response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    // The text is the message of an earlier response, or the word null when none
                    // has arrived yet.
                    Toast.makeText(Supervisor_Activity.this, "" + resmsg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clock_Info() {
        // The pending step is taken and cleared before the request, so a later clock_Info (for
        // example from onResume or after a clock request) cannot run it a second time.
        final Runnable next = afterClockInfo;
        afterClockInfo = null;
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {

            Supervisor_Clockinfo pojo = new Supervisor_Clockinfo(employId, e_id, companyId, authKey, os);
            Call<Supervisor_Clockinfo> call = RetrofitClient.getInstance().getMyApi().supervisor_clockinfo(pojo);
            call.enqueue(new Callback<Supervisor_Clockinfo>() {
                @Override
                public void onResponse(Call<Supervisor_Clockinfo> call, Response<Supervisor_Clockinfo> response) {
                    // The overlay hides before the body is read; a null body then throws and no
                    // toast appears.
                    progress_circle.setVisibility(View.GONE);
                    String status = response.body().getStatus();
                    int code = response.body().getCode();

                    if (code == 200 && status.equalsIgnoreCase("success")) {
                        supervisor_clockinfo_data = (ArrayList<Supervisor_Clockinfo_Datum>) response.body().getData();

                        // Values from the last row win. For example, with two rows the second
                        // row's camera flag and shift id are the ones used.
                        for (Supervisor_Clockinfo_Datum ed : supervisor_clockinfo_data) {
                            camera_show = ed.getCamera();
                            info_clock = ed.getInfo();

                            getshift_id = ed.getShiftid();
                            breakConfirmation = ed.getBreakConfirmation();
                            project_id = ed.getProjectid();
                        }
                        // Null ids become "" because the clock requests turn these fields into
                        // multipart text parts.
                        shift_id = getshift_id;
                        if (shift_id == null) {
                            shift_id = "";
                        }

                        if (project_id == null) {
                            project_id = "";
                        }
                        // The continuation runs only on success; on failure or a non-success
                        // response it is dropped and the flow stops with a toast or silently.
                        if (next != null) {
                            next.run();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Supervisor_Clockinfo> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /*    Locaton*/
    @Override
    public void onLocationChanged(Location location) {
        // Every fix from the registered provider replaces the coordinates and address used by the
        // next clock request.
        try {
            updateUI(location);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Loation_e", "" + e);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Registers this activity for updates from the network provider if it was enabled at creation,
     * else GPS. It also applies the last known fix at once, so a location may be available before
     * any update arrives.
     */
    public void getLocation() {
        try {
            if (isNetwork) {
                Log.d(VolleyLog.TAG, "NETWORK_PROVIDER on");
                // Registration stays active until onPause removes it; each call from onResume or a
                // clock-in tap registers again.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                if (locationManager != null) {
                    // A missing last-known fix only shows a toast; the coordinates stay empty
                    // until onLocationChanged delivers one.
                    loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    if (loc != null) {
                        updateUI(loc);
                    } else {
                        Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
                }
            } else if (isGPS) {
                Log.d(VolleyLog.TAG, "GPS on");
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                if (locationManager != null) {
                    loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (loc != null) {
                        updateUI(loc);
                    } else {
                        Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
            Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True when any active network is reported; used to skip reverse geocoding when offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    double double_latitude, double_longitude;

    /**
     * Turns a fix into the "lat,long" string and, when online, a single-line street address for
     * the clock requests.
     */
    private void updateUI(Location loc) {
        try {
            if (loc != null) {
                double_latitude = loc.getLatitude();
                double_longitude = loc.getLongitude();
                latitude = String.valueOf(double_latitude);
                longitude = String.valueOf(double_longitude);
                // For example, latitude 1.29 and longitude 103.85 give "1.29,103.85".
                location_coordinates = latitude + "," + longitude;
                if (isNetworkConnected()) {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    try {
                        // Asks for at most one address; with none, addressValue keeps its earlier
                        // value.
                        List<Address> listAddresses = geocoder.getFromLocation(double_latitude, double_longitude, 1);
                        if (null != listAddresses && listAddresses.size() > 0) {
                            addressValue = listAddresses.get(0).toString();
                            if (addressValue != null) {
                                // Strip the Address.toString() wrapper and join the address line parts
                                addressValue = addressValue.replace("Address[addressLines=[", "");
                                // Keeps only the text before the first "]", which is the list of
                                // address lines.
                                addressValue = addressValue.split("]")[0];
                                addressValue = addressValue.replace("\"", "");
                                // The pieces alternate line indexes and line texts. For example,
                                // 0:A St,1:B City splits into "0", "A St,1" and "B City"; piece 0
                                // is skipped, "A St,1" loses its last character and "B City" is
                                // kept whole, giving "A St,B City".
                                String[] split_semi = addressValue.split(":");
                                StringBuilder sb = new StringBuilder(510);
                                // If the text has no colon, len is 0, the loop does nothing and
                                // addressValue becomes "".
                                int len = split_semi.length - 1;
                                for (int i = 1; i <= len; i++) {
                                    if (i == len) {
                                        sb.append(split_semi[i]);
                                    } else {
                                        sb.append(split_semi[i].substring(0, split_semi[i].length() - 1));
                                    }
                                }
                                addressValue = String.valueOf(sb);
                            }
                        }
                    } catch (IOException ignored) {
                        ignored.printStackTrace();
                    }
                }
            } else
            {
                // Reached when a null fix is passed in; the current coordinates stay unchanged.
                Toast.makeText(this, "Unable to find current location. Try again later", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Unable to find current location. Try again later", Toast.LENGTH_SHORT).show();
        }
    }

    // Clock In/Out
    final void clockin_Function() {
        // Sends the clock-in request for e_id with every shared field as a multipart part. On
        // success it reloads the list and clock info. It relies on the click and dialog paths to
        // have set value, project_id, shift_id and the location fields.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            MultipartBody.Part body;
            RequestBody requestBody = null;
            RetrofitClient.getInstance();
            // A separate Retrofit instance on RetrofitClient.baseURL with a Gson converter serves
            // the clock calls, which return a raw JsonObject.
            Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(RetrofitClient.baseURL).
                    addConverterFactory(GsonConverterFactory.create()).build();
            APIService service = retrofit.create(APIService.class);
            if (camera_show) {
                // With a camera, the file at selectedFilePath is uploaded as the clockin_photo
                // part.
                File file = new File(selectedFilePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData("clockin_photo", file.getName(), requestFile);
            } else {
                // Without a camera, a part with no headers whose body is the text "null" takes the
                // photo's place.
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "null");
                body = null;
            }
            Call<JsonObject> DepartmentsCall;
            // Every field becomes a text part, so each must be non-null by now; the click handler
            // turns missing location values into "".
            RequestBody employid = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody empid = RequestBody.create(MediaType.parse("multipart/form-data"), e_id);
            RequestBody employcompanyId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody employ_authKey = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody projectid = RequestBody.create(MediaType.parse("multipart/form-data"), project_id);
            RequestBody ipaddress = RequestBody.create(MediaType.parse("multipart/form-data"), addressValue);
            RequestBody intimename = RequestBody.create(MediaType.parse("multipart/form-data"), intime);
            RequestBody outtimename = RequestBody.create(MediaType.parse("multipart/form-data"), outtime);
            RequestBody coordinates = RequestBody.create(MediaType.parse("multipart/form-data"), location_coordinates);
            RequestBody projectremarks1 = RequestBody.create(MediaType.parse("multipart/form-data"), remarks);
            RequestBody shiftid = RequestBody.create(MediaType.parse("multipart/form-data"), shift_id);
            RequestBody shift_date1 = RequestBody.create(MediaType.parse("multipart/form-data"), shift_date);
            RequestBody os1 = RequestBody.create(MediaType.parse("multipart/form-data"), os);

            if (camera_show) {
                DepartmentsCall = service.clockin(employid, empid, employcompanyId, employ_authKey, projectid, ipaddress,
                        intimename, outtimename, coordinates, projectremarks1, shiftid, shift_date1, os1, body);
            } else {
                DepartmentsCall = service.clockin(employid, empid, employcompanyId, employ_authKey, projectid, ipaddress,
                        intimename, outtimename, coordinates, projectremarks1, shiftid, shift_date1, os1, MultipartBody.Part.create(requestBody));
            }
            DepartmentsCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // The Gson body is turned back into text and parsed with org.json; a null
                        // body throws and the catch below only prints it.
                        String test = response.body().toString();
                        JSONObject result = new JSONObject(test);
                        String code = result.getString("code");
                        String status = result.getString("status");
                        String message = result.getString("message");
                        // code is read as a string, so "200" matches whether the server sent a
                        // number or a string.
                        if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")) {
                            Supervisor_List();
                            // afterClockInfo is null here, so this only refreshes camera, break
                            // and id settings for the same employee.
                            clock_Info();
                            Toast.makeText(Supervisor_Activity.this, "" + message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Supervisor_Activity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Supervisor_Activity.this, "Networks Issue", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Supervisor_Activity.this, "Networ Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same request as clock-in, with the photo under clockout_photo and an extra break-answer
     * part; on success it reloads the list and clock info.
     */
    final void clockout_Function() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            MultipartBody.Part body;
            RequestBody requestBody = null;
            RetrofitClient.getInstance();
            Retrofit retrofit = new retrofit2.Retrofit.Builder().baseUrl(RetrofitClient.baseURL).
                    addConverterFactory(GsonConverterFactory.create()).build();
            APIService service = retrofit.create(APIService.class);
            if (camera_show) {
                File file = new File(selectedFilePath);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The photo part name differs from clock-in; everything else about the camera part
                // is the same.
                body = MultipartBody.Part.createFormData("clockout_photo", file.getName(), requestFile);
            } else {
                requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), "null");
                body = null;
            }
            Call<JsonObject> DepartmentsCall;
            RequestBody employid = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody empid = RequestBody.create(MediaType.parse("multipart/form-data"), e_id);
            RequestBody employcompanyId = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody employ_authKey = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);
            RequestBody projectid = RequestBody.create(MediaType.parse("multipart/form-data"), project_id);
            RequestBody ipaddress = RequestBody.create(MediaType.parse("multipart/form-data"), addressValue);
            RequestBody intimename = RequestBody.create(MediaType.parse("multipart/form-data"), intime);
            RequestBody outtimename = RequestBody.create(MediaType.parse("multipart/form-data"), outtime);
            RequestBody coordinates = RequestBody.create(MediaType.parse("multipart/form-data"), location_coordinates);
            RequestBody projectremarks1 = RequestBody.create(MediaType.parse("multipart/form-data"), remarks);
            RequestBody shiftid = RequestBody.create(MediaType.parse("multipart/form-data"), shift_id);
            RequestBody shift_date1 = RequestBody.create(MediaType.parse("multipart/form-data"), shift_date);
            RequestBody os1 = RequestBody.create(MediaType.parse("multipart/form-data"), os);
            // The break answer from breakpopup, or "" if it never ran; it is sent even when no
            // break question was asked.
            RequestBody radiovalue_break = RequestBody.create(MediaType.parse("multipart/form-data"), radiovalue);

            if (camera_show) {
                DepartmentsCall = service.clockOut(employid, empid, employcompanyId, employ_authKey, projectid, ipaddress,
                        intimename, outtimename, coordinates, projectremarks1, shiftid, shift_date1, os1, radiovalue_break, body);
            } else {
                DepartmentsCall = service.clockOut(employid, empid, employcompanyId, employ_authKey, projectid, ipaddress,
                        intimename, outtimename, coordinates, projectremarks1, shiftid, shift_date1, os1, radiovalue_break, MultipartBody.Part.create(requestBody));
            }
            DepartmentsCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A null body throws a NullPointerException here, which this JSONException
                        // handler does not catch.
                        String test = response.body().toString();
                        JSONObject result = new JSONObject(test);
                        String code = result.getString("code");
                        String status = result.getString("status");
                        String message = result.getString("message");
                        // Same success test as clock-in: code "200" and status success.
                        if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")) {
                            Supervisor_List();
                            clock_Info();
                            Toast.makeText(Supervisor_Activity.this, "" + message, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(Supervisor_Activity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(Supervisor_Activity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, then MainActivity is brought forward
        // with the same extra and flags as the back text.
        super.onBackPressed();
        Intent h = new Intent(Supervisor_Activity.this, MainActivity.class);
        h.putExtra("add", "supervisor");
    h.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(h);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Filters are read on every resume, so values written to Supervisor_filter while another
        // screen was in front apply to the next list request.
        prefs = getSharedPreferences("Supervisor_filter", MODE_PRIVATE);
        sendprojects = prefs.getString("projectsdata", "");
        senddepartments = prefs.getString("departmentsdata", "");
        sendgroups = prefs.getString("groupsdata", "");

        /*----Supervisor List Event-----*/
        Supervisor_List();
        // Usually runs with no pending step and only refreshes the settings. After a photo,
        // onActivityResult has already run before this, so any pending step was taken by that
        // earlier call.
        clock_Info();
        // Registers location updates again after onPause removed them.
        getLocation();
    }

    /**
     * Asks for the employee's clock info; its response shows the break popup when breaks are
     * confirmed, else clocks out, once breakConfirmation, project_id and shift_id are set.
     */
    private void breakOrClockOutAfterClockInfo() {
        // breakConfirmation is read when the response arrives, so the break question follows the
        // fresh server value rather than the one held when the row was tapped.
        afterClockInfo = new Runnable() {
            @Override
            public void run() {
                if (breakConfirmation) {
                    breakpopup();
                } else {
                    clockout_Function();
                }
            }
        };
        clock_Info();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is in the background; onResume registers them
        // again through getLocation.
        locationManager.removeUpdates(this);
    }

}
