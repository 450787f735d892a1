/*
 * Shows an employee's overtime timesheet for one month, lets them edit a day's in time, out time,
 * location and supervisor, and submit the month with remarks. Startup reads identity values from
 * the local database, then gettingEmployDetails fetches the employee record and, on success, calls
 * otTimesheet, which loads the month's rows, supervisor list, remarks and log status into fields.
 * Tapping a row goes through ottimesheetinterface to otTimepopup, whose save button calls OTSave;
 * the send icon leads to oTsendpopup and then OTSubmit, and both requests reload through
 * otTimesheet on success. Every request carries the month key on_date, which the calendar picker
 * changes, and so does refreshactivity on resume when month and year are stored under "ot_status".
 * The two popups share the popupcheckbox and alertDialog fields, so each popup's layout is
 * inflated into popupcheckbox before its dialog is built from it.
 */
package com.gardevio.quickhrmobileapp.Timesheet;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.OtTimesheetStatus;
import com.gardevio.quickhrmobileapp.Activitys.Ottimesheetinterface;
import com.gardevio.quickhrmobileapp.Adapters.OT_Timesheet_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Models.OtTimesheetDatum__1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OTsave;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtSubmitresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtTimesheetDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtTimesheetResponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.OtTimesheetSupervisor;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that holds all screen state in fields; the network callbacks, dialogs and row-click
 * handler read and overwrite the same fields, so the most recent load or selection always wins.
 */
public class OT_Timesheet extends AppCompatActivity {

    TextView back, send, calendar, attendace_text_date, text_attendance, totalhours;
    DatabaseHandler db;
    /**
     * email, companyId and authKey come from the local database in onCreate and go into every
     * request; on_date is the month key shared by all requests.
     */
    String email, employId, companyId, authKey, on_date;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ObjectAnimator animation;
    /**
     * Raw list from the last timesheet response; each element is unpacked into the fields below.
     */
    ArrayList<OtTimesheetDatum> myattendance_data;
    int responsecode;
    String errormsg, emp_name;
    ArrayList<Emp_Details_Datum> dataemp;
    /**
     * Rows of the current month; clickpos indexes into this list, and the adapter is built over
     * it.
     */
    ArrayList<OtTimesheetDatum__1> otTimesheetDatum__1s;
    /**
     * Supervisors from the last load; namelist and idlist are filled from it for the time popup's
     * spinner.
     */
    ArrayList<OtTimesheetSupervisor> otTimesheetSupervisors;
    OT_Timesheet_Adapter ot_timesheet_adapter;
    RecyclerView otrecycleview;

    MainActivity mainActivity;
    LinearLayout back_layout;
    /**
     * Row-click callback handed to OT_Timesheet_Adapter; it receives the view, the row position
     * and the row's date text.
     */
    Ottimesheetinterface ottimesheetinterface;
    /**
     * Row date exactly as the adapter passed it, in "dd/MM/yyyy" form; otTimepopupinit reformats
     * it for display.
     */
    String date_fromlist;
    /**
     * Position of the last tapped row, used to pre-fill the time popup from otTimesheetDatum__1s.
     */
    int clickpos;
    /**
     * intime and outtime end up holding the popup's displayed "HH:mm" text when saving; remarks
     * holds the employee remarks read when send is tapped.
     */
    String intime, outtime, remarks;
    /**
     * Hour and minute of the last picked in and out times, used only to check that the out time is
     * not before the in time. Being fields, they keep their values from an earlier popup.
     */
    int intimeinterger, outtimeinterger, inminutes, outminutes;
    /**
     * spv_id is set by the supervisor spinner and loaction by the save button; empremarks and
     * approverremarsk come from the last timesheet load.
     */
    String spv_id, loaction, empremarks, approverremarsk;
    /**
     * Sent as the platform value in the employee-details request.
     */
    String os = "Android";
    LinearLayout linear_supremarks, linear_empremarks, remarks_view;


    // DATA OF MY ATTENDANCE
    String employCode, employPassword, employ_Details, ipType, employAdmin;
    /**
     * month is "03"-style (zero-padded) after onCreate but unpadded, e.g. "3", after a calendar
     * pick; Year_ is the year digits except after refreshactivity, which stores the "MMM-yyyy"
     * string in it.
     */
    String month, Year_;
    ImageView img_status;
    EditText employe_remarks, sup_remarks;
    /**
     * The dialog currently shown; cancel, no, yes and a successful OTSave dismiss whichever dialog
     * was assigned last.
     */
    AlertDialog alertDialog;

    /**
     * Root view of the popup being built; otTimepopupinit and OTsendint each replace it before the
     * builder uses it.
     */
    private View popupcheckbox = null;

    /**
     * namelist and idlist are parallel: the spinner shows namelist, and the selected index is
     * looked up in idlist.
     */
    ArrayList<String> namelist = new ArrayList<>();
    ArrayList<String> idlist = new ArrayList<>();
    /**
     * Log status string from the last load; "0" unlocks editing, "1" and "2" make the screen
     * read-only.
     */
    String logstatus;
    Spinner sp_sup;

    Typeface fontAwesomeFont;

    String refresh_token;
    Typeface typefacebold, fontawesome;

    /**
     * "in" or "out", set by the clock icons, so that gettime knows which time the picker value
     * belongs to.
     */
    String timestring = "";
    /**
     * Tapped row's date converted to "yyyy-MM-dd", sent with OTSave.
     */
    String selected_date;
    String latitude, longitude;
    View nodatalayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ot_timesheet);
        // The screen draws its own header with back, calendar and send icons, so the support
        // action bar is hidden.
        getSupportActionBar().hide();
        img_status = (ImageView) findViewById(R.id.img_status);
        nodatalayout = findViewById(R.id.nodatafoundview);
        // The FontAwesome and Flaticon fonts render icon glyphs in TextViews (calendar, send,
        // back), not regular text.
        fontawesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        // for progressbar
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        otrecycleview = (RecyclerView) findViewById(R.id.otrecycleview);
        text_attendance = (TextView) findViewById(R.id.attendace_text_date);
        employe_remarks = (EditText) findViewById(R.id.employe_remarks);
        sup_remarks = (EditText) findViewById(R.id.sup_remarks);
        totalhours = (TextView) findViewById(R.id.totalhours);
        linear_supremarks = (LinearLayout) findViewById(R.id.linear_supremarks);
        linear_empremarks = (LinearLayout) findViewById(R.id.linear_empremarks);
        remarks_view = (LinearLayout) findViewById(R.id.remarks_view);
        // for icons
        calendar = (TextView) findViewById(R.id.calendar);
        attendace_text_date = (TextView) findViewById(R.id.attendace_text_date);
        back = (TextView) findViewById(R.id.text_back);
        send = (TextView) findViewById(R.id.send);
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(fontAwesomeFont);
        send.setTypeface(fontawesome);
        calendar.setTypeface(fontawesome);
        db = new DatabaseHandler(this);
        // Reads the employee's email, id, company id and auth key from the local database; these
        // keys must be present for the requests below to carry real values.
        HashMap<String, String> empdetails = db.getempdetails();
        Log.d("empdetails", "" + empdetails.keySet());
        email = empdetails.get("empemail");
        employId = empdetails.get("empid");
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        text_attendance.setTypeface(typefacebold);
        Calendar cal = Calendar.getInstance();
        // "MM" gives a zero-padded month number, e.g. March becomes "03", stored in month.
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        // calculating the month and year
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
        String month_name = sdf.format(cal.getTime());
        String month_name1 = month_date.format(cal.getTime());
        month = sdf.format(cal.getTime());
        int date = cal.get(Calendar.DATE);
        int year = cal.get(Calendar.YEAR);
        Year_ = String.valueOf(year);
        attendace_text_date.setText(month_name1 + ", " + "" + year);
        // Locale.ENGLISH keeps the initial month key in the same English "MMM-yyyy" form that the
        // calendar picker produces, e.g. "Mar-" plus the year.
        SimpleDateFormat sdf_date = new SimpleDateFormat("MMM", Locale.ENGLISH);
        on_date = sdf_date.format(cal.getTime()) + "-" + cal.get(Calendar.YEAR);
        // The timesheet is not fetched directly; gettingEmployDetails calls otTimesheet only after
        // the employee lookup succeeds.
        gettingEmployDetails();
        img_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the separate status screen for overtime timesheets.
                Intent i = new Intent(OT_Timesheet.this, OtTimesheetStatus.class);
                startActivity(i);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity with CLEAR_TOP, so activities above it are removed, and
                // the extra "add" = "MyAttendance" is passed along with it.
                Intent i = new Intent(OT_Timesheet.this, MainActivity.class);
                i.putExtra("add", "MyAttendance");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });
        // CALENDER CLICK STATUS
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's month and year; only month and year are used
                // afterward.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                // the callback received when the user "sets" the date in the dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(OT_Timesheet.this
                        , android.R.style.Theme_Holo_Light_Dialog_MinWidth
                        , new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so March arrives as 2 and becomes 3;
                        // dateStr is then "3/" plus the year, which "MM/yyyy" still parses because
                        // the slash ends the month field.
                        int month_num = monthOfYear + 1;
                        String dateStr = month_num + "/" + year;
                        SimpleDateFormat curDateFormat = new SimpleDateFormat("MM/yyyy");
                        try {
                            Date date = curDateFormat.parse(dateStr);
                            DateFormat targetFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                            DateFormat targetFormat_ = new SimpleDateFormat("MMMM, yyyy");
                            String formattedDate = targetFormat.format(date);
                            String formattedDate_ = targetFormat_.format(date);
                            Log.d("Date", "" + formattedDate);
                            // The header shows the full month name in the device locale, while
                            // on_date (below) uses the English short name.
                            Year_ = String.valueOf(year);
                            attendace_text_date.setText(formattedDate_);
                            OT_Timesheet.this.month = String.valueOf(month_num);
                            // on_date is the month key sent with every timesheet request, always
                            // in "MMM-yyyy" form, e.g. "Mar-" plus the year, with the English month
                            // name whatever the app language.
                            on_date = formattedDate;
                            // Reloads the timesheet directly for the picked month, without
                            // repeating the employee-details request.
                            otTimesheet();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, dayOfMonth);
                // Hides the platform's "day" spinner, looked up by its system id, so only month
                // and year can be chosen.
                datePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android")).setVisibility(View.GONE);
                datePickerDialog.setCanceledOnTouchOutside(false);
                // Capping at now stops the picker from offering any month after the current one.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();
            }
        });

        // SENDIND REMARKS CLICL STATUS
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remarks are read when send is tapped, not when the confirmation is accepted,
                // so edits made while the dialog is open are not sent.
                remarks = employe_remarks.getText().toString();
                oTsendpopup();
            }
        });

        // Converts the tapped row's "dd/MM/yyyy" date to "yyyy-MM-dd" for the save request, e.g.
        // day 05 of month 03 becomes "<year>-03-05". It then records the position and the raw text
        // before opening the popup. If parsing fails, no popup opens.
        ottimesheetinterface = (v, pos, dateText) -> {
            try {
                Date date_ = new SimpleDateFormat("dd/MM/yyyy").
                        parse(dateText);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date_output = dateFormat.format(date_);
                selected_date = date_output;
                clickpos = pos;
                date_fromlist = dateText;
                otTimepopup();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        };


    }

    // OT TIME POPUP
    public void otTimepopup() {
        // Builds and shows the per-day edit dialog. otTimepopupinit must run first, because it
        // inflates popupcheckbox, which setView uses. The result is kept in alertDialog so that
        // cancel and a successful OTSave can dismiss it.
        AlertDialog.Builder builder = new AlertDialog.Builder(OT_Timesheet.this);
        builder.setCancelable(true);
        otTimepopupinit();
        builder.setView(popupcheckbox);
        alertDialog = builder.create();
        // Touches outside do not close the dialog; it closes only through cancel, back or a
        // successful save.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    // OT TIMEPOPUP INIT
    private void otTimepopupinit() {
        // Inflates the time popup, wires its views and listeners, and pre-fills it from the tapped
        // row; it relies on clickpos, date_fromlist, logstatus and the lists from the last load.
        LayoutInflater layoutInflater = LayoutInflater.from(OT_Timesheet.this);
        popupcheckbox = layoutInflater.inflate(R.layout.ottimepopup, null);
        TextView timesave = (TextView) popupcheckbox.findViewById(R.id.saveot);
        LinearLayout timesavelinera = (LinearLayout) popupcheckbox.findViewById(R.id.timesavelinera);
        EditText ed_location = (EditText) popupcheckbox.findViewById(R.id.ed_location);
        sp_sup = (Spinner) popupcheckbox.findViewById(R.id.sp_supv);
        // Maps the spinner position to the supervisor id through idlist, which is index-aligned
        // with namelist. Android also delivers the initial selection, so spv_id is set even if the
        // user never touches the spinner.
        sp_sup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                spv_id = idlist.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Create the adapter and set it to the Spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, namelist);
        // The adapter reads namelist, so the spinner shows the supervisor names from the most
        // recent timesheet load.
        sp_sup.setAdapter(adapter);
        TextView cancel = (TextView) popupcheckbox.findViewById(R.id.cancel);
        TextView show_date = (TextView) popupcheckbox.findViewById(R.id.date_selecct);
        TextView tv_intime = (TextView) popupcheckbox.findViewById(R.id.tv_intime);
        TextView tv_outtime = popupcheckbox.findViewById(R.id.tv_outtime);
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        LinearLayout linear_timer = (LinearLayout) popupcheckbox.findViewById(R.id.linear_timer);
        LinearLayout submit_layout = (LinearLayout) popupcheckbox.findViewById(R.id.submit_layout);
        TimePicker timePicker = (TimePicker) popupcheckbox.findViewById(R.id.timepicker);
        timePicker.setIs24HourView(true);
        TextView cancel_time = (TextView) popupcheckbox.findViewById(R.id.cancel_time);
        TextView gettime = (TextView) popupcheckbox.findViewById(R.id.gettime);
        TextView time_in_icon = (TextView) popupcheckbox.findViewById(R.id.time_in_icon);
        TextView time_out_icon = (TextView) popupcheckbox.findViewById(R.id.time_out_icon);
        time_in_icon.setTypeface(fontAwesomeFont);
        time_out_icon.setTypeface(fontAwesomeFont);
        // Shows the row date as "dd,MMM yyyy", e.g. "05/03/<year>" becomes "05,Mar <year>" in the
        // device locale; on a parse failure the date label is left as the layout has it.
        try {
            Date date = new SimpleDateFormat("dd/MM/yyyy").
                    parse(date_fromlist);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd,MMM yyyy");
            String date_output = dateFormat.format(date);
            show_date.setText(date_output);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only status "0" leaves the clock icons, location, spinner and save button enabled; any
        // other status shows the same pre-filled values but locked.
        if (logstatus.equalsIgnoreCase("0")) {
            time_in_icon.setEnabled(true);
            time_out_icon.setEnabled(true);
            time_in_icon.setClickable(true);
            time_out_icon.setClickable(true);
            ed_location.setEnabled(true);
            ed_location.setClickable(true);
            sp_sup.setClickable(true);
            sp_sup.setEnabled(true);
            timesave.setEnabled(true);
            timesave.setEnabled(true);
            send.setVisibility(View.VISIBLE);
            // The row at clickpos supplies the stored in time, out time and location, so saving
            // without changes resends the existing values.
            String in_time = otTimesheetDatum__1s.get(clickpos).getInTime();
            String out_time = otTimesheetDatum__1s.get(clickpos).getOutTime();
            String location = otTimesheetDatum__1s.get(clickpos).getLocation();
            ed_location.setText(location);
            String superv_id = otTimesheetDatum__1s.get(clickpos).getSupervisorId();
            // Selects the spinner entry whose index matches the supervisor whose id equals the
            // row's supervisor id; if several match, the last one wins.
            for (int i = 0; i < otTimesheetSupervisors.size(); i++) {
                if (otTimesheetSupervisors.get(i).getId().equals(superv_id)) {
                    sp_sup.setSelection(i);
                }
            }
            tv_intime.setText(in_time);
            tv_outtime.setText(out_time);
        } else {
            send.setVisibility(View.INVISIBLE);
            String in_time = otTimesheetDatum__1s.get(clickpos).getInTime();
            String out_time = otTimesheetDatum__1s.get(clickpos).getOutTime();
            String location = otTimesheetDatum__1s.get(clickpos).getLocation();
            ed_location.setText(location);
            String superv_id = otTimesheetDatum__1s.get(clickpos).getSupervisorId();
            for (int i = 0; i < otTimesheetSupervisors.size(); i++) {
                if (otTimesheetSupervisors.get(i).getId().equals(superv_id)) {
                    sp_sup.setSelection(i);
                }
            }
            tv_intime.setText(in_time);
            tv_outtime.setText(out_time);
            time_in_icon.setEnabled(false);
            time_out_icon.setEnabled(false);
            time_in_icon.setClickable(false);
            time_out_icon.setClickable(false);
            ed_location.setEnabled(false);
            ed_location.setClickable(false);
            sp_sup.setClickable(false);
            sp_sup.setEnabled(false);
            timesave.setEnabled(false);
            timesave.setEnabled(false);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Switches the dialog to the time picker and marks that the next picked time is the in
        // time.
        time_in_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_timer.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
                timesavelinera.setVisibility(View.VISIBLE);
                submit_layout.setVisibility(View.GONE);
                timestring = "in";
            }
        });
        // Same switch as for the in time, but the next picked time fills the out time.
        time_out_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_timer.setVisibility(View.GONE);
                timePicker.setVisibility(View.VISIBLE);
                timesavelinera.setVisibility(View.VISIBLE);
                submit_layout.setVisibility(View.GONE);
                timestring = "out";
            }
        });
        //cancel_time
        cancel_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timesavelinera.setVisibility(View.GONE);
                timePicker.setVisibility(View.GONE);
                linear_timer.setVisibility(View.VISIBLE);
                submit_layout.setVisibility(View.VISIBLE);
            }
        });
        // Applies the picker value to whichever time timestring names and returns to the timer
        // view.
        gettime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_timer.setVisibility(View.VISIBLE);
                timePicker.setVisibility(View.GONE);
                timesavelinera.setVisibility(View.GONE);
                submit_layout.setVisibility(View.VISIBLE);
                int hour, minute;
                // getHour and getMinute exist from API 23; older devices use the deprecated
                // getCurrentHour and getCurrentMinute, which return the same 24-hour values.
                if (Build.VERSION.SDK_INT >= 23) {
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                }
                if (timestring.equalsIgnoreCase("in")) {
                    // The label is zero-padded, e.g. 9 and 5 become "09:05"; the unpadded intime
                    // "9:5" is overwritten with the label text when save is pressed.
                    tv_intime.setText(String.format("%02d:%02d", hour, minute));
                    intime = hour + ":" + minute;
                    intimeinterger = hour;
                    inminutes = minute;
                } else {
                    outtimeinterger = hour;
                    outminutes = minute;
                    // The out time is checked against the last picked in time, hours first and
                    // then minutes. For example, in 18:30 and out 18:15 have equal hours and 30 >
                    // 15, so the out label is cleared. A cleared label later makes save show
                    // "Please select timings".
                    if (intimeinterger > outtimeinterger) {
                        Toast.makeText(OT_Timesheet.this, "Please check hours time", Toast.LENGTH_SHORT).show();
                        tv_outtime.setText("");
                    } else if (intimeinterger == outtimeinterger) {
                        if (inminutes > outminutes) {
                            Toast.makeText(OT_Timesheet.this, "Please check minuets time", Toast.LENGTH_SHORT).show();
                            tv_outtime.setText("");
                        } else {
                            tv_outtime.setText(String.format("%02d:%02d", hour, minute));
                            outtime = hour + ":" + minute;
                        }
                    } else {
                        tv_outtime.setText(String.format("%02d:%02d", hour, minute));
                        outtime = hour + ":" + minute;
                    }
                }
            }
        });
        timesave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Times are taken from the labels, so pre-filled values from the row count as
                // selected, and the sent format is whatever the label shows.
                intime = tv_intime.getText().toString();
                outtime = tv_outtime.getText().toString();
                // Location is checked before the times, so an empty location is reported first
                // even when times are also missing.
                if (!ed_location.getText().toString().equalsIgnoreCase("")) {
                    if (!intime.equalsIgnoreCase("") && !outtime.equalsIgnoreCase("")) {
                        loaction = ed_location.getText().toString();
                        OTSave();
                    } else {
                        Toast.makeText(OT_Timesheet.this, "Please select timings", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OT_Timesheet.this, "Please enter location", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // SAME DIALOG POPOUP AS ABOVE
    public void oTsendpopup() {
        // Builds the submit-confirmation dialog the same way as otTimepopup. It reassigns
        // popupcheckbox and alertDialog, so the previous popup's references are replaced.
        AlertDialog.Builder builder = new AlertDialog.Builder(OT_Timesheet.this);
        builder.setCancelable(true);
        OTsendint();
        builder.setView(popupcheckbox);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    // SUBMIT INITIALIZATION
    private void OTsendint() {
        LayoutInflater layoutInflater = LayoutInflater.from(OT_Timesheet.this);
        popupcheckbox = layoutInflater.inflate(R.layout.ottimesendpopup, null);
        TextView yes = (TextView) popupcheckbox.findViewById(R.id.yes);
        TextView no = (TextView) popupcheckbox.findViewById(R.id.no);
        // on click status
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the submit request starts, so it is gone whether
                // or not the request succeeds.
                alertDialog.dismiss();
                OTSubmit();
            }
        });
    }

    //GETTING EMPLOY DETAILS
    public void gettingEmployDetails() {
        // The current Firebase messaging token is sent with the employee-details request along
        // with the platform string.
        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {
            // The request body is built from the identity values read from the local database in
            // onCreate.
            final Emp_Details_Response empDetailsRequest = new Emp_Details_Response(email, authKey, companyId, os, refresh_token);
            Call<Emp_Details_Response> call = RetrofitClient
                    .getInstance().getMyApi().getEmpDetails2(empDetailsRequest);

            call.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    // A missing body, for example from a non-2xx response, shows the HTTP status
                    // message and stops the chain, so the timesheet is not loaded.
                    if (response.body() == null) {
                        Toast.makeText(OT_Timesheet.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();
                    // Success needs both code 200 and a status of "success" (in any letter case);
                    // anything else shows the HTTP message instead.
                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        EmployeeDetails employeeDetails = null;
                        // When the response holds several entries, the employee details of the
                        // last entry are used.
                        for (int i = 0; i < dataemp.size(); i++) {
                            employeeDetails = dataemp.get(i).getEmployeeDetails();
                        }
                        emp_name = employeeDetails.getFirstName();
                        // This is the only place where the startup path loads the timesheet, so a
                        // failed employee lookup leaves the list empty.
                        otTimesheet();
                    } else {
                        Toast.makeText(OT_Timesheet.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    Toast.makeText(OT_Timesheet.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("catch", e.getMessage());
        }
    }

    // Post method for fetching timesheet data
    public void otTimesheet() {
        // for progressbar
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The request carries on_date, so the month shown is whatever the calendar, onCreate or
        // refreshactivity last set.
        OtTimesheetResponse otTimesheetResponse = new OtTimesheetResponse(employId, companyId, authKey, on_date);
        Call<OtTimesheetResponse> call = RetrofitClient
                .getInstance().getMyApi().OT_TIMESHEET_RESPONSE_CALL(otTimesheetResponse);

        call.enqueue(new Callback<OtTimesheetResponse>() {
            @Override
            public void onResponse(Call<OtTimesheetResponse> call, Response<OtTimesheetResponse> response) {
                if (response.body() == null) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    progress_circle.setVisibility(View.GONE);
                    myattendance_data = (ArrayList<OtTimesheetDatum>) response.body().getData();
                    // Each element overwrites the rows, supervisors, remarks, status and total
                    // hours, so with several elements the last one's values remain.
                    for (OtTimesheetDatum d_ : myattendance_data) {
                        otTimesheetDatum__1s = (ArrayList<OtTimesheetDatum__1>) d_.getData();
                        otTimesheetSupervisors = (ArrayList<OtTimesheetSupervisor>) d_.getSupervisorList();
                        approverremarsk = d_.getApproverRemarks();
                        empremarks = d_.getEmpRemarks();
                        logstatus = d_.getLogsStatus();
                        totalhours.setText(d_.getTotalOtHours() + "");
                    }
                    // An empty employee remark leaves whatever text the field already had.
                    if (!empremarks.equalsIgnoreCase("")) {
                        employe_remarks.setText(empremarks);
                    }
                    // Status "0": remarks editable, send visible, supervisor remarks hidden.
                    // Status "1": everything locked and send hidden. Status "2": locked, with
                    // approver remarks shown only when non-empty. Any other value leaves the views
                    // as they were.
                    if (logstatus.equalsIgnoreCase("0")) {
                        linear_supremarks.setVisibility(View.GONE);
                        employe_remarks.setEnabled(true);
                        employe_remarks.setClickable(true);
                        sup_remarks.setEnabled(true);
                        sup_remarks.setClickable(true);
                        send.setVisibility(View.VISIBLE);
                    } else if (logstatus.equalsIgnoreCase("1")) {
                        linear_supremarks.setVisibility(View.GONE);
                        employe_remarks.setEnabled(false);
                        employe_remarks.setClickable(false);
                        sup_remarks.setEnabled(false);
                        sup_remarks.setClickable(false);
                        send.setVisibility(View.INVISIBLE);
                    } else if (logstatus.equalsIgnoreCase("2")) {
                        employe_remarks.setEnabled(false);
                        employe_remarks.setClickable(false);
                        sup_remarks.setEnabled(false);
                        sup_remarks.setClickable(false);
                        send.setVisibility(View.INVISIBLE);
                        if (!approverremarsk.equalsIgnoreCase("")) {
                            linear_supremarks.setVisibility(View.VISIBLE);
                            sup_remarks.setText(approverremarsk);
                        } else {
                            linear_supremarks.setVisibility(View.GONE);
                        }
                    }
                    // collect supervisor names (when present) and ids for the spinner
                    namelist.clear();
                    idlist.clear();
                    for (int i = 0; i < otTimesheetSupervisors.size(); i++) {
                        OtTimesheetSupervisor record = otTimesheetSupervisors.get(i);
                        String name = record.getName();
                        String id = record.getId();
                        if (name != null) {
                            namelist.add(name);
                            idlist.add(id);
                        }
                    }

                    if (otTimesheetDatum__1s.size() > 0) {
                        remarks_view.setVisibility(View.VISIBLE);
                        nodatalayout.setVisibility(View.GONE);
                        otrecycleview.setVisibility(View.VISIBLE);
                        // A new adapter is created on each load over the new row list, with the
                        // same click callback.
                        ot_timesheet_adapter = new OT_Timesheet_Adapter(OT_Timesheet.this, otTimesheetDatum__1s, ottimesheetinterface);
                        otrecycleview.setLayoutManager(new LinearLayoutManager(OT_Timesheet.this));
                        otrecycleview.setAdapter(ot_timesheet_adapter);
                        // Clears the "ot_status" preferences after rows are shown, so
                        // refreshactivity does not reload the same stored month on the next
                        // resume; clear() alone would already drop both keys.
                        SharedPreferences otstatus = getSharedPreferences("ot_status", MODE_PRIVATE);
                        SharedPreferences.Editor editora = otstatus.edit();
                        editora.remove("month");
                        editora.remove("year");
                        editora.clear();
                        editora.apply();
                    } else {
                        // With no rows, the no-data view replaces the list and the remarks area is
                        // hidden; the preferences are not cleared in this case.
                        nodatalayout.setVisibility(View.VISIBLE);
                        otrecycleview.setVisibility(View.GONE);
                        progress_circle.setVisibility(View.GONE);
                        remarks_view.setVisibility(View.GONE);
                    }
                } else {
                    progress_circle.setVisibility(View.GONE);
                    // A body whose code or status is not a success shows the server's message
                    // rather than the HTTP one.
                    Toast.makeText(OT_Timesheet.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtTimesheetResponse> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(OT_Timesheet.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then MainActivity is started with the same extra and flag
        // as the back icon uses.
        super.onBackPressed();
        Intent i = new Intent(OT_Timesheet.this, MainActivity.class);
        i.putExtra("add", "MyAttendance");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Saves one day's overtime entry: the month key, the tapped date as "yyyy-MM-dd", the in and
     * out label texts, the selected supervisor id and the location typed in the popup.
     */
    public void OTSave() {
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        OTsave oTsave = new OTsave(employId, companyId, authKey, on_date, selected_date, intime, outtime, spv_id, loaction);
        Call<OTsave> call = RetrofitClient
                .getInstance().getMyApi().O_TSAVE_CALL(oTsave);

        call.enqueue(new Callback<OTsave>() {
            @Override
            public void onResponse(Call<OTsave> call, Response<OTsave> response) {
                if (response.body() == null) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // The time dialog closes only on success, so after an error the user can
                    // correct the entry and save again.
                    alertDialog.dismiss();
                    // Reloads the month so the list, total hours and status reflect the saved
                    // entry.
                    otTimesheet();
                } else {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OTsave> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(OT_Timesheet.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }


    //submit method
    String message;

    /**
     * Submits the whole month identified by on_date together with the remarks captured when send
     * was tapped.
     */
    public void OTSubmit() {
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        OtSubmitresponse oTsave = new OtSubmitresponse(employId, companyId, authKey, on_date, remarks);
        Call<OtSubmitresponse> call = RetrofitClient
                .getInstance().getMyApi().OT_SUBMITRESPONSE_CALL(oTsave);

        call.enqueue(new Callback<OtSubmitresponse>() {
            @Override
            public void onResponse(Call<OtSubmitresponse> call, Response<OtSubmitresponse> response) {
                if (response.body() == null) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server message is kept in a field and shown whether or not the submit
                // succeeded.
                message = response.body().getMessage();
                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + message, Toast.LENGTH_SHORT).show();
                    // Reloading after a successful submit picks up the new log status, which can
                    // lock the remarks and hide send.
                    otTimesheet();
                } else {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(OT_Timesheet.this, "" + message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OtSubmitresponse> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Log.e("OTSubmit", "" + t.getMessage());
                Toast.makeText(OT_Timesheet.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start; it does nothing unless "ot_status" holds
        // a month.
        refreshactivity();
    }

    /**
     * Switches the screen to a month stored in the "ot_status" preferences, if any, and restarts
     * the employee-details chain for it.
     */
    public void refreshactivity() {
        SharedPreferences empdata = getSharedPreferences("ot_status", MODE_PRIVATE);
        String month_ = empdata.getString("month", "");
        if (!month_.equalsIgnoreCase("")) {
            db = new DatabaseHandler(this);
            // Loads the login-related values from a separate database query into their fields.
            HashMap<String, String> empdetails = db.getUserDetails();
            employCode = empdetails.get("employ_code");
            employPassword = empdetails.get("employ_password");
            employ_Details = empdetails.get("employ_emp_id");
            ipType = empdetails.get("employ_ip");
            employAdmin = empdetails.get("employ_admin");
            if (empdata != null && (!empdata.getString("month", "").equalsIgnoreCase("") || !empdata.getString("year", "").equalsIgnoreCase(""))) {
                // Builds a "MM-yyyy" string from the stored values, e.g. month "3" and a numeric
                // year give "3-" plus the year; the year is parsed with Integer.parseInt, so it
                // must be digits.
                on_date = month_ + "-" + Integer.parseInt(empdata.getString("year", ""));
                SimpleDateFormat curDateFormat = new SimpleDateFormat("MM-yyyy");
                try {
                    // Converts to the English "MMM-yyyy" month key, e.g. "3-" plus the year
                    // becomes "Mar-" plus the year, and stores the same string in Year_.
                    Date date = curDateFormat.parse(on_date);
                    DateFormat targetFormat = new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH);
                    String formattedDate = targetFormat.format(date);
                    Year_ = formattedDate;
                    Log.d("Date_status", "" + formattedDate);
                    try {
                        DateFormat targetFormat_ = new SimpleDateFormat("MMMM, yyyy");
                        String formattedDate_ = targetFormat_.format(date);
                        on_date = formattedDate;
                        attendace_text_date.setText(formattedDate_);
                        // Restarts from the employee lookup, which then calls otTimesheet with the
                        // new on_date; a load that returns rows clears the stored month.
                        gettingEmployDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
