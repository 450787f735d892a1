/*
 * Lists a company's holidays for a chosen year, using the employee and company credentials stored
 * in the local database. onCreate applies the saved language, reads those credentials and fills a
 * spinner with five years around the current one. Each spinner selection sets the year field and
 * calls gettingEmployDetails, which checks the network and starts an asynchronous Retrofit request
 * in getHolidayList. The response either fills the RecyclerView or shows the no-data view. The
 * shared year field also serves as a guard, so a reply that arrives after the user has picked a
 * different year is ignored.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.HolidayListAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Holiday_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.HolidaysList;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.TransparentProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class View_Holidays extends AppCompatActivity {
    ProgressBar progressBar;
    ObjectAnimator animation;
    LinearLayout back_layout;
    TextView back, view_holidays_,calendar_holidays;
    RecyclerView recy_holiday;
    ArrayList<HashMap<String, String>> holidaysList = new ArrayList<>();
    String email, employ_Details, employPassword, ipType, holidayss, year, companyId, employId,cyear,authKey,employCode;
    private TransparentProgressDialog pd;
    HolidayListAdapter holidayListAdapter;
    int mYear;
    private Handler h;
    private Runnable r;
    RelativeLayout progress_circle;
    ArrayList<String> spinner_years = new ArrayList<>();
    Spinner leaveSpinner;
    ArrayAdapter<String> yearadp;
    ArrayList<HolidaysList> holidays = null;
    View nodatalayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLocale();
        setContentView(R.layout.activity_view__holidays);
        getSupportActionBar().hide();
        nodatalayout=findViewById(R.id.nodatafoundview);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        leaveSpinner =(Spinner)findViewById(R.id.leaveSpinner);

        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
        // The credentials come from the local employee record under the keys empemail, empid,
        // cmpid and cmpauth, and each request sends the id, company id and auth key.
        HashMap<String, String> empdetails = databaseHandler.getempdetails();
        Log.d("empdetails", "" + empdetails);
        email = empdetails.get("empemail");
        employId = empdetails.get("empid");
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");

        back_layout = findViewById(R.id.back_layout);
        view_holidays_ = findViewById(R.id.view_holidays_);
        back = findViewById(R.id.back);

        Typeface font = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(font);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        view_holidays_.setTypeface(font1);
        recy_holiday = findViewById(R.id.recy_holiday);

        final Calendar c1 = Calendar.getInstance();
        mYear = c1.get(Calendar.YEAR);
        int mMonth = c1.get(Calendar.MONTH);

        year = String.valueOf(mYear);
        cyear=String.valueOf(c1.get(Calendar.YEAR));

        spinner_years.clear();
        // Builds five consecutive years from two before the current year to two after it, so with
        // current year Y the list is Y-2, Y-1, Y, Y+1, Y+2 and the current year sits at index 2.
        for (int i = 0; i < 5; i++) {

            spinner_years.add(String.valueOf(mYear - 2 + i));

        }
        yearadp = new ArrayAdapter<String>(this, R.layout.view_leave_year, R.id.text_spinner, spinner_years);
        leaveSpinner.setAdapter(yearadp);
        // The spinner reports this initial selection to the listener once it is laid out, and that
        // is what triggers the first holiday load when the screen opens.
        int position = yearadp.getPosition(cyear);
        leaveSpinner.setSelection(position);

        leaveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The year is stored before the fetch because getHolidayList reads it when
                // building the request and the response compares against it to detect stale
                // replies.
                year = spinner_years.get(position);
                gettingEmployDetails();
                // The fetch is asynchronous, so this check sees the list from an earlier response,
                // not the one just requested; while no response has set holidays, the list is
                // emptied.
                if(holidays==null){
                    recy_holiday.setAdapter(null);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {   }
        });

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Sets the process default locale, pushes it into the resource configuration so later string
     * and layout lookups use it, and saves the code under My_Lang in the "settings" preferences
     * for the next launch.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }
    public void loadLocale() {
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        // The stored language is applied before setContentView, so inflated views use it.
        String language = preferences.getString("My_Lang", "");
        setLocal(language);
    }
    /**
     * Requests are only started when DateFormat.networkCondition reports a connection; any
     * exception is printed and otherwise swallowed, so the screen keeps its current contents.
     */
    public void gettingEmployDetails() {
        try {
            if (DateFormat.networkCondition(this)) {
                getHolidayList();
            } else {
                Toast.makeText(this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void getHolidayList() {
        // The bar animates from 0 to 500 over 50000 ms with deceleration, which only gives a sense
        // of progress; the real end is when a callback hides progress_circle.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            Holiday_Results history = new Holiday_Results(employId, companyId, authKey, year);
            Call<Holiday_Results> call = RetrofitClient.getInstance().getMyApi().getholidys(history);
            // Captures the year this request was made for, so the callback can compare it with
            // whatever year the spinner holds when the reply arrives.
            final String requestYear = year;
            call.enqueue(new Callback<Holiday_Results>() {
                @Override
                public void onResponse(Call<Holiday_Results> call, Response<Holiday_Results> response) {
                    // A stale reply returns without hiding the progress circle, because the newer
                    // request that changed the year is still pending and its own callback will
                    // hide it.
                    if (!requestYear.equals(year)) {
                        return;
                    }
                    progress_circle.setVisibility(View.GONE);

                    try {
                            // A null body makes these calls throw, and the catch below reports
                            // that as a network issue; a body with a different code or status
                            // shows the server's message instead.
                            if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                                holidays = (ArrayList<HolidaysList>) response.body().getData();
                                if (holidays.size() > 0) {
                                    nodatalayout.setVisibility(View.GONE);
                                    recy_holiday.setVisibility(View.VISIBLE);
                                     // A new adapter and layout manager are attached on every
                                     // non-empty load, so the list always shows the latest year's
                                     // data rather than an updated copy of the old one.
                                     holidayListAdapter = new HolidayListAdapter(View_Holidays.this,holidays);
                                    recy_holiday.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                    recy_holiday.setAdapter(holidayListAdapter);
                                } else {
                                    nodatalayout.setVisibility(View.VISIBLE);
                                    recy_holiday.setVisibility(View.GONE);
                                    holidays.clear();
                                    // the adapter only exists after a non-empty year has been loaded
                                    if (holidayListAdapter != null) {
                                        holidayListAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "" + response.body().getMessage(), Toast.LENGTH_LONG).show();

                            }

                    } catch (Exception e) {
                        progress_circle.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Holiday_Results> call, Throwable t) {
                    // Failures are not checked against the selected year, so a failed older
                    // request still hides the circle and shows a toast even if a newer one is
                    // running.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });

        } catch (Exception e) {
            // This catch only covers errors raised while building or enqueuing the call; errors
            // during the response are handled inside the callbacks.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

}
