/*
 * Shows one day of the signed-in employee's schedule. The employee id, company id and auth key are
 * read from the local database. Every way of choosing a day sets the shared field date and then
 * calls schedule_Timesheet: today at start, a notification extra, a tap on the week strip, or the
 * reset in onResume. schedule_Timesheet posts the request and fills the summary texts and list
 * from the reply. The calendar icon and the week label open a date picker, which hands the chosen
 * day to Timesheet_Week instead of loading it here.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Schedule_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Schedule_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Months;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Schedule_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Schedule_data;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSheet extends AppCompatActivity {
    TextView timesheet, img_workingday, txt_calendar, text_week, txt_workingday, txt_date, project_count, shift_count;
    RecyclerView recycle_timesheet;
    Typeface typefacebold, typefaceregular;
    String ipType, employ_Details, notification_date, employId, companyId, shifts, weekdate, parsedDate, projects, employCode, date, formattedDate, workinday, datetime, dateformat, reg_id;
    SimpleDateFormat sdf, df;
    LinearLayout img_nodata;
    ArrayList<Schedule_Datum> data_schedule_list;
    Schedule_Adapter schedule_adapter;
    String employPassword, authKey;
    private TextView emptyView;
    TextView today_txt, back;
    ArrayList<Schedule_data> schedule_data1;
    ArrayList<Schedule_Datum> schedule_data;
    private WeekCalendar weekCalendar;
    Date cal_date;
    ArrayList arrayList;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    View nodatalayout;
    private LinearLayout backlayout, linearLayout;
    String email;
    Calendar myCalendar;
    Months months_object;
    List<String> month_array, year_array, day_array;
    int mYear, mMonth, mDay;
    private SimpleDateFormat DateFormatdot = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_sheet);
        getSupportActionBar().hide();
        // Applies the saved language before any string resource is read for the summary texts.
        loadLocale();
        nodatalayout = findViewById(R.id.nodatafoundview);
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        // The map is read by the keys "empemail", "empid", "cmpid" and "cmpauth". The last three
        // go into every schedule request.
        HashMap<String, String> employdetails = databaseHandler.getempdetails();
        Log.d("empdetails", ("" + employdetails.keySet()));
        email = employdetails.get("empemail");
        employId = employdetails.get("empid");
        companyId = employdetails.get("cmpid");
        authKey = employdetails.get("cmpauth");
        // This must be looked up before the first fetch, because schedule_Timesheet shows the
        // overlay at once, on the calling thread.
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        // The fetch for today starts here. Together with the fetches below and in onResume,
        // several requests can be in flight, and only a response for the date still selected fills the screen.
        gettingEmployDetails();
        arrayList = new ArrayList();
        arrayList.add("Name");
        // A notification can open this screen for a given day. That value replaces today and
        // starts another fetch, and onResume parses it with DateTime.parse, so it has to be in ISO
        // form.
        notification_date = getIntent().getStringExtra("date_notification");

        if(notification_date!=null){
            date = notification_date;
            // The text views are looked up further down this method. The reply callback runs later
            // on the main thread, after onCreate has returned, so they are set by the time it
            // fills them.
            schedule_Timesheet();
        }
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        typefaceregular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        txt_date = (TextView) findViewById(R.id.txt_date);
        text_week = (TextView) findViewById(R.id.text_week);
        text_week.setTypeface(typefacebold);
        txt_date.setTypeface(typefaceregular);
        timesheet = (TextView) findViewById(R.id.timesheet);
        timesheet.setTypeface(typefacebold);
        emptyView = (TextView) findViewById(R.id.empty_view);
        txt_workingday = (TextView) findViewById(R.id.txt_workingday);
        txt_workingday.setTypeface(typefaceregular);
        txt_calendar = (TextView) findViewById(R.id.txt_calendar);
        img_workingday = (TextView) findViewById(R.id.img_workingday);
        project_count = (TextView) findViewById(R.id.project_count);
        shift_count = (TextView) findViewById(R.id.shift_count);
        shift_count.setTypeface(typefaceregular);
        project_count.setTypeface(typefaceregular);
        recycle_timesheet = (RecyclerView) findViewById(R.id.recycle_timesheet);


        timesheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weekCalendar.setSelected(false);
                finish();
            }
        });

        weekCalendar = (WeekCalendar) findViewById(R.id.calendarView);
        weekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                // DateTime.toString gives ISO text such as yyyy-MM-ddTHH:mm:ss.SSS plus the zone.
                // Splitting on "T" keeps only the yyyy-MM-dd part the request expects.
                try {
                    String time1 = dateTime.toString();
                    String[] parts = time1.split("T");
                    String time = parts[0];
                    String time2 = parts[1];
                    date = time;
                    schedule_Timesheet();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        backlayout = (LinearLayout) findViewById(R.id.backlayout);
        back = (TextView) findViewById(R.id.back);
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        Typeface iconFontfontawesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        back.setTypeface(iconFont);
        txt_calendar.setTypeface(iconFontfontawesome);
        img_workingday.setTypeface(iconFontfontawesome);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP removes the activities above an existing MainActivity. The "add" extra
                // set to "myschedule" goes to that screen.
                Intent i = new Intent(TimeSheet.this, MainActivity.class);
                i.putExtra("add", "myschedule");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        txt_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettingFromDate();
            }
        });

        text_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettingFromDate();
            }
        });
    }

    public void setLocal(String lang) {
        // Locale.setDefault also changes every SimpleDateFormat built in this class without an
        // explicit locale.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply saves the choice in the background, and loadLocale reads it back on the next
        // start.
        editor.apply();
    }

    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String lang = prefs.getString("My_Lang", "");
        // An empty string means no language was ever saved, so English is used.
        if (lang.equals("")) {
            lang = "en";
        }
        setLocal(lang);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The strip is first set to today. A notification date, when one is present, then replaces
        // today both on the strip and as the date fetched.
        Date c = Calendar.getInstance().getTime();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(c);
        weekCalendar.setSelectedDate(DateTime.parse(currentDate));
        notification_date = getIntent().getStringExtra("date_notification");
        if(notification_date!=null){
            date = notification_date;
            weekCalendar.setSelectedDate(DateTime.parse(notification_date));
            // With a notification date, this request and the one below both ask for the same day.
            // Both pass the date check in onResponse, so whichever reply arrives last fills the
            // screen.
            schedule_Timesheet();
        }else{
            date = currentDate;
        }
        // This always runs, so each time the screen returns to the foreground the shown day is
        // fetched again.
        schedule_Timesheet();
    }

    /**
     * Sets date to today in yyyy-MM-dd form and fetches it. A failure before the request is queued
     * shows the network toast.
     */
    public void gettingEmployDetails() {
        try {
            Date cal_date = new Date();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
            date = s.format(cal_date);
            schedule_Timesheet();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Shows the progress overlay and sends a schedule request for the current value of date. The
     * request is queued, so this returns at once and the reply is handled on the main thread.
     */
    public void schedule_Timesheet() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar is driven by time, from 0 to 500 over 50 seconds and slowing down, not by real
        // download progress.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            // employId fills both of the first two constructor arguments.
            Schedule_Results schedule_results = new Schedule_Results(employId, employId, companyId, authKey, date);
            Call<Schedule_Results> call = RetrofitClient.getInstance().getMyApi().get_schedule(schedule_results);
            // The date is captured now because the date field may change before the reply arrives.
            // The callback compares against this copy.
            final String requestDate = date;
            call.enqueue(new Callback<Schedule_Results>() {
                @Override
                public void onResponse(Call<Schedule_Results> call, Response<Schedule_Results> response) {
                    // A reply for a day that is no longer selected returns before the overlay is
                    // hidden. The overlay then stays visible until the reply for the current day
                    // arrives.
                    if (!requestDate.equals(date)) {
                        return;
                    }
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // Retrofit gives a null body for a reply that is not 2xx. The resulting
                        // exception is caught below and shows the network toast.
                        String status = response.body().getStatus();
                        int code = response.body().getCode();
                        // The list starts empty here, so a reply that fails the success test below
                        // falls through to the no-data layout.
                        schedule_data1 = new ArrayList<>();
                        txt_date.setText("");
                        project_count.setText("");
                        shift_count.setText("");
                        txt_workingday.setText("");
                        // The summary texts are cleared, then filled only when the code is 200, the
                        // status is "success", ignoring case, and the data list is not empty.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success") && !response.body().getData().isEmpty()) {
                            schedule_data = (ArrayList) response.body().getData();
                            // When the reply holds several entries, each pass overwrites the
                            // fields, so only the last entry's values and inner list are shown.
                            for (Schedule_Datum schedule_datum : schedule_data) {
                                schedule_data1 = (ArrayList) schedule_datum.getData();
                                workinday = schedule_datum.getDayType();
                                projects = schedule_datum.getNoOfProjects();
                                shifts = schedule_datum.getNoOfShifts();
                                dateformat = schedule_datum.getDateFormat();
                            }
                            txt_date.setText(dateformat);
                            // A project count of 3 shows as "3" plus a space plus the localized
                            // projects label. The shift count is built the same way.
                            project_count.setText(projects + " " + getResources().getString(R.string.projects));
                            shift_count.setText(shifts + " " + getResources().getString(R.string.SHIFTS));
                            txt_workingday.setText(workinday);
                        }

                        // An empty inner list in the last entry, or a reply that failed the
                        // success test, shows the no-data layout.
                        if (!schedule_data1.isEmpty()) {
                            nodatalayout.setVisibility(View.GONE);
                            recycle_timesheet.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            // Each reply builds a new adapter and layout manager over its own
                            // list.
                            schedule_adapter = new Schedule_Adapter(TimeSheet.this, schedule_data1);
                            recycle_timesheet.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recycle_timesheet.setAdapter(schedule_adapter);
                        } else {
                            recycle_timesheet.setVisibility(View.GONE);
                            nodatalayout.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Schedule_Results> call, Throwable t) {
                    // Unlike onResponse, a failure hides the overlay and shows the toast without
                    // checking which date it belongs to.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });


        } catch (Exception e) {
            // This catches errors thrown while the request is built or queued, before any callback
            // runs.
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }

    }


    private void gettingFromDate() {
        try {
            final Calendar c = Calendar.getInstance();
            // The picker opens on today. Its months count from zero, which is why one is added to
            // monthOfYear below.
            mYear = c.get(Calendar.YEAR); // current year
            mMonth = c.get(Calendar.MONTH); // current month
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // For example, day 5 with month index 2 builds "5/3/" plus the year.
                            // Lenient dd/MM/yyyy parsing accepts the single digits, and the date
                            // is rewritten as the year followed by "-03-05".
                            weekdate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                            try {
                                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(weekdate);
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                parsedDate = sdf.format(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(TimeSheet.this, Timesheet_Week.class);
                            intent.putExtra("date", parsedDate);
                            startActivity(intent);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity. MainActivity is then started with the same
        // extra and flag as the back icon.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("add", "myschedule");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
