/*
 * Shows one employee's schedule for a seven-day week and reloads it whenever a day is picked in
 * the week strip. onCreate reads the employee and company identifiers from the local database,
 * takes the starting date from the launching intent, applies the saved language and starts the
 * first request through getweekshedule. The callback of that request fills seven fixed rows, one
 * per returned day, each with a date label, project and shift counts and a horizontal list of
 * entries or an empty-state text. The field selectdate_week is shared between the date listener
 * and the callback so that a reply is applied only while its date is still the selected one.
 * Request and parsing failures end with the progress overlay hidden and a "Network Issue" toast.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.HLVAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Info_shedule_weekDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Info_shedule_week;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Sheduleweek_results;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Timesheet_Week extends AppCompatActivity {
    /**
     * Loaded from bundled font assets in onCreate; only the header and the first row's date and
     * counts get the bold face.
     */
    Typeface typefacebold,typefaceregular;
    TextView back, timesheet;
    /**
     * Filled from the employee map returned by DatabaseHandler.getempdetails and sent with every
     * schedule request.
     */
    String email, employId, companyId, authKey, employ_Details;
    /**
     * selectdate_week is the currently selected date; it is set from the intent, overwritten by
     * each tap, and compared in the callback to drop replies for an earlier selection.
     */
    String employPassword, reg_id, ipType,date_formate,part_date
            ,selectdate_week,employCode;
    LinearLayout backlayout;
    /**
     * Row views are indexed differently: week_date1 is the first day (index 0) and week_date7 the
     * seventh (index 6).
     */
    TextView week_date1,week_date2,week_date3,week_date4,week_date5,week_date6,week_date7;
    /**
     * proj_count with no suffix belongs to the first day (index 0) and proj_count6 to the seventh
     * (index 6); the sh_count views below follow the same mapping.
     */
    TextView proj_count,proj_count1,proj_count2,proj_count3,proj_count4,proj_count5,proj_count6;
    TextView sh_count,sh_count1,sh_count2,sh_count3,sh_count4,sh_count5,sh_count6;
    /**
     * Overlay shown while a request is in flight and hidden by every outcome of the callback that
     * matches the current date.
     */
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    private WeekCalendar weekCalendar_week;
    // RecyclerView
    RecyclerView recycler_view1,recycler_view2,recycler_view3,recycler_view4,recycler_view5,
    recycler_view6,recycler_view7;
    /**
     * Both fields are reassigned for each non-empty row, so after a response they only refer to
     * the objects built for the last such row.
     */
    RecyclerView.LayoutManager mLayoutManager;
    RecyclerView.Adapter mAdapter;
    /**
     * empty_view_week pairs with recycler_view1 and the first day, up to empty_view_week6 with
     * recycler_view7 and the seventh day.
     */
    private TextView empty_view_week,empty_view_week1,empty_view_week2,empty_view_week3,empty_view_week4
            ,empty_view_week5, empty_view_week6;
    TextView txt_calendar;

    /**
     * Holds the days of the latest applied response; each day's getData gives the entries shown in
     * that day's horizontal list.
     */
    ArrayList<Info_shedule_week> info_shedule_weeks;
    /**
     * Left holding the entry list of the last day in the response after the loop in the callback.
     */
    ArrayList<Info_shedule_weekDatum> info_shedule_weekData;
    ArrayList<Info_shedule_weekDatum> week_data_list,week_data_list1,week_data_list2,week_data_list3
            ,week_data_list4,week_data_list5,week_data_list6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the action bar is hidden and before any view lookup below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet__week);
        getSupportActionBar().hide();
        // Resources looked up after this call use the language saved in preferences, falling back
        // to English.
        loadLocale();
        //progressbar
        progress_circle =findViewById(R.id.progress_circle);
        // Both progress views have to be found before getweekshedule runs below, because it shows
        // and animates them straight away.
        progressBar = findViewById(R.id.progressBar_);
        DatabaseHandler dbHelp = new DatabaseHandler(this);
        // Keys read here are "empemail", "empid", "cmpid" and "cmpauth"; a missing key leaves the
        // matching field null, and that null is sent in the request.
        HashMap<String, String> user = dbHelp.getempdetails();
        email=user.get("empemail");
        employId=user.get("empid");
        companyId=user.get("cmpid");
        authKey=user.get("cmpauth");
        // The "date" extra is both the first date marked in the week strip and the first date
        // requested.
        selectdate_week=getIntent().getStringExtra("date");

        /////calendar
        weekCalendar_week =  (WeekCalendar) findViewById(R.id.calendarView_week);
        // The string is parsed by Joda-Time as an ISO date. The request that follows is
        // asynchronous; its callback runs on the main thread only after onCreate returns, so the
        // row views found further down are assigned by the time it fills them.
        weekCalendar_week.setSelectedDate(DateTime.parse(selectdate_week));
        //API
        getweekshedule();
        typefacebold = Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Bold.otf");
        typefaceregular = Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Regular.otf");
        back = (TextView) findViewById(R.id.back);
        empty_view_week =(TextView) findViewById(R.id.empty_view_week);
        empty_view_week1 =(TextView) findViewById(R.id.empty_view_week1);
        empty_view_week2 =(TextView) findViewById(R.id.empty_view_week2);
        empty_view_week3 =(TextView) findViewById(R.id.empty_view_week3);
        empty_view_week4 =(TextView) findViewById(R.id.empty_view_week4);
        empty_view_week5 =(TextView) findViewById(R.id.empty_view_week5);
        empty_view_week6 =(TextView) findViewById(R.id.empty_view_week6);
        backlayout = findViewById(R.id.backlayout);
        // Tapping the back area closes the activity and returns to the screen that started it.
        backlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        timesheet = (TextView) findViewById(R.id.timesheet);
        week_date1 =(TextView) findViewById(R.id.week_date1);
        week_date2 =(TextView) findViewById(R.id.week_date2);
        week_date3 =(TextView) findViewById(R.id.week_date3);
        week_date4 =(TextView) findViewById(R.id.week_date4);
        week_date5 =(TextView) findViewById(R.id.week_date5);
        week_date6 =(TextView) findViewById(R.id.week_date6);
        week_date7 =(TextView) findViewById(R.id.week_date7);

        proj_count =(TextView) findViewById(R.id.proj_count);
        proj_count1 =(TextView) findViewById(R.id.proj_count1);
        proj_count2 =(TextView) findViewById(R.id.proj_count2);
        proj_count3 =(TextView) findViewById(R.id.proj_count3);
        proj_count4 =(TextView) findViewById(R.id.proj_count4);
        proj_count5 =(TextView) findViewById(R.id.proj_count5);
        proj_count6 =(TextView) findViewById(R.id.proj_count6);

        sh_count =(TextView) findViewById(R.id.sh_count);
        sh_count1 =(TextView) findViewById(R.id.sh_count1);
        sh_count2 =(TextView) findViewById(R.id.sh_count2);
        sh_count3 =(TextView) findViewById(R.id.sh_count3);
        sh_count4 =(TextView) findViewById(R.id.sh_count4);
        sh_count5 =(TextView) findViewById(R.id.sh_count5);
        sh_count6 =(TextView) findViewById(R.id.sh_count6);

        timesheet.setTypeface(typefacebold);
        week_date1.setTypeface(typefacebold);

        proj_count.setTypeface(typefacebold);

        sh_count.setTypeface(typefacebold);

        // The back label uses an icon font, so its text is drawn as a glyph rather than as
        // letters.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(myFont);
        Typeface myFonts = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        // Each tap sends a new request; only the response for the latest selected date fills the
        // rows.
        weekCalendar_week.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                try {
                    // Joda-Time prints an ISO-8601 timestamp, so the part before "T" is the
                    // calendar date in the same form the request expects.
                    String strTime = dateTime.toString();
                    String[] strTime2 = strTime.split("T");

                    part_date = strTime2[0];
                    String part_time = strTime2[1];

                    // Updating the shared date before the call is what makes replies for earlier
                    // taps fail the check in onResponse.
                    selectdate_week=part_date;
                    getweekshedule();

                }catch (Exception ee){
                    // A failure here is only logged: no request is sent and the rows keep the
                    // previously shown week.
                    ee.printStackTrace();

                }

            }
        });
        recycler_view1 = (RecyclerView) findViewById(R.id.recycler_view1);
        recycler_view2 = (RecyclerView) findViewById(R.id.recycler_view2);
        recycler_view3 = (RecyclerView) findViewById(R.id.recycler_view3);
        recycler_view4 = (RecyclerView) findViewById(R.id.recycler_view4);
        recycler_view5 = (RecyclerView) findViewById(R.id.recycler_view5);
        recycler_view6 = (RecyclerView) findViewById(R.id.recycler_view6);
        recycler_view7 = (RecyclerView) findViewById(R.id.recycler_view7);


        // Tells each list that adapter changes do not alter its own size, so it can skip a full
        // relayout when its contents change.
        recycler_view1.setHasFixedSize(true);
        recycler_view2.setHasFixedSize(true);
        recycler_view3.setHasFixedSize(true);
        recycler_view4.setHasFixedSize(true);
        recycler_view5.setHasFixedSize(true);
        recycler_view6.setHasFixedSize(true);
        recycler_view7.setHasFixedSize(true);

    }


    /**
     * Changes the process default locale and the base context's resource configuration, then
     * stores the code in the "settings" preferences under "My_Lang" so loadLocale can restore it
     * next time.
     */
    public void setLocal(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources()
                        .getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE)
                .edit();
        editor.putString("My_Lang", lang);
        editor.apply();

    }

    //load language saved in shared preferences
    public void loadLocale() {
        // An empty stored value means no language has been chosen yet, so "en" is used; setLocal
        // then writes the chosen code back to the same key.
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        if (language.equals(""))
        {
            language="en";
        }
        setLocal(language);
    }

    ////SCHEDULE WEEK
    public  void getweekshedule()
    {
        // Shows the overlay and starts a 50-second decelerating animation of the bar's progress
        // from 0 to 500, so the bar keeps moving slowly while the reply is awaited.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Captured before the call so the callback can compare the date it asked for with whatever
        // date is selected when the reply arrives.
        final String requestedDate = selectdate_week;
        try {
            // The request body carries the employee id, company id, auth key and the selected
            // date.
            Sheduleweek_results sheduleweek_results=new Sheduleweek_results(employId,employId,companyId,authKey,selectdate_week);
            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread, so the callback may update views directly.
            RetrofitClient.getInstance().getMyApi().getschedule_week(sheduleweek_results).enqueue(new Callback<Sheduleweek_results>() {
                @Override
                public void onResponse(Call<Sheduleweek_results> call, Response<Sheduleweek_results> response) {
                    // A reply for an older date returns here without touching the spinner, which
                    // the request for the newer date hides when its own reply comes in.
                    if (!requestedDate.equals(selectdate_week)) return;
                    progress_circle.setVisibility(View.GONE);
                    try {
                        // A reply with no body makes response.body() null, so this line throws and
                        // the catch below shows the toast.
                        info_shedule_weeks=(ArrayList<Info_shedule_week>)(response.body().getData());
                        for (Info_shedule_week datum : info_shedule_weeks){
                            info_shedule_weekData=(ArrayList<Info_shedule_weekDatum>)(datum.getData());
                        }
                        // The response must hold at least seven days. With fewer, get(6) throws
                        // and the catch shows the toast, leaving the rows partly filled. An empty
                        // list is rejected before the loop and also ends in the catch. Every pass
                        // writes the same seven rows. Counts get a letter
                        // suffix, e.g. 3 projects becomes "3P" and 2 shifts becomes "2S".
                        if (info_shedule_weeks.isEmpty()) {
                            throw new IllegalStateException("Empty week");
                        }
                        // The loop runs once per returned day, but because the body reads fixed
                        // indexes 0 to 6, the rows end the same after any number of passes.
                        for (int i=0 ;i<info_shedule_weeks.size();i++){
                            // Overwritten on each pass, so it ends holding the date label of the
                            // last returned day.
                            date_formate=info_shedule_weeks.get(i).getDateFormat();
                            week_date1.setText(info_shedule_weeks.get(0).getDateFormat());
                            week_date2.setText(info_shedule_weeks.get(1).getDateFormat());
                            week_date3.setText(info_shedule_weeks.get(2).getDateFormat());
                            week_date4.setText(info_shedule_weeks.get(3).getDateFormat());
                            week_date5.setText(info_shedule_weeks.get(4).getDateFormat());
                            week_date6.setText(info_shedule_weeks.get(5).getDateFormat());
                            week_date7.setText(info_shedule_weeks.get(6).getDateFormat());
                            // row1
                            proj_count.setText(info_shedule_weeks.get(0).getNoOfProjects()+"P");
                            // row2
                            proj_count1.setText(info_shedule_weeks.get(1).getNoOfProjects()+"P");
                            // row3
                            proj_count2.setText(info_shedule_weeks.get(2).getNoOfProjects()+"P");

                            // row4
                            proj_count3.setText(info_shedule_weeks.get(3).getNoOfProjects()+"P");

                            // row5
                            proj_count4.setText(info_shedule_weeks.get(4).getNoOfProjects()+"P");

                            // row6
                            proj_count5.setText(info_shedule_weeks.get(5).getNoOfProjects()+"P");

                            // row7
                            proj_count6.setText(info_shedule_weeks.get(6).getNoOfProjects()+"P");

                            // row1 shifts
                            sh_count.setText(info_shedule_weeks.get(0).getNoOfShifts()+"S");

                            // row2 shifts
                            sh_count1.setText(info_shedule_weeks.get(1).getNoOfShifts()+"S");

                            // row3 shifts
                            sh_count2.setText(info_shedule_weeks.get(2).getNoOfShifts()+"S");

                            // row4 shifts
                            sh_count3.setText(info_shedule_weeks.get(3).getNoOfShifts()+"S");

                            // row5 shifts
                            sh_count4.setText(info_shedule_weeks.get(4).getNoOfShifts()+"S");

                            // row6 shifts
                            sh_count5.setText(info_shedule_weeks.get(5).getNoOfShifts()+"S");

                            // row7 shifts
                            sh_count6.setText(info_shedule_weeks.get(6).getNoOfShifts()+"S");

                            /// recyclerview ////
                            // row1
                            week_data_list =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(0).getData();

                            // row2
                            week_data_list1 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(1).getData();
                            // row3
                            week_data_list2 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(2).getData();

                            // row4
                            week_data_list3 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(3).getData();

                            // row5
                            week_data_list4 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(4).getData();

                            // row6
                            week_data_list5 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(5).getData();

                            // row7
                            week_data_list6 =(ArrayList<Info_shedule_weekDatum>)info_shedule_weeks
                                    .get(6).getData();


                        }

                        // row1
                        if (week_data_list.isEmpty()) {

                            // If a day's getData returned null, the isEmpty check above throws,
                            // the catch shows the toast, and rows filled before that day stay
                            // updated.
                            recycler_view1.setVisibility(View.GONE);
                            empty_view_week.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view1.setVisibility(View.VISIBLE);
                            empty_view_week.setVisibility(View.GONE);
                            // Each non-empty row gets its own new horizontal layout manager,
                            // because one layout manager cannot be attached to two RecyclerViews
                            // at once.
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view1.setLayoutManager(mLayoutManager);
                            // The count check keeps repeated date taps from stacking another
                            // decoration on the same list each time the week reloads.
                            if (recycler_view1.getItemDecorationCount() == 0)
                                recycler_view1.addItemDecoration(new LinePagerIndicatorDecoration());
                            // A new adapter over the day's entry list replaces whatever the list
                            // showed for the previous date.
                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list);
                            recycler_view1.setAdapter(mAdapter);
                        }

                        // row2
                        if (week_data_list1.isEmpty()) {

                            // The second day (index 1) follows the same pattern as the first row,
                            // switching between its list and its empty text.
                            recycler_view2.setVisibility(View.GONE);
                            empty_view_week1.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view2.setVisibility(View.VISIBLE);
                            empty_view_week1.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view2.setLayoutManager(mLayoutManager);

                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list1);
                            // Creating the adapter before or after adding the decoration makes no
                            // difference, because the adapter is attached only on the next line.
                            if (recycler_view2.getItemDecorationCount() == 0)
                                recycler_view2.addItemDecoration(new LinePagerIndicatorDecoration());
                            recycler_view2.setAdapter(mAdapter);

                        }
                        // row3
                        if (week_data_list2.isEmpty()) {

                            recycler_view3.setVisibility(View.GONE);
                            empty_view_week2.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view3.setVisibility(View.VISIBLE);
                            empty_view_week2.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view3.setLayoutManager(mLayoutManager);
                            if (recycler_view3.getItemDecorationCount() == 0)
                                recycler_view3.addItemDecoration(new LinePagerIndicatorDecoration());

                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list2);
                            recycler_view3.setAdapter(mAdapter);

                        }

                        // row4
                        if (week_data_list3.isEmpty()) {

                            // Days three to seven repeat the same visible-or-empty switch, each
                            // with its own list, empty view and week_data_list field.
                            recycler_view4.setVisibility(View.GONE);
                            empty_view_week3.setVisibility(View.VISIBLE);

                        } else {
                            recycler_view4.setVisibility(View.VISIBLE);
                            empty_view_week3.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view4.setLayoutManager(mLayoutManager);
                            if (recycler_view4.getItemDecorationCount() == 0)
                                recycler_view4.addItemDecoration(new LinePagerIndicatorDecoration());

                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list3);
                            recycler_view4.setAdapter(mAdapter);

                        }

                        // row5
                        if (week_data_list4.isEmpty()) {

                            recycler_view5.setVisibility(View.GONE);
                            empty_view_week4.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view5.setVisibility(View.VISIBLE);
                            empty_view_week4.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view5.setLayoutManager(mLayoutManager);
                            if (recycler_view5.getItemDecorationCount() == 0)
                                recycler_view5.addItemDecoration(new LinePagerIndicatorDecoration());

                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list4);
                            recycler_view5.setAdapter(mAdapter);

                        }

                        // row6
                        if (week_data_list5.isEmpty()) {

                            recycler_view6.setVisibility(View.GONE);
                            empty_view_week5.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view6.setVisibility(View.VISIBLE);
                            empty_view_week5.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view6.setLayoutManager(mLayoutManager);
                            if (recycler_view6.getItemDecorationCount() == 0)
                                recycler_view6.addItemDecoration(new LinePagerIndicatorDecoration());

                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list5);
                            recycler_view6.setAdapter(mAdapter);

                        }

                        // row7
                        if (week_data_list6.isEmpty()) {

                            recycler_view7.setVisibility(View.GONE);
                            empty_view_week6.setVisibility(View.VISIBLE);

                        } else {

                            recycler_view7.setVisibility(View.VISIBLE);
                            empty_view_week6.setVisibility(View.GONE);
                            mLayoutManager = new LinearLayoutManager(Timesheet_Week.this, LinearLayoutManager.HORIZONTAL, false);

                            recycler_view7.setLayoutManager(mLayoutManager);
                            if (recycler_view7.getItemDecorationCount() == 0)
                                recycler_view7.addItemDecoration(new LinePagerIndicatorDecoration());

                            // The last row uses index 6, so a seven-day response fills every row.
                            mAdapter = new HLVAdapter(Timesheet_Week.this, week_data_list6);
                            recycler_view7.setAdapter(mAdapter);

                        }



                    }catch (Exception e){
                        // Reached by parsing and view errors as well as by a missing body, yet all
                        // of them show the same network message.
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Sheduleweek_results> call, Throwable t) {
                    // This callback has no date check, so the failure of an older request also
                    // hides the spinner and shows the toast even while a newer request is still
                    // pending.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception ee){
            // Only errors raised while building or enqueuing the request reach this catch; errors
            // from the reply are handled inside the callback.
            ee.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

}
