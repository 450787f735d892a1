/*
 * Shows a month calendar as the scrolling header of a list of one day's tasks, loads that day's
 * tasks and the month's marked dates from the server, and lets the user add remarks to tasks.
 * onCreate reads the stored credentials, starts the menu request that sets leavecalendar, picks
 * the query date (today or the date passed in the intent) and calls calendarEvents and takEmplist.
 * Day clicks, month scrolls and the today tab change formattedDate and repeat both requests. Row
 * taps reach the listener lambda, which shows a remark tooltip or opens the pending dialog, whose
 * OK calls submitdilouge and then reloads.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.CustomAdapter;
import com.gardevio.quickhrmobileapp.BottomNavigationViewHelper;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Calendar_Datum__1;
import com.gardevio.quickhrmobileapp.Models.SupervisorMenuDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Calendar_event_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Calendar_events_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Dilougeresponse;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Months;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.SupervisorMenu;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Taskemppojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Taskemppojolist;
import com.gardevio.quickhrmobileapp.R;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Calendar_Parallx extends AppCompatActivity {
    Typeface fontAwesomeFont;
    Typeface typeface,typefacebold;
    View cal;
    TextView back;
    TextView calendartext;
    CompactCalendarView compactCalendarView;
    LinearLayout backlayout;
    LinearLayout liner_back;
    private ListView listView;
    int responsecode;
    String tast_statu;
    View nodatalayout;
    CustomAdapter customAdapter;
    /**
     * Outer entries of the last events reply; the loop in calendarEvents copies only the last
     * entry's values into the fields below.
     */
    ArrayList<Calendar_event_Datum> calendar_event_data;
    /**
     * Task rows taken from the last entry of the events reply and handed to CustomAdapter.
     */
    ArrayList<Calendar_Datum__1> calendar_datum__1s;
    String show_value = "hide";
    RelativeLayout progress_circle;
    String selecgtedids;
    TooltipWindow2 tipWindow2;
    private String companyId;
    private String reg_id;
    private String authKey;
    private String email;
    Date cal_date;
    private String employId;
    private String date;
    Date gmtdate;
    private String date_gmt;
    ProgressBar progressBar;
    ObjectAnimator animation;
    /**
     * Formats the header label as a month abbreviation and year.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
    /**
     * Formats every query date sent to the server as yyyy-MM-dd; the split on dashes in
     * onMonthScroll relies on this layout.
     */
    private SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Date sent with each calendarEvents request; day clicks, month scrolls, the today tab and
     * Setdate change it.
     */
    String formattedDate;
    /**
     * Parallel lists from the reply's months object: index i of the month, day and year lists
     * together give one date to mark on the calendar.
     */
    List<String> month_array = new ArrayList<>();
    List<String> day_array = new ArrayList<>();
    List<String> year_array = new ArrayList<>();
    /**
     * Months block of the last events entry; Setdate and calendarEvents read the three date lists
     * from it.
     */
    Months months_object;
    ImageView add_text;
    SharedPreferences sharedpreferences;
    EditText date_text;
    int mYear, mMonth, mDay;
    String resp;
    ArrayList<SupervisorMenuDatum> menuData;
    ArrayList<Taskemppojolist> taskemppojolists;
    AlertDialog dialogBuilder;
    MultiSelectionSpinner spinner_emp;
    /**
     * Names, keys and Popup_Data built in the same order by takEmplist, so index i of each list
     * describes the same employee.
     */
    ArrayList<String> employeelist = new ArrayList<String>();
    ArrayList<Popup_Data> employeelistpopup = new ArrayList<>();
    ArrayList<String> employeelistid = new ArrayList<String>();
    /**
     * Set by menuList from the last menu entry and false until that reply arrives; while it is
     * false, calendarEvents never calls Setdate, so no dates get marked.
     */
    private boolean leavecalendar;
    SimpleDateFormat df, sdf;
    Calendar myCalendar;
    /**
     * Date from the date_task intent extra; Setdate restores it as the query date while it is
     * non-null, and every navigation sets it to null.
     */
    private String taskdate;
    /**
     * Passed to PopupActivity; stays empty until a successful takEmplist reply sets it to show or
     * hide.
     */
    String dropdown = "";
    /**
     * When false, an events reply with rows leaves the list as it was; task_show equal to show
     * makes the add button visible.
     */
    boolean show;
    String task_show;
    String eye_value = "Show";
    String taksstatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The employee details map read below supplies the company id, employee id and auth key
        // that go into every request, so it must be read before gettingEmployDetails and
        // calendarEvents run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar__parallx);
        getSupportActionBar().hide();
        nodatalayout = findViewById(R.id.nodatafoundview);
        // Same task preferences file that calendarEvents later fills with the company id, employee
        // id and auth key.
        sharedpreferences =getSharedPreferences("task", Context.MODE_PRIVATE);
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        email = user.get("empemail");
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");
        back = (TextView) findViewById(R.id.back);
        calendartext = findViewById(R.id.calendartext);
        add_text = (ImageView) findViewById(R.id.add_text);
         calendartext.setTypeface(typefacebold);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        back.setTypeface(fontAwesomeFont);
        // Sends the menu request asynchronously; its reply sets leavecalendar.
        gettingEmployDetails();
        bottom_navgation();
        listView = (ListView) findViewById(R.id.listView);
        backlayout = (LinearLayout) findViewById(R.id.backlayout);
        liner_back = (LinearLayout) findViewById(R.id.liner_back);
        // Opens MainActivity on top without finishing this activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Calendar_Parallx.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        Intent i = getIntent();
        taskdate = i.getStringExtra("date_task");
        date_gmt = i.getStringExtra("gmt_date");
        // With both extras missing the screen opens on today; if either one is present the else
        // branch runs and parses gmt_date.
        if (taskdate == null && date_gmt == null){
            LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cal = inflator.inflate(R.layout.list_cal, null);
            cal.setPadding(0, 120, 0, 0);
            compactCalendarView = (CompactCalendarView) cal.findViewById(R.id.compactcalendar_view);
            // Weekday and month names in the calendar are English whatever the device language,
            // while events are placed in the default time zone.
            compactCalendarView.setLocale(TimeZone.getDefault(), Locale.ENGLISH);
            compactCalendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor("#E57373"));
            cal_date = Calendar.getInstance().getTime();
            // Today as yyyy-MM-dd becomes the first query date.
            formattedDate = DateFormat.format(cal_date);
            calendarEvents();
            takEmplist();
            calendarlistener();
            calendartext.setText(simpleDateFormat.format(Calendar.getInstance(Locale.getDefault()).getTime()));

        } else {
            LayoutInflater inflator = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cal = inflator.inflate(R.layout.list_cal, null);
            cal.setPadding(0, 120, 0, 0);
            compactCalendarView = (CompactCalendarView) cal.findViewById(R.id.compactcalendar_view);
            compactCalendarView.setLocale(TimeZone.getDefault(), Locale.ENGLISH);
            compactCalendarView.setCurrentSelectedDayBackgroundColor(Color.parseColor("#E57373"));
            // gmt_date is parsed by the legacy Date(String) constructor; the calendar then opens
            // on that month, and taskdate becomes the day that is queried.
            gmtdate = new Date(date_gmt);
            cal_date = gmtdate;
            calendartext.setText(simpleDateFormat.format(cal_date));
            compactCalendarView.setCurrentDate(cal_date);
            // taskdate stays set, so Setdate keeps reapplying it until the user navigates
            // somewhere.
            formattedDate = taskdate;
            calendarEvents();
            takEmplist();
            calendarlistener();
        }
        // As a list header the calendar sits at position 0 and scrolls away with the rows, which
        // the scroll listener below relies on.
        listView.addHeaderView(cal);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs only while the calendar header is the first visible item; once it has
                // scrolled off, backlayout keeps its last position.
                if (listView.getFirstVisiblePosition() == 0) {
                    View itemView = listView.getChildAt(0);
                    int top = (itemView == null) ? 0 : itemView.getTop();
                    int parallaxTop = backlayout.getTop();
                    backlayout.setY(Math.max(0, parallaxTop + top));
                    // This call replaces the Y set on the line above, so the backdrop moves at 0.3
                    // times the header's offset: a header top of -200 pixels puts backlayout at
                    // -60, so it moves more slowly than the list.
                    backlayout.setY((float) (top * 0.3f));
                }
            }
        });

        // Row callback handed to every CustomAdapter. It is assigned before any events reply can
        // use it, because Retrofit delivers replies on the main thread only after onCreate
        // returns. It stores the task id and type for submitdilouge. With status1 edit, a
        // completed task gets status 1 and shows its remarks, a pending task gets status 0 and
        // opens the remark dialog, and other statuses leave pststus unchanged. Any other status1
        // only shows the remarks. status1, status and remarks are dereferenced, so none of them
        // may be null.
        listener = (view, position, taskid, status, type, remarks, status1) -> {
            ptaskid = taskid;
            this.type = type;
            if (status1.equalsIgnoreCase("edit")) {
                if (status.equalsIgnoreCase("completed")) {
                    pststus = "1";
                    if (!remarks.equalsIgnoreCase("")) {
                        // A tooltip anchored to the tapped row shows the remark text on a blue
                        // background; an empty remark shows nothing.
                        tipWindow2 = new TooltipWindow2(Calendar_Parallx.this);
                        if (!tipWindow2.isTooltipShown())
                            tipWindow2.showToolTip(view);
                        TextView text = (TextView) tipWindow2.contentView.findViewById(R.id.tooltip_text);
                        text.setBackgroundColor(Color.parseColor("#29aafd"));
                        text.setText(remarks);
                    }
                } else if (status.equalsIgnoreCase("Pending")) {
                    pststus = "0";
                    popup_tak_pending(remarks);
                }
            } else {
                if (!remarks.equalsIgnoreCase("")) {
                    tipWindow2 = new TooltipWindow2(Calendar_Parallx.this);
                    if (!tipWindow2.isTooltipShown())
                        tipWindow2.showToolTip(view);
                    TextView text = (TextView) tipWindow2.contentView.findViewById(R.id.tooltip_text);
                    text.setBackgroundColor(Color.parseColor("#29aafd"));
                    text.setText(remarks);
                }
            }
        };

        // Passes the employee list and dropdown flag from the latest takEmplist reply; while that
        // reply is pending the list is empty.
        add_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Calendar_Parallx.this, PopupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key", employeelistpopup);
                intent.putExtra("show_dropdown", dropdown);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires the bottom tabs: one returns the calendar to today and reloads both requests, another
     * opens View_Holidays.
     */
    public void bottom_navgation() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(navigation);
        navigation.getMenu();
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_item2:
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                        // Moves the calendar to today's month; the header label and the query date
                        // are set to today as well.
                        compactCalendarView.setCurrentDate(Calendar.getInstance(Locale.getDefault()).getTime());
                        calendartext.setText(simpleDateFormat.format(Calendar.getInstance(Locale.getDefault()).getTime()));
                        formattedDate = DateFormat.format(Calendar.getInstance(Locale.getDefault()).getTime());
                        // Clearing taskdate stops Setdate from restoring the day passed in the
                        // intent.
                        taskdate = null;
                        // These lists are empty until a calendarEvents reply has assigned them from
                        // months_object.
                        day_array.clear();
                        month_array.clear();
                        year_array.clear();
                        employeelist.clear();
                        employeelistpopup.clear();
                        // Both requests repeat for today, the same way a day click triggers them.
                        calendarEvents();
                        takEmplist();
                        break;
                    case R.id.action_item3:
                        Intent i=new Intent(Calendar_Parallx.this,View_Holidays.class);
                        startActivity(i);
                }
                // Returning false leaves the tapped item unselected in the navigation bar.
                return false;
            }
        });
    }

    /**
     * Makes lang the default locale, pushes it into the base context's resource configuration and
     * saves it under My_Lang in the settings preferences.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(
                config,
                getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reapplies the saved language; an empty or missing value falls back to en, so setLocal always
     * runs and always writes the value back.
     */
    public void loadLocale() {
        SharedPreferences preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = preferences.getString("My_Lang", "");
        if (language.equals("")) {
            setLocal("en");
        } else
            setLocal(language);
    }

    /**
     * Copies the employee id to reg_id, stores today as yyyy-MM-dd in date and sends the menu
     * request.
     */
    public void gettingEmployDetails() {
        // The catch covers only synchronous errors; network failures reach the callbacks in
        // menuList instead.
        try {
            reg_id = employId;
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            SimpleDateFormat sdf = new SimpleDateFormat("MMM");
            Date date = new Date();
            menuList();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the tasks for formattedDate and, from the reply, fills the list, the month's marked
     * dates and the add button. Because the reply arrives later, leavecalendar and taskdate are
     * read as they stand at that moment.
     */
    public void calendarEvents() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50 seconds on a fixed timer unrelated to the
        // request; whichever reply arrives first, this one or takEmplist's, hides the overlay.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
          Calendar_events_response calendar_events_response = new Calendar_events_response(companyId, employId,
                    authKey, "particulars", formattedDate);
            RetrofitClient.getInstance().getMyApi().caledarevents(calendar_events_response).enqueue(new Callback<Calendar_events_response>() {
                @Override
                public void onResponse(Call<Calendar_events_response> call, Response<Calendar_events_response> response) {
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A null body throws here and lands in the catch, which shows the no data
                        // message; a reply that is not a success does nothing beyond hiding the
                        // overlay.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            calendar_event_data = (ArrayList<Calendar_event_Datum>) response.body().getData();
                            // Each pass overwrites the fields, so only the last outer entry
                            // counts; an empty data list leaves the values from the previous
                            // reply.
                            for (Calendar_event_Datum cd : calendar_event_data) {
                                calendar_datum__1s = (ArrayList<Calendar_Datum__1>) cd.getData();
                                show = cd.getShow();
                                task_show = cd.getTaskbutton();
                                months_object = cd.getMonths();
                            }
                            // When there are rows, the list is rebuilt only if show is true;
                            // otherwise the previous adapter stays.
                            if (calendar_datum__1s.size() > 0) {
                                if (show){
                                    if (calendar_datum__1s.size() > 0 && calendar_datum__1s != null) {
                                        // Each time rows are shown, the company id, employee id
                                        // and auth key are written into the task preferences.
                                        SharedPreferences.Editor editor = getSharedPreferences("task", Context.MODE_PRIVATE).edit();
                                        editor.putString("compid", companyId);
                                        editor.putString("empid", employId);
                                        editor.putString("authkey", authKey);
                                        editor.apply();
                                        // With leavecalendar set, Setdate both loads the date
                                        // lists and marks the dates; without it the lists are
                                        // loaded but nothing is drawn on the calendar.
                                        if (leavecalendar) {
                                            customAdapter = new CustomAdapter(calendar_datum__1s, getApplicationContext(), listener);
                                            listView.setAdapter(customAdapter);
                                            Setdate();
                                        } else {
                                            calendar_event_data = new ArrayList<Calendar_event_Datum>();
                                            customAdapter = new CustomAdapter(calendar_datum__1s,getApplicationContext(), listener);
                                            listView.setAdapter(customAdapter);
                                             month_array = months_object.getMonth();
                                             day_array = months_object.getDay();
                                             year_array = months_object.getYear();
                                        }
                                    }
                                    if (task_show.equals("show")){
                                        add_text.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // With no rows, the list is emptied, the date lists still load
                                // and, if leavecalendar is set, the dates are still marked; then
                                // the no data toast appears.
                                customAdapter = new CustomAdapter(calendar_datum__1s, getApplicationContext(), listener);
                                listView.setAdapter(customAdapter);
                                if (task_show.equals("show")){
                                    add_text.setVisibility(View.VISIBLE);
                                }
                                 month_array = months_object.getMonth();
                                 day_array = months_object.getDay();
                                 year_array = months_object.getYear();
                                 if (leavecalendar) {
                                Setdate();
                                 }
                                Toast.makeText(Calendar_Parallx.this, "" + getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Calendar_Parallx.this, "" + getResources().getString(R.string.nodatafound), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<Calendar_events_response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue1", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the request, before any callback
            // runs.
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(Calendar_Parallx.this, "Network Issue2", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Fetches the supervisor menu, whose last entry decides through leavecalendar whether later
     * events replies mark dates. A reply that is not a success toasts the server message;
     * exceptions while reading the reply, such as a null body, are only logged.
     */
    private void menuList() {
        try {
            SupervisorMenu supervisorMenu = new SupervisorMenu(employId, companyId, authKey);
            RetrofitClient.getInstance().getMyApi().menusupervisor(supervisorMenu).enqueue(new Callback<SupervisorMenu>() {
                @Override
                public void onResponse(Call<SupervisorMenu> call, Response<SupervisorMenu> response) {
                    try {
                        responsecode = response.body().getCode();
                        resp = response.body().getStatus();
                        if (responsecode == 200 && resp.equalsIgnoreCase("success")) {
                            menuData = (ArrayList<SupervisorMenuDatum>) response.body().getData();
                            for (SupervisorMenuDatum md : menuData) {
                                // Each pass overwrites leavecalendar, so the last entry wins.
                                leavecalendar = md.getLeavecalendar();
                            }
                        } else {
                            Toast.makeText(Calendar_Parallx.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SupervisorMenu> call, Throwable t) {
                Toast.makeText(Calendar_Parallx.this, "Network Issue4", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Responsesss", e.getMessage());
            Toast.makeText(Calendar_Parallx.this, "Network Issue5", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the remark dialog for a pending task, showing the task type and any existing remark.
     * OK with a non-empty remark stores it in the remarks field and calls submitdilouge, which
     * closes the dialog on success; Cancel just closes it.
     */
    public void popup_tak_pending(String remark_text) {
        // The dialog goes into the shared dialogBuilder field, which submitdilouge dismisses and
        // spineerpopup also replaces.
        dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.task_input_dialog, null);
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText editText = (EditText) dialogView.findViewById(R.id.edit_tak);
        TextView editText1 = (TextView) dialogView.findViewById(R.id.task_type);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        editText1.setText(type);

        if(!remark_text.equalsIgnoreCase("")){
            editText.setText(remark_text);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

        Button button1 = (Button) dialogView.findViewById(R.id.btn_ok);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remarks = editText.getText().toString();
                if (!remarks.equalsIgnoreCase("")) {
                    submitdilouge();
                } else
                    Toast.makeText(Calendar_Parallx.this, "Please enter remarks", Toast.LENGTH_SHORT).show();
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }


    /**
     * Opens a date picker that starts on today and writes the chosen date into date_text as
     * dd/MM/yyyy.
     */
    public void setCalendarView() {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from zero, hence the +1. A single-digit day or month
                        // gets a leading zero, so day 5 with monthOfYear 2 gives 05/03/ followed
                        // by the year.
                        int month = monthOfYear + 1;
                        if (String.valueOf(month).length() > 1) {
                            if (String.valueOf(dayOfMonth).length() > 1) {
                                date_text.setText(String.valueOf((dayOfMonth) + "/" + (month) + "/" + year));
                            } else {
                                date_text.setText(String.valueOf("0" + (dayOfMonth) + "/" + (month) + "/" + year));
                            }
                        } else {
                            if (String.valueOf(dayOfMonth).length() > 1) {
                                date_text.setText(String.valueOf((dayOfMonth) + "/" + "0" + (month) + "/" + year));
                            } else {
                                date_text.setText(String.valueOf("0" + (dayOfMonth) + "/" + "0" + (month) + "/" + year));
                            }
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    Taskinterface listener;
    String ptaskid, pststus, remarks,type;

    /**
     * Day clicks and month scrolls both set a new query date, clear taskdate and the date and
     * employee lists, and repeat calendarEvents and takEmplist.
     */
    public void calendarlistener() {
        compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Only the query date changes here; the header label is left as it is.
                formattedDate = DateFormat.format(dateClicked);
                taskdate = null;
                day_array.clear();
                month_array.clear();
                year_array.clear();
                employeelist.clear();
                employeelistpopup.clear();
                calendarEvents();
                takEmplist();
            }
            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                // Removes the previous month's marks; the new reply adds them again through
                // Setdate when leavecalendar is set.
                compactCalendarView.removeAllEvents();
                calendartext.setText(simpleDateFormat.format(firstDayOfNewMonth));
                // A scroll lands on the first day of the month, so the query date ends in -01
                // unless the check below swaps in today.
                formattedDate = DateFormat.format(firstDayOfNewMonth);
                taskdate = null;
                String s = formattedDate;
                // The "yyyy-MM-dd" format splits into year, month and day. The year and month
                // parts are compared below.
                String[] parts = s.split("-");
                String part1 = parts[0];
                String part2 = parts[1];
                String part3 = parts[2];
                Date cal_date = Calendar.getInstance().getTime();
                // Today in the same format, for the year and month comparison below.
                String string = DateFormat.format(cal_date);
                String s1 = string;
                String[] parts1 = s1.split("-");
                 String part11 = parts1[0];
                String part21 = parts1[1];
                String part31 = parts1[2];
                // If the new month is the current month of the current year, the query date
                // becomes today instead of the 1st. Both inner branches do the same thing.
                if (part1.equalsIgnoreCase(part11) && part2.equalsIgnoreCase(part21)) {
                    if (formattedDate.equalsIgnoreCase(string)) {
                        formattedDate = string;
                        day_array.clear();
                        month_array.clear();
                        year_array.clear();
                        employeelist.clear();
                        employeelistpopup.clear();
                        calendarEvents();
                        takEmplist();
                    } else {
                        formattedDate = string;
                        day_array.clear();
                        month_array.clear();
                        year_array.clear();
                        employeelist.clear();
                        employeelistpopup.clear();
                        calendarEvents();
                        takEmplist();
                    }
                } else {
                    formattedDate = DateFormat.format(firstDayOfNewMonth);
                    day_array.clear();
                    month_array.clear();
                    year_array.clear();
                    employeelist.clear();
                    employeelistpopup.clear();
                    calendarEvents();
                    takEmplist();
                }
            }
        });
    }

    /**
     * A non-null taskdate overrides the query date here. It is the notification's day until the
     * user picks another day, month or today. The method then marks one red event per index of
     * month_array.
     */
    public void Setdate() {
        try {
            if (taskdate != null){
                formattedDate = taskdate;
            }
            df = new SimpleDateFormat("MMMM-yyyy");
            compactCalendarView.setUseThreeLetterAbbreviation(false);
            sdf = new SimpleDateFormat("MMMM yyyy");
            // myCalendar starts at the current moment, so each event keeps the current time of day
            // and only its year, month and day are replaced.
            myCalendar = Calendar.getInstance();
            month_array = months_object.getMonth();
            day_array = months_object.getDay();
            year_array = months_object.getYear();
            // The day and year lists must be at least as long as month_array and hold only
            // numbers; otherwise the catch below ends the loop with a toast, and the dates marked
            // before the failure remain.
            for (int i = 0; i < month_array.size(); i++) {
                Log.d("SIZE", "" + day_array.size());
                Log.d("SIZEMonth", "" + month_array.size());
                Log.d("SIZEYear", "" + year_array.size());
                int value = Integer.parseInt(month_array.get(i));
                // The code treats server months as 1-based while Calendar.MONTH counts from zero,
                // so "3" becomes 2.
                myCalendar.set(Calendar.MONTH, value - 1);
                myCalendar.set(Calendar.YEAR, Integer.parseInt(year_array.get(i)));
                myCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day_array.get(i)));
                Log.d("Date", day_array.get(i));
                // Each date gets a red dot, and every dot carries the same label text.
                Event ev1 = new Event(Color.RED, myCalendar.getTimeInMillis(), "test");
                compactCalendarView.addEvent(ev1);
            }
        } catch (Exception e) {
           e.printStackTrace();
            Toast.makeText(Calendar_Parallx.this, "Network Issue6", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the employees that tasks can be assigned to and rebuilds the name, key and
     * Popup_Data lists together with dropdown.
     */
    public void takEmplist() {
        // Clearing first keeps the three lists aligned, because the loop reads employeelist.get(i)
        // right after adding entry i.
        employeelist.clear();
        employeelistid.clear();
        employeelistpopup.clear();
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        Taskemppojo taskemppojo = new Taskemppojo(companyId, authKey, employId);
        RetrofitClient.getInstance().getMyApi().gettask(taskemppojo).enqueue(new Callback<Taskemppojo>() {
            @Override
            public void onResponse(Call<Taskemppojo> call, Response<Taskemppojo> response) {
                progress_circle.setVisibility(View.GONE);
                // Retrofit gives a null body for an error status; a toast appears and the lists
                // stay empty.
                if (response.body() == null) {
                    Toast.makeText(Calendar_Parallx.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                tast_statu = response.body().getStatus();
                // A non-success reply leaves dropdown at its previous value. A success with no
                // employees sets "hide".
                if (response.body().getCode() == 200 && tast_statu.equalsIgnoreCase("success")) {
                    taskemppojolists = (ArrayList<Taskemppojolist>) response.body().getData();
                    if (taskemppojolists.size() > 0) {
                        for (int i = 0; i < taskemppojolists.size(); i++) {
                            // Set on every pass; a single employee is enough to make it show.
                            dropdown = "show";
                            String name = taskemppojolists.get(i).getName();
                            String key = taskemppojolists.get(i).getKey();
                            employeelist.add(name);
                            employeelistid.add(key);
                            Popup_Data popup_data = new Popup_Data();
                            popup_data.setName(employeelist.get(i));
                            popup_data.setId(employeelistid.get(i));
                            employeelistpopup.add(popup_data);
                        }
                    } else {
                        dropdown = "hide";
                    }
                }
            }
            @Override
            public void onFailure(Call<Taskemppojo> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(Calendar_Parallx.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the task id, status and remark gathered by the row callback and the dialog. On success
     * it closes whatever dialog dialogBuilder holds, toasts the server message and reloads the
     * tasks for formattedDate; takEmplist is not repeated.
     */
    public void submitdilouge() {
        Dilougeresponse dilougeresponse = new Dilougeresponse(companyId, authKey, employId, ptaskid, pststus, remarks);
        RetrofitClient.getInstance().getMyApi().getdilougeres(dilougeresponse).enqueue(new Callback<Dilougeresponse>() {
            @Override
            public void onResponse(Call<Dilougeresponse> call, Response<Dilougeresponse> response) {
                if (response.body() == null) {
                    Toast.makeText(Calendar_Parallx.this, "Newtork Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                String status = response.body().getStatus();
                String msge = response.body().getMessage();
                if (response.body().getCode() == 200 && status.equalsIgnoreCase("success")) {
                    dialogBuilder.dismiss();
                    Toast.makeText(Calendar_Parallx.this, "" + msge, Toast.LENGTH_SHORT).show();
                    calendarEvents();
                } else {
                    Toast.makeText(Calendar_Parallx.this, "Newtork Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Dilougeresponse> call, Throwable t) {
                Toast.makeText(Calendar_Parallx.this, "Newtork Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a dialog from popup_spinner_dialog with a transparent background and shows it,
     * replacing the dialog held in dialogBuilder.
     */
    public void spineerpopup() {
        dialogBuilder = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_spinner_dialog, null);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recy_popup);
        TextView select = (TextView) dialogView.findViewById(R.id.select_all);
        TextView clear = (TextView) dialogView.findViewById(R.id.clear);
        dialogBuilder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        dialogBuilder.setView(dialogView);
        dialogBuilder.show();
    }
}
