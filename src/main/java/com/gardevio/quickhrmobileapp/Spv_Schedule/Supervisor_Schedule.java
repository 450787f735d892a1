/*
 * Runs the supervisor schedule screen, which fetches employee and project schedules for one date
 * from the server and shows them in one of three lists. onCreate wires the bottom bar, the daily
 * and weekly radio buttons, the floating button and the calendar icon. It then sets date to today
 * and calls gettingEmployDetails, which reads the session credentials and starts the shift-info,
 * daily employee and daily project calls. Each weekly view loads in two chained calls, because the
 * second call's adapter also needs the list the first one stored. The flags searchoption and
 * weeklyoption decide what the floating button does, and the two popups share popupcheckbox and
 * alertDialog.
 */
package com.gardevio.quickhrmobileapp.Spv_Schedule;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CalendarView;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.spv_Schedule.ExpandSpvAdapter;
import com.gardevio.quickhrmobileapp.Adapters.spv_Schedule.Projects_adapter;
import com.gardevio.quickhrmobileapp.Adapters.spv_Schedule.Spv_Schedule_Daily;
import com.gardevio.quickhrmobileapp.Adapters.spv_Schedule.Weekly_project_expand_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Expand_emp_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.Expand_emp_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.ProjectScheduleWeekly;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.ProjectScheduleWeeklyDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleDaily;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleDailyData;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleWeekly;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.empScheduleWeeklyData;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.getProjectShiftInfo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.getProjectShiftInfoData;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectScheduleDaily;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectScheduleDailyDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyData;
import com.gardevio.quickhrmobileapp.Pojo_Classes.supervisor_schedule.projectWeeklyDataDatum;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each network method builds its own Retrofit instance from RetrofitClient's base URL with a Gson
 * converter and enqueues one call, so every response is handled asynchronously in a Callback.
 */
public class Supervisor_Schedule extends AppCompatActivity {
    /**
     * text_back and calendaticon draw glyphs from the icon font loaded in onCreate; tv_date shows
     * the selected day as text.
     */
    TextView text_back, calendaticon,tv_date;
    Typeface fontAwesomeFont;
    /**
     * Checking either radio button switches which list is visible and reloads its data.
     */
    RadioButton daily, weekely;
    /**
     * Holds the dialog last created by either popup method; the project popup's cancel button and
     * the calendar's date listener dismiss it through this field.
     */
    AlertDialog alertDialog;

    FloatingActionButton floatingicon;

    /**
     * The listeners below toggle the visibility of these three lists, and the calendar listener
     * reloads each one that is visible when a day is picked.
     */
    RecyclerView dailyschedule_recycler_view, weekleyschedule_recycler_view,weekleyproject_recycler_view;

    // adapter data
    ArrayList<empScheduleDailyData> empScheduleDailyData;
    /**
     * Filled by weeklyData on a success response and handed to ExpandSpvAdapter.
     */
    ArrayList<empScheduleWeeklyData> empScheduleWeeklyData;
    /**
     * Filled by Projectweeklyschedule on a success response and handed to
     * Weekly_project_expand_Adapter.
     */
    ArrayList<ProjectScheduleWeeklyDatum> projectScheduleWeeklyData;
    /**
     * Filled by projects() and used to build the project checkbox popup's adapter; it stays null
     * until that call succeeds.
     */
    ArrayList<projectScheduleDailyDatum> projectScheduleDailyData;
    /**
     * Filled by weekeleyExpandData before it calls weeklyData, so it is set by the time
     * ExpandSpvAdapter is built with it.
     */
    ArrayList<Expand_emp_Datum> expand_emp_data;
    /**
     * Filled by Weekprojectdata before it calls Projectweeklyschedule, which passes it to the
     * weekly project adapter.
     */
    ArrayList<projectWeeklyDataDatum> projectWeeklyDataDatum;
     /**
      * Replaced with a new adapter on each successful daily response.
      */
     Spv_Schedule_Daily spv_schedule_daily_adapter;
     /**
      * Rebuilt each time initprojectcheckbox inflates the popup, so the search listener always
      * filters the current adapter.
      */
     Projects_adapter projects_adapter;

    /**
     * Overlay that is shown when a call starts and hidden in its response or failure handler.
     */
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    /**
     * Replaced with a new animator each time a call shows the spinner.
     */
    ObjectAnimator animation;
    /**
     * Lives inside the project popup view and is reassigned whenever that view is inflated again.
     */
    SearchView searchView;
    private BottomAppBar botAppBar;
    // popup view
    private View popupcheckbox = null;

    //Strings
    String employ_Details,date,authKey,companyId,employId;


    // project schedule check box and shift.....
    boolean projec_shift,project,shift;

    /**
     * While searchoption is true the floating button shows the weekly project list; while it is
     * false the button opens the project popup. weeklyoption is true while the weekly radio button
     * is the last one checked.
     */
    boolean searchoption = true,weeklyoption = false,searweekly = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor__schedule);

        // botappbar
        botAppBar = findViewById(R.id.bottomAppBar);
        // Swaps the bottom bar's menu for the schedule menu before the click listener is attached.
        botAppBar.replaceMenu(R.menu.spv_schedule);

        // In weekly mode the projects item sets only searweekly. Otherwise it clears searchoption,
        // so the next floating button tap opens the project popup instead of the weekly project
        // list.
        botAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.projects){
                    if (weeklyoption){
                        searweekly = true;
                    }else {
                        searchoption = false;
                    }

                    Toast.makeText(Supervisor_Schedule.this, "proj", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        // The navigation icon returns to employee mode by setting searchoption back to true and
        // refetching all daily data.
        botAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(Supervisor_Schedule.this, "Employee", Toast.LENGTH_SHORT).show();
                searchoption = true;
                gettingEmployDetails();
            }
        });



        // date selecting text
        tv_date = findViewById(R.id.tv_date);


        // The header shows the day number, the full month name in the device's default locale, a
        // comma and the year, with no space after the comma.
        Calendar calendar = Calendar.getInstance();
        String monthName = new SimpleDateFormat("MMMM").format(calendar.getTime());
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);


        tv_date.setText(dayOfMonth+" "+monthName+","+year);




        // Radio buttons, icon text views, the floating button and the spinner overlay all come
        // from the same layout.
        daily = findViewById(R.id.daily);
        weekely = findViewById(R.id.weekley);
        text_back = findViewById(R.id.text_back);
        calendaticon = findViewById(R.id.calendaticon);
        floatingicon = findViewById(R.id.floatingicon);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);

        // recycler view
        dailyschedule_recycler_view = findViewById(R.id.dailyschedule_recycler_view);
        weekleyschedule_recycler_view = findViewById(R.id.weekleyschedule_recycler_view);
        weekleyproject_recycler_view = findViewById(R.id.weekleyproject_recycler_view);



        // The icon text views render their characters as glyphs from this asset font.
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");

        // icon font
        text_back.setTypeface(fontAwesomeFont);
        calendaticon.setTypeface(fontAwesomeFont);


        // on click
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; no data is saved.
                finish();

            }
        });

        // Checking the daily option refetches everything through gettingEmployDetails(). It also
        // clears weeklyoption, so the projects menu can open the project popup again.
        daily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires on uncheck too, so the work runs only when the button becomes
                // checked.
                if (isChecked){
                    weeklyoption = false;
                   weekleyschedule_recycler_view.setVisibility(View.GONE);
                   weekleyproject_recycler_view.setVisibility(View.GONE);
                   dailyschedule_recycler_view.setVisibility(View.VISIBLE);
                    gettingEmployDetails();
                }
            }
        });
        // Choosing weekly resets searchoption to true, so the floating button then opens the
        // weekly project list. It shows only the weekly employee list and starts the two-step
        // weekly employee load.
        weekely.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    searchoption = true;
                    weeklyoption = true;
                    dailyschedule_recycler_view.setVisibility(View.GONE);
                    weekleyschedule_recycler_view.setVisibility(View.VISIBLE);
                    weekleyproject_recycler_view.setVisibility(View.GONE);
                    weekeleyExpandData();

                }


            }
        });

        // The floating button's action depends on searchoption, which the bottom bar and the
        // weekly radio button set.
        floatingicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popup depends on the option chosen in the bottom bar


                if (!searchoption){
                    // project sub menu
                    search_project_popup();

                }else {

                   // Swaps the weekly employee list for the weekly project list; the daily list's
                   // visibility is not changed here.
                   weekleyschedule_recycler_view.setVisibility(View.GONE);
                   weekleyproject_recycler_view.setVisibility(View.VISIBLE);
                   Weekprojectdata();

                    Toast.makeText(Supervisor_Schedule.this, "weekly popup", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // get current date....

        Date date2 = new Date();
        // Locale.US keeps the digits ASCII whatever the device locale, so the value the server
        // receives has a fixed form.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The date must be set before gettingEmployDetails() runs, because getdailydata() and
        // projects() send this field. It is a four-digit year, two-digit month and two-digit day
        // joined by dashes: today's date until a day is picked in the calendar popup.
        date = formatter.format(date2);


        // Initial load for the default daily view and today's date.
        gettingEmployDetails();



        // The calendar icon opens the date picker popup, which can change date and reload the
        // lists.
        calendaticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar_popupp();

            }
        });

    }
    // getting json values
    public void gettingEmployDetails(){
       // The three calls are only enqueued here, so their responses can arrive in any order. The
       // catch covers errors raised while reading the session or enqueuing; request failures reach
       // each callback's onFailure instead.
       try {
           // The signed-in session, as the other screens read it.
           HashMap<String, String> session = new DatabaseHandler(this).getempdetails();
             // Each value is whatever the session map holds for its key; a missing key gives null,
             // and that null is what the calls send.
             authKey =  session.get("cmpauth");
             companyId =  session.get("cmpid");
             employId =  session.get("empid");
           // Multiple Api call
           // project shift info..
           projectshiftinfo();
           // api calling
           // 1) daily schedule api call...
           getdailydata();
           // 2) project schedule
           projects();




       }catch (Exception e){
           e.printStackTrace();
           Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
       }
    }

    /**
     * This fetches the employee schedule of the chosen date and shows it in the daily list. The
     * shared spinner is shown until the response or the failure arrives.
     */
    public void getdailydata(){
        // retrofit call
        // progressbar
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 60 seconds, slowing as it goes. It only gives visual
        // feedback and is not tied to the request's progress; the overlay is hidden when the call
        // ends.
        animation = ObjectAnimator.ofInt(progressBar, "progress",0,500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            RetrofitClient retrofitClient = RetrofitClient.getInstance();
            String baseURL = retrofitClient.baseURL;
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
            APIService apiService = retrofit.create(APIService.class);
            // Sends employee id, company id, auth key and the current date field; the result
            // replaces the daily list only on a success status.
            apiService.EMP_SCHEDULE_DAILY_CALL(employId, companyId,authKey, date).enqueue(new Callback<empScheduleDaily>() {
                @Override
                public void onResponse(Call<empScheduleDaily> call, Response<empScheduleDaily> response) {
                    // The overlay is hidden before the body is checked, so it clears even when the
                    // status is not a success.
                    progress_circle.setVisibility(View.GONE);


                    // data to recycler

                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")){

                        // status successs
                        empScheduleDailyData = (ArrayList<empScheduleDailyData>) response.body().getData();
                        // adapter
                        spv_schedule_daily_adapter = new Spv_Schedule_Daily(Supervisor_Schedule.this,empScheduleDailyData);
                       // A new layout manager and adapter are set on every successful response. A
                       // non-success status leaves the previous list on screen.
                       dailyschedule_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                       dailyschedule_recycler_view.setAdapter(spv_schedule_daily_adapter);

                    }

                }

                @Override
                public void onFailure(Call<empScheduleDaily> call, Throwable t) {

                    // No message is shown here; the list keeps whatever it showed before.
                    progress_circle.setVisibility(View.GONE);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
            // Hides the overlay if building or enqueuing the call threw before any callback could.
            progress_circle.setVisibility(View.GONE);
        }



    }
        /**
         * Rebuilds the popup view first, so the dialog shows an adapter over the
         * projectScheduleDailyData list as it stands when the dialog opens.
         */
        public void search_project_popup(){
                      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder.setCancelable(true);
                initprojectcheckbox();
            //  view the view...............
                alertDialogBuilder.setView(popupcheckbox);
             alertDialog = alertDialogBuilder.create();
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();

        }

    /**
     * Called from projects() when its response arrives and again from search_project_popup, so
     * each call inflates a fresh view, adapter and search box.
     */
    private void initprojectcheckbox() {
       popupcheckbox = LayoutInflater.from(this).inflate(R.layout.svp_project_checkbox,null);


       TextView cancel = popupcheckbox.findViewById(R.id.checkbox_cancel);
       searchView = popupcheckbox.findViewById(R.id.list_search);
       RecyclerView project_check_recyleview = popupcheckbox.findViewById(R.id.project_check_recyleview);

       // The adapter wraps the project list field as it is at this moment; a later projects()
       // response builds a new view rather than updating this one.
       projects_adapter = new Projects_adapter(this,projectScheduleDailyData);
       project_check_recyleview.setLayoutManager(new LinearLayoutManager(this));
        project_check_recyleview.setAdapter(projects_adapter);

        // Dismisses the dialog through the shared alertDialog field, which the calendar popup also
        // assigns.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });
        // Filtering happens on each text change; submit does nothing extra, and returning false
        // leaves the SearchView's default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                projects_adapter.filter(newText);
                return false;
            }
        });

    }
    // projects
    public void projects(){
        // Unlike the other calls this one shows no spinner and has no try block around it.
        RetrofitClient retrofitClient = RetrofitClient.getInstance();
        String baseURL = retrofitClient.baseURL;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
        APIService apiService = retrofit.create(APIService.class);
        apiService.PROJECT_SCHEDULE_DAILY_CALL(employId, companyId,authKey, date).enqueue(new Callback<projectScheduleDaily>() {
            @Override
            public void onResponse(Call<projectScheduleDaily> call, Response<projectScheduleDaily> response) {

                // The status is compared case-insensitively with "success"; any other status
                // leaves the previous project list in place.
                if (response.body().getStatus().equalsIgnoreCase("success")){
                    // After storing the list the popup view is rebuilt so that it holds the new
                    // data.
                    projectScheduleDailyData = (ArrayList<projectScheduleDailyDatum>) response.body().getData();
                  // adapter
                    initprojectcheckbox();

                }

            }

            @Override
            public void onFailure(Call<projectScheduleDaily> call, Throwable t) {
                // The previous project list is kept when the request fails.
                Toast.makeText(Supervisor_Schedule.this, "Network Issue", Toast.LENGTH_SHORT).show();

            }
        });

    }

    // weekley data
    public void weeklyData(){
        // Second step of the weekly employee load, called only from weekeleyExpandData's success
        // branch, so expand_emp_data is already set here.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress",0,500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
                   RetrofitClient retrofitClient = RetrofitClient.getInstance();
                   String baseURL = retrofitClient.baseURL;
                   Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
                   APIService apiService = retrofit.create(APIService.class);
                // Sends the same four values as the daily call, with the selected date.
                apiService.EMP_SCHEDULE_WEEKLY_CALL(employId, companyId,authKey, date).enqueue(new Callback<empScheduleWeekly>() {
                    @Override
                    public void onResponse(Call<empScheduleWeekly> call, Response<empScheduleWeekly> response) {
                           // Hides the overlay that this method showed again after the first step
                           // had hidden it.
                           progress_circle.setVisibility(View.GONE);

                           if (response.body().getStatus().equalsIgnoreCase("success")){
                               empScheduleWeeklyData = (ArrayList<empScheduleWeeklyData>) response.body().getData();
                               // adapter
                               weekleyschedule_recycler_view.setLayoutManager(new LinearLayoutManager(Supervisor_Schedule.this));

                               // The adapter receives both the weekly schedule list and the expand
                               // list from the first step.
                               ExpandSpvAdapter weekly_project_expand_adapter = new ExpandSpvAdapter(Supervisor_Schedule.this,empScheduleWeeklyData,expand_emp_data);
                               weekleyschedule_recycler_view.setAdapter(weekly_project_expand_adapter);



                           }

                    }

                    @Override
                    public void onFailure(Call<empScheduleWeekly> call, Throwable t) {

                        // Both weekly steps hide the overlay and show a toast on failure.
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(Supervisor_Schedule.this, "Network issue", Toast.LENGTH_SHORT).show();

                    }
                });

        }catch (Exception e){
            // Unlike the daily call, this catch leaves the overlay visible.
            e.printStackTrace();
        }


    }

    // expand data
    public void weekeleyExpandData(){
        // First step of the weekly employee load: it shows the spinner, and only a success status
        // goes on to weeklyData.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress",0,500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {

            RetrofitClient retrofitClient = RetrofitClient.getInstance();
            String baseURL = retrofitClient.baseURL;
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
            APIService apiService = retrofit.create(APIService.class);
            // Same parameters as the other schedule calls; the result feeds the expandable weekly
            // adapter.
            apiService.EXPAND_EMP_RESPONSE_CALL(employId, companyId,authKey, date).enqueue(new Callback<Expand_emp_Response>() {
                @Override
                public void onResponse(Call<Expand_emp_Response> call, Response<Expand_emp_Response> response) {

                    // Hidden here and shown again at once by weeklyData on success, so the spinner
                    // briefly disappears between the two steps.
                    progress_circle.setVisibility(View.GONE);

                    // A non-success status stops the chain, so weeklyData is not called and the
                    // weekly list keeps its old content.
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        // status success
                        expand_emp_data = (ArrayList<Expand_emp_Datum>) response.body().getData();

                     // api call to weekely data..
                        weeklyData();
                    }

                }

                @Override
                public void onFailure(Call<Expand_emp_Response> call, Throwable t) {
                    // A failure here also stops the chain before weeklyData.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Supervisor_Schedule.this, "Network issue", Toast.LENGTH_SHORT).show();

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    // calendar popup for search.....
    public void calendar_popupp(){
        // Follows the same pattern as the project popup, but initcalendarpopup overwrites
        // popupcheckbox with the calendar view before it is set on the builder.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setCancelable(true);
        initcalendarpopup();
        //  view the view...............
        alertDialogBuilder.setView(popupcheckbox);
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

    }

    /**
     * Inflates the calendar layout, then wires the date listener and the label colours around the
     * toggle.
     */
    private void initcalendarpopup() {
        popupcheckbox = LayoutInflater.from(Supervisor_Schedule.this).inflate(R.layout.calendar_popup_view,null);

        TextView tv_weekleys = popupcheckbox.findViewById(R.id.tv_weekley);
        TextView tv_daily = popupcheckbox.findViewById(R.id.tv_daily);
        // The toggle starts unchecked each time the popup is built, which matches the daily label
        // being highlighted below.
        ToggleButton toggleButton = popupcheckbox.findViewById(R.id.toggleButton1);
        toggleButton.setChecked(false);
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.set(Calendar.MONTH, 10);
        mcurrentDate.set(Calendar.DATE, 9);
        mcurrentDate.set(Calendar.YEAR, 2012);
// Add one day and one year
        mcurrentDate.add(Calendar.DATE, 1);
        mcurrentDate.add(Calendar.YEAR, 1);

// date selection listener
        CalendarView cl = (CalendarView) popupcheckbox.findViewById(R.id.calendarView);
        // Picking a day updates the header, the shared date field and the visible lists, then
        // closes the dialog.
        cl.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {

            @Override
            public void onSelectedDayChange(CalendarView view, int year,
                                            final int month, int dayOfMonth) {
                // CalendarView months are 0-based, so the toast adds one. This local date shadows
                // the field, which is why the field is written later through
                // Supervisor_Schedule.this.
                String date = "Selected date Day: " + dayOfMonth + " Month : " + (month+ 1) + " Year " + year;
                Toast.makeText(getApplicationContext(), date, Toast.LENGTH_SHORT).show();

                // The calendar starts at the current moment and only its year, month and day are
                // replaced, so the time of day stays as it is now.
                Calendar calendar = Calendar.getInstance();

                // The month stays 0-based here because Calendar.MONTH uses the same numbering.
                calendar.set(year, month, dayOfMonth);
                String monthName = new SimpleDateFormat("MMMM").format(calendar.getTime());

                // Here a space goes before the year, whereas onCreate put a comma there.
                tv_date.setText(dayOfMonth+" "+monthName+" "+year);

                // The calls read the picked day from now on; the lists on screen are reloaded for
                // it, and the dialog closes.
                Supervisor_Schedule.this.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
                if (dailyschedule_recycler_view.getVisibility() == View.VISIBLE) gettingEmployDetails();
                if (weekleyschedule_recycler_view.getVisibility() == View.VISIBLE) weekeleyExpandData();
                if (weekleyproject_recycler_view.getVisibility() == View.VISIBLE) Weekprojectdata();
                alertDialog.dismiss();

            }
        });
        // The daily label starts highlighted, matching the unchecked toggle. The toggle
        // listener recolours both labels only once the toggle changes.
        tv_daily.setTextColor(getResources().getColor(R.color.colorAccent));
        // getColor(int) on Resources is deprecated on newer Android versions but still returns the
        // colour.
        tv_weekleys.setTextColor(getResources().getColor(R.color.bpDark_gray));

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked highlights the weekly label and greys the daily one; unchecked reverses
                // this. The toggle only recolours labels and does not change which data is loaded.
                if (isChecked) {
                    // update UI
                    tv_daily.setTextColor(getResources().getColor(R.color.bpDark_gray));
                    tv_weekleys.setTextColor(getResources().getColor(R.color.colorAccent));


                } else {
                    tv_daily.setTextColor(getResources().getColor(R.color.colorAccent));
                    tv_weekleys.setTextColor(getResources().getColor(R.color.bpDark_gray));

                }
            }
        });

    }

    // Project Weekely Schedule.....

    public void Projectweeklyschedule(){
        // Second step of the weekly project load, called from Weekprojectdata's success branch
        // after projectWeeklyDataDatum is stored.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress",0,500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            RetrofitClient retrofitClient = RetrofitClient.getInstance();
            String baseURL = retrofitClient.baseURL;

            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
            APIService apiService = retrofit.create(APIService.class);
            // Sends employee id, company id, auth key and the selected date.
            apiService.PROJECT_SCHEDULE_WEEKLY_CALL(employId,companyId,authKey,date)
            .enqueue(new Callback<ProjectScheduleWeekly>() {
                @Override
                public void onResponse(Call<ProjectScheduleWeekly> call, Response<ProjectScheduleWeekly> response) {

                    // Hides the overlay that Weekprojectdata's response had already hidden once.
                    progress_circle.setVisibility(View.GONE);

                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        projectScheduleWeeklyData = (ArrayList<ProjectScheduleWeeklyDatum>) response.body().getData();
                      weekleyproject_recycler_view.setLayoutManager(new LinearLayoutManager(Supervisor_Schedule.this));

                        // The adapter combines this response's list with the list fetched by the
                        // first step.
                        Weekly_project_expand_Adapter weekly_project_expand_adapter = new Weekly_project_expand_Adapter(Supervisor_Schedule.this,projectScheduleWeeklyData,projectWeeklyDataDatum);
                        weekleyproject_recycler_view.setAdapter(weekly_project_expand_adapter);
                        // Turning off nested scrolling hands scrolling to the parent container, if
                        // the list sits inside one.
                        weekleyproject_recycler_view.setNestedScrollingEnabled(false);

                    }

                }

                @Override
                public void onFailure(Call<ProjectScheduleWeekly> call, Throwable t) {

                    progress_circle.setVisibility(View.GONE);
                    // The project list keeps its previous content on failure.
                    Toast.makeText(Supervisor_Schedule.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
        }

    }

    // Project Weekley data................

    public void Weekprojectdata(){

        // First step of the weekly project load; only a success status goes on to
        // Projectweeklyschedule.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress",0,500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {

            RetrofitClient retrofitClient = RetrofitClient.getInstance();
            String baseURL = retrofitClient.baseURL;
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
            APIService apiService = retrofit.create(APIService.class);
          // Unlike the other calls, this one passes the literal string "1" between the company id
          // and the auth key.
          apiService.PROJECT_WEEKLY_DATA_CALL(employId, companyId,"1",authKey, date)
          .enqueue(new Callback<projectWeeklyData>() {
              @Override
              public void onResponse(Call<projectWeeklyData> call, Response<projectWeeklyData> response) {
                  // The overlay is hidden here and shown again by Projectweeklyschedule on
                  // success.
                  progress_circle.setVisibility(View.GONE);

                  if (response.body().getStatus().equalsIgnoreCase("success")){

                      // status success
                      projectWeeklyDataDatum = (ArrayList<projectWeeklyDataDatum>) response.body().getData();
                   // Chaining here ensures projectWeeklyDataDatum holds this response's data when
                   // the second call builds its adapter.
                   Projectweeklyschedule();
                  }


              }

              @Override
              public void onFailure(Call<projectWeeklyData> call, Throwable t) {
                  // A failure here stops the chain, so the weekly project list is not rebuilt.
                  Toast.makeText(Supervisor_Schedule.this, "Network Issue", Toast.LENGTH_SHORT).show();
                  progress_circle.setVisibility(View.GONE);
              }
          });

        }catch (Exception e){
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
        }

    }


    // Project and shift info
    public void projectshiftinfo(){
            // The only call without a date: it fetches per-company settings, and on success stores
            // the three boolean flags.
            try {
                    RetrofitClient retrofitClient = RetrofitClient.getInstance();
                String baseURL = retrofitClient.baseURL;
                Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(GsonConverterFactory.create()).build();
                APIService apiService = retrofit.create(APIService.class);
                apiService.GET_PROJECT_SHIFT_INFO_CALL(employId,companyId,authKey)
                .enqueue(new Callback<getProjectShiftInfo>() {
                    @Override
                    public void onResponse(Call<getProjectShiftInfo> call, Response<getProjectShiftInfo> response) {
                       // Flags are only updated on a success status; otherwise they keep their
                       // last values, which start as false.
                       if (response.body().getStatus().equalsIgnoreCase("success")){
                           getProjectShiftInfoData data = response.body().getData();
                           projec_shift = data.getProjecShift();
                           project = data.getProject();
                           shift = data.getShift();
                       }
                    }

                    @Override
                    public void onFailure(Call<getProjectShiftInfo> call, Throwable t) {
                        // Failure only shows a toast, and the flags stay unchanged.
                        Toast.makeText(Supervisor_Schedule.this, "Network Isssue", Toast.LENGTH_SHORT).show();

                    }
                });
            }catch (Exception e){
                // Catches errors raised while building or enqueuing the request, as opposed to
                // network failures, which reach onFailure.
                e.printStackTrace();
                Toast.makeText(this, "Network Isssue", Toast.LENGTH_SHORT).show();

            }

    }



}
