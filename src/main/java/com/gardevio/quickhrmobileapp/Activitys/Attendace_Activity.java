/*
 * Shows one day's attendance list, either employees who clocked in or those who did not, loaded
 * page by page from the attendance API and narrowed by search text and by project, department and
 * group filters. onResume reads the employee's credentials from the local database, the mode from
 * the FilterAction preferences and the filters from filterdata, then calls clockDailyInfo from
 * offset zero. clockDailyInfo blocks touches, sends the request through Retrofit and appends each
 * returned row to dailyinfo_datumArrayList, the list handed to the adapter. In clockin mode a
 * scroll listener calls loadMore once the last loaded row is fully visible, and loadMore requests
 * the next page using the current row count as the offset. Picking a date, submitting or clearing
 * a search, and onResume all empty the accumulated rows before reloading from the start.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.RecyclerViewAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Dailyinfo_Datum_1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Department;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Group;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Dailyinfo_Project;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.GetDailyInfo_Response;
import com.gardevio.quickhrmobileapp.R;

import java.net.SocketTimeoutException;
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

public class Attendace_Activity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    DatabaseHandler db;
    String projects = "", departments = "", groups = "", search_key = "";
    String email, employId, companyId, authKey;
    ImageView spv_filter_bar;
    RecyclerViewAdapter clockinInfoAdapter;
    ArrayList<Dailyinfo_Datum> dailyinfo_data;
    ArrayList<Dailyinfo_Datum_1> dailyinfo_datum_1s;
    ArrayList<Dailyinfo_Project> dailyinfo_projects;
    ArrayList<Dailyinfo_Department> dailyinfo_departments;
    ArrayList<Dailyinfo_Group> dailyinfo_groups;
    SharedPreferences filterdata;
    SearchView searchView;
    Context context;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    private TextView text_total_count, text_date;
    TextView text_back, text_title, text_calendar;
    MainActivity mainActivity;
    /**
     * Day chosen in the date picker as dd/MM/yyyy; stays null until a date is picked, and while
     * null the request uses today's date set in gettingEmployDetails.
     */
    String actual_date;
    View nodatalayout;
    String datefrom_calendar;
    SharedPreferences.Editor editor;
    Typeface fontawesome,Flaticon,typefacebold;
    /**
     * Set while a page load is pending so the scroll listener does not start another during
     * loadMore's two-second delay.
     */
    boolean isLoading = false;
    int mYear, mMonth, mDay;
    String os = "Android";
    ArrayList<String> updatedlist = new ArrayList<>();
    ArrayList<String> rowsArrayList = new ArrayList<>();
    /**
     * Rows gathered across every page of the current query, given to the adapter and read by the
     * scroll listener and loadMore; a trailing null stands for the loading row while loadMore
     * waits.
     */
    ArrayList<Dailyinfo_Datum_1> dailyinfo_datumArrayList = new ArrayList<>();
    private RecyclerView attendance_recycler_view;
    ObjectAnimator animation;
    /**
     * Either "clockin" or "notclockin" once onResume has run; it is sent with each request and
     * only "clockin" gets paging on scroll.
     */
    String action = "clockin";

    String sup_status;
    /**
     * Total record count reported by the server; paging stops when the loaded row count reaches
     * it.
     */
    int total_count, scrollPosition;
    /**
     * Row offset, as text, of the next page to request; "0" means the first page.
     */
    String load_count = "0";
    String emp_name;
    int page = 0;
    int limit = 20;
    int litstofvalues;
    String ipType;
    String latitude;
    String longitude;
    String employ_Details, employAdmin, employCode, employPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendace_);
        getSupportActionBar().hide();
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        nodatalayout = (View) findViewById(R.id.nodatafoundview);
        fontawesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        text_calendar = (TextView) findViewById(R.id.text_calendar);
        text_back = (TextView) findViewById(R.id.text_back);
        text_title = (TextView) findViewById(R.id.text_title);
        Flaticon = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        text_back.setTypeface(Flaticon);
        text_calendar.setTypeface(fontawesome);

        text_back.setTypeface(Flaticon);
        text_title.setTypeface(typefacebold);
        spv_filter_bar = (ImageView) findViewById(R.id.spv_filter_bar);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        context = getApplicationContext();
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle_attendance);
        text_total_count = (TextView) findViewById(R.id.text_total_count);
        text_date = (TextView) findViewById(R.id.text_date);
        // The header starts on today's date as month name, day and year, before any request has
        // run.
        Calendar calendar = Calendar.getInstance();
        String month_name = new SimpleDateFormat("MMMM").format(calendar.getTime());
        int d = calendar.get(calendar.DAY_OF_MONTH);
        mYear = calendar.get(calendar.YEAR);
        text_date.setText(month_name + " " + d + "," + mYear);
        searchView = (SearchView) findViewById(R.id.search);
        attendance_recycler_view = (RecyclerView) findViewById(R.id.attendance_recycler_view);
        searchView.setOnQueryTextListener(this);
        text_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date on every click, not on the date picked last.
                DatePickerDialog datePickerDialog = new DatePickerDialog(Attendace_Activity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Month and day are zero-padded to two digits to match the
                                // dd/MM/yyyy pattern parsed in clockDailyInfo; for example day 5
                                // with monthOfYear 1 gives "05/02/" followed by the year.
                                int month_values = monthOfYear + 1;

                                int d = dayOfMonth;

                                Integer month = month_values;
                                int mLength = String.valueOf(month).length();
                                if (mLength > 1) {
                                    Integer day = d;
                                    int dLength = String.valueOf(day).length();
                                    if (dLength > 1) {
                                        actual_date = d + "/" + month_values + "/" + year;
                                    } else {
                                        actual_date = "0" + d + "/" + month_values + "/" + year;
                                    }
                                } else {
                                    Integer day = d;
                                    int dLength = String.valueOf(day).length();
                                    if (dLength > 1) {
                                        actual_date = d + "/" + "0" + month_values + "/" + year;
                                    } else {
                                        actual_date = "0" + d + "/" + "0" + month_values + "/" + year;
                                    }
                                }
                                // A new date drops any filters held in memory and every loaded
                                // row, so the query restarts at offset zero for that day.
                                projects = "";
                                groups = "";
                                departments = "";
                                dailyinfo_datumArrayList.clear();
                                if (dailyinfo_data != null) dailyinfo_data.clear();
                                load_count = "0";
                                clockDailyInfo(load_count);


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        spv_filter_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter screen gets the current mode; once it closes, onResume rereads the
                // mode and filters it saved to preferences.
                Intent intentfilter = new Intent(Attendace_Activity.this, Attendance_FIlter.class);
                intentfilter.putExtra("Action",action);
                startActivity(intentfilter);
            }
        });

        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP brings back an existing MainActivity instead of stacking a new one,
                // and the "add" extra tells it which section is returning.
                Intent i = new Intent(Attendace_Activity.this, MainActivity.class);
                i.putExtra("add", "allattendance");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

            }
        });
    }

    /**
     * Sets on_date to today as yyyy-MM-dd with Locale.US, so the digits stay ASCII, and stores it
     * under "Date" in the AttendanceDate preferences; clockDailyInfo replaces it when a date has
     * been picked.
     */
    public void gettingEmployDetails() {
        try {
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            on_date = dateFormat.format(new Date());
            SharedPreferences sharedPreferences2 = getSharedPreferences("AttendanceDate", 0);
            editor = sharedPreferences2.edit();
            editor.putString("Date", on_date);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Attendace_Activity.this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Date sent with each request in yyyy-MM-dd form, shared by gettingEmployDetails and
     * clockDailyInfo.
     */
    String on_date;

    /**
     * Fetches one page of attendance rows for on_date at the given offset, appends them to the
     * accumulated list and updates the count, the header date and the list or no-data view. The
     * parameter hides the field of the same name; an offset of "0" or "" rebuilds the adapter.
     */
    public void clockDailyInfo(String load_count) {

        progress_circle.setVisibility(View.VISIBLE);

        // The progress bar moves from 0 to 500 over a minute, slowing as it goes, until the
        // response hides its container.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(60000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();


        // Touches are blocked while the request is in flight; onResponse, onFailure and the catch
        // block each re-enable the window.
        disbleWindow();
        Log.d("Count_load", "" + load_count);
        // Because actual_date is kept across onResume, a picked date is still used after returning
        // from the filter screen, and the header shows it in long form.
        if (actual_date != null) {
            SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat output = new SimpleDateFormat("MMM/dd/yyyy");
            Date oneWayTripDate = null;
            String output_print_data = null;
            try {
                oneWayTripDate = input.parse(actual_date);  // parse input
                SimpleDateFormat format_date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                SimpleDateFormat format_print = new SimpleDateFormat("MMMM dd , yyyy");
                on_date = format_date.format(oneWayTripDate);
                output_print_data = format_print.format(oneWayTripDate);
                SharedPreferences sharedPreferences2 = getSharedPreferences("AttendanceDate", 0);
                editor = sharedPreferences2.edit();
                editor.putString("Date", on_date);
                editor.apply();
                Log.d("Date", on_date);
                text_date.setText(output_print_data);

            } catch (ParseException e) {
                // On a parse failure on_date keeps its previous value, so the request goes out for
                // that date.
                e.printStackTrace();
            }
        }


        try {
            // The request carries the filters and search key held in memory, which stay in effect
            // for later pages even after the filterdata preferences are cleared below.
            GetDailyInfo_Response dailyInfo_response = new GetDailyInfo_Response(employId, companyId, on_date, action, authKey,
                    projects, groups, departments, load_count, search_key);
            Call<GetDailyInfo_Response> call = RetrofitClient.getInstance().getMyApi().DAILY_INFO_RESPONSE_CALL(dailyInfo_response);
            call.enqueue(new Callback<GetDailyInfo_Response>() {
                @Override
                public void onResponse(Call<GetDailyInfo_Response> call, Response<GetDailyInfo_Response> response) {
                    progress_circle.setVisibility(View.GONE);
                    enableWindow();
                    // Anything other than a non-null body with code 200 and status "success" only
                    // hides the spinner and re-enables touch, leaving the list as it was.
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        dailyinfo_data = (ArrayList<Dailyinfo_Datum>) ((ArrayList<Dailyinfo_Datum>) response.body().getData());
                        dailyinfo_datum_1s = new ArrayList<>();
                        // Only the rows and total of the last entry in the response are kept; if
                        // the response has no entries, the row list stays empty and total_count
                        // keeps its earlier value.
                        for (Dailyinfo_Datum dailyinfo : dailyinfo_data) {
                            dailyinfo_datum_1s = (ArrayList<Dailyinfo_Datum_1>) dailyinfo.getData();
                            total_count = dailyinfo.getTotalRecords();
                        }

                        text_total_count.setText("" + total_count);
                        if (dailyinfo_datum_1s.size() > 0) {
                            for (int i = 0; i < dailyinfo_datum_1s.size(); i++) {
                                // Each row is copied into a new object holding name, id, photo, in
                                // and out times and eid before being appended to the accumulated
                                // list.
                                Dailyinfo_Datum_1 dailyinfo_datum = new Dailyinfo_Datum_1();
                                dailyinfo_datum.setEmpName(dailyinfo_datum_1s.get(i).getEmpName());
                                dailyinfo_datum.setEmpId(dailyinfo_datum_1s.get(i).getEmpId());
                                dailyinfo_datum.setEmpPhoto(dailyinfo_datum_1s.get(i).getEmpPhoto());
                                dailyinfo_datum.setInTime(dailyinfo_datum_1s.get(i).getInTime());
                                dailyinfo_datum.setOutTime(dailyinfo_datum_1s.get(i).getOutTime());
                                dailyinfo_datum.setEid(dailyinfo_datum_1s.get(i).getEid());
                                dailyinfo_datum.setEid(dailyinfo_datum_1s.get(i).getEid());
                                dailyinfo_datumArrayList.add(dailyinfo_datum);
                            }

                            nodatalayout.setVisibility(View.GONE);
                            attendance_recycler_view.setVisibility(View.VISIBLE);
                            // The adapter is rebuilt with the whole accumulated list when loading
                            // from the start; later pages only refresh the attached adapter.
                            if (clockinInfoAdapter == null || load_count.equals("0") || load_count.isEmpty() || attendance_recycler_view.getAdapter() != clockinInfoAdapter) {
                                // Reached on the first page, on a search, or when the adapter was
                                // detached by an earlier empty result; later pages fall through to
                                // notifyDataSetChanged on the same list.
                                clockinInfoAdapter = new RecyclerViewAdapter(Attendace_Activity.this, dailyinfo_datumArrayList, action);
                                attendance_recycler_view.setLayoutManager(new LinearLayoutManager(Attendace_Activity.this));
                                attendance_recycler_view.setAdapter(clockinInfoAdapter);
                            } else {
                                clockinInfoAdapter.notifyDataSetChanged();
                            }
                            if (action.equalsIgnoreCase("clockin")) {
                                // Adds a scroll listener to the RecyclerView after every
                                // successful clockin page.
                                initScrollListener();
                            }

                            // The saved filter choices are wiped after use, so the next onResume
                            // reads empty filters unless the filter screen saves new ones.
                            filterdata = context.getSharedPreferences("filterdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = filterdata.edit();
                            editor.remove("projects");
                            editor.remove("departments");
                            editor.remove("groups");
                            editor.clear();
                            editor.apply();
                            editor.commit();

                        } else {

                            filterdata = context.getSharedPreferences("filterdata", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = filterdata.edit();
                            editor.remove("projects");
                            editor.remove("departments");
                            editor.remove("groups");
                            editor.clear();
                            editor.apply();
                            editor.commit();

                            // A response with no rows detaches the adapter and shows the no-data
                            // view instead of the list.
                            attendance_recycler_view.setAdapter(null);
                            nodatalayout.setVisibility(View.VISIBLE);
                            attendance_recycler_view.setVisibility(View.GONE);
                        }


                    }

                }

                @Override
                public void onFailure(Call<GetDailyInfo_Response> call, Throwable t) {
                    Log.d("Exception", "" + t.getMessage());
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    // A timeout gets its own message; every other failure is reported as a network
                    // problem.
                    if (t instanceof SocketTimeoutException) {
                        Toast.makeText(context, "Connection Timeout", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers exceptions raised while building or enqueuing the call, undoing the touch
            // block and spinner just as onFailure does.
            enableWindow();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public boolean onQueryTextSubmit(String search_value) {
        // The submitted text becomes the search key for this and every later page; rows are
        // cleared and the empty offset makes clockDailyInfo rebuild the adapter.
        search_key = search_value;
        dailyinfo_datumArrayList.clear();
        clockDailyInfo("");
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String search_value) {

        // Only clearing the box triggers a reload, which drops the search key and fetches from
        // offset zero; typing alone sends no request.
        if (search_value.isEmpty()) {
            dailyinfo_datumArrayList.clear();
            search_key = "";
            load_count = "0";
            clockDailyInfo("0");
        }
        return false;
    }

    /**
     * Attaches paging that runs only in clockin mode, triggered by the last loaded row becoming
     * fully visible.
     */
    private void initScrollListener() {

        if (action.equalsIgnoreCase("clockin")) {
            attendance_recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                    if (!isLoading) {
                        // A load starts when the last fully visible item is the last row loaded
                        // so far (none while the rows are cleared for a new search or date). When
                        // that count equals total_count there is nothing more to fetch.
                        if (linearLayoutManager != null && !dailyinfo_datumArrayList.isEmpty() && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dailyinfo_datumArrayList.size() - 1) {
                            // With total_count 45, a load starts at 20 and 40 loaded rows, and
                            // stops at 45.
                            if (total_count == dailyinfo_datumArrayList.size()) {
                                isLoading = false;
                            } else {
                                loadMore();
                                isLoading = true;
                            }

                        }
                    }
                }
            });
        }


    }

    /**
     * Shows a loading row, then after two seconds removes it and requests the page whose offset is
     * the number of real rows loaded.
     */
    private void loadMore() {
        // The null entry is the placeholder for the loading row; the delayed task looks for it as
        // the last element.
        dailyinfo_datumArrayList.add(null);
        clockinInfoAdapter.notifyItemInserted(dailyinfo_datumArrayList.size() - 1);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //remove progress item
                if (dailyinfo_datumArrayList.isEmpty() || dailyinfo_datumArrayList.get(dailyinfo_datumArrayList.size() - 1) != null) {
                    isLoading = false;
                    return;
                }
                dailyinfo_datumArrayList.remove(dailyinfo_datumArrayList.size() - 1);
                scrollPosition = dailyinfo_datumArrayList.size();
                Log.d("scrollPosition", "" + scrollPosition);
                clockinInfoAdapter.notifyItemRemoved(scrollPosition);
                int currentSize = scrollPosition;
                int nextLimit = currentSize;
                // With 20 real rows, the placeholder sits at index 20; removing it leaves size 20,
                // which becomes the offset "20" for the next request.
                load_count = String.valueOf(nextLimit);
                Log.d("Count", load_count);
                clockDailyInfo(load_count);
                clockinInfoAdapter.notifyDataSetChanged();
                // The flag is reset as soon as the request is queued, not when its response
                // arrives.
                isLoading = false;
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the screen reloads from offset zero with the accumulated rows emptied.
        load_count = "0";
        dailyinfo_datumArrayList.clear();

        // Employee id, company id and auth key for the request are read from the local database's
        // employee details on each resume.
        db = new DatabaseHandler(this);
        HashMap<String, String> emp_details = db.getempdetails();
        Log.d("empdetails", "" + emp_details);
        email = emp_details.get("empemail");
        employId = emp_details.get("empid");
        companyId = emp_details.get("cmpid");
        authKey = emp_details.get("cmpauth");

        gettingEmployDetails();

        SharedPreferences getact = getSharedPreferences("FilterAction", 0);
        action = getact.getString("action", "");
        // An empty saved mode or "clockin" gives clockin; any other saved value gives notclockin.
        if(action.equalsIgnoreCase("")){
            action = "clockin";
        }else if(action.equalsIgnoreCase("clockin")){
            action="clockin";
        }else{
            action = "notclockin";
        }

        filterdata = getSharedPreferences("filterdata", 0);
        projects = filterdata.getString("projects", "");
        departments = filterdata.getString("departments", "");
        groups = filterdata.getString("groups", "");

        // In notclockin mode the request goes out with an empty offset.
        if(action.equalsIgnoreCase("notclockin")){
            clockDailyInfo("");
        }else{
            clockDailyInfo(load_count);
        }
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches until enableWindow clears it.
     */
    public void disbleWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void enableWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started the same way as the on-screen
        // back button does.
        Intent i = new Intent(Attendace_Activity.this, MainActivity.class);
        i.putExtra("add", "allattendance");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
}
