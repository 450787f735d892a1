/*
 * Shows the approved leave records of the signed-in employee for one year chosen from a five-year
 * spinner. onCreate reads the year, leave id and company id passed in the intent, loads the
 * employee id, company id and auth key from the local database, and fills the spinner. Each year
 * the spinner reports, including its first selection, goes through gettingEmployDetails, which
 * checks the network and the company match before getApprovedLeave posts the request through
 * Retrofit. The response either replaces the list adapter or shows the no-data view; a response
 * for a year that is no longer selected is dropped, and a company mismatch opens a dialog whose
 * confirm button closes the activity.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Expnd_leave_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approved_Leave_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approved_Leave_Result;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Approve_Leave extends AppCompatActivity {
    Spinner leave_approve_spinner;
    ArrayAdapter<String> adp;
    TextView view_leave_approve, back;

    /**
     * Five year strings centred on the starting year; the spinner adapter reads from this list, so
     * a selection index maps straight back to an entry here.
     */
    ArrayList<String> spinner_years = new ArrayList<>();
    RecyclerView leaveaproved_recycler_view;
    /**
     * Last list received from the server, replaced by each successful response.
     */
    ArrayList<Approved_Leave_Data> leave_data = null;
    /**
     * cyear is the year sent with each request and is rewritten by every spinner selection;
     * leaveid and n_cmpid come from the intent and are null when those extras are absent.
     */
    String status_msg, message, cyear, year, employId, companyId, authKey, leaveid = "",
            employCode, employ_Details, ipType, employPassword, n_cmpid;
    private int mYear;
    Expnd_leave_Adapter approved_leave_adapter;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    LinearLayout back_layout;
    View nodatalayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve__leave);
        getSupportActionBar().hide();

        loadLocale();

        nodatalayout = findViewById(R.id.nodatafoundview);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        back_layout = findViewById(R.id.back_layout);
        leaveaproved_recycler_view = findViewById(R.id.leave_recycler_view);
        leaveaproved_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        view_leave_approve = findViewById(R.id.view_leave_approve);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        view_leave_approve.setTypeface(myTypeface);

        back = findViewById(R.id.back);
        Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(myTypeface2);
        leave_approve_spinner = findViewById(R.id.leave_approve_spinner);

        // All three extras are optional; year_leave decides how the year list is built, and
        // n_cmpid decides whether loading is allowed.
        Intent inten = getIntent();
        cyear = inten.getStringExtra("year_leave");
        leaveid = inten.getStringExtra("leaveId");
        n_cmpid = inten.getStringExtra("n_cmpid");

        // With no year passed in, the list runs from two years before to two years after the
        // current year, so for a current year Y the entries are Y-2, Y-1, Y, Y+1, Y+2 and Y sits
        // at index 2.
        if (cyear == null) {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            year = String.valueOf(mYear);
            cyear = String.valueOf(c.get(Calendar.YEAR));

            for (int i = 0; i < 5; i++) {
                spinner_years.add(String.valueOf(mYear - 2 + i));
            }
        } else {
            cyear = getIntent().getStringExtra("year_leave");
            leave_approve_spinner.setSelection(Integer.parseInt(cyear));
            // Here the list is centred on the passed year instead, so that year also lands at
            // index 2.
            int intyear = Integer.parseInt(cyear);

            for (int i = 0; i < 5; i++) {
                spinner_years.add(String.valueOf(intyear - 2 + i));
            }

        }

        // Every selection, including the initial one the spinner reports after layout, stores the
        // chosen year and reloads the list, so the first request starts here rather than directly
        // in onCreate.
        leave_approve_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cyear = spinner_years.get(i);
                gettingEmployDetails();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Returns to MainActivity with the extra add=leave; FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities stacked above an existing MainActivity, this one included, instead of adding
        // another copy.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Approve_Leave.this, MainActivity.class);
                intent.putExtra("add", "leave");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // The credentials are read after the listener is registered, but the spinner reports its
        // first selection only after onCreate returns, so the first request already has them.
        final DatabaseHandler db = new DatabaseHandler(this);
        HashMap<String, String> user = db.getempdetails();
        Log.d("empdetails", "" + user);
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        adp = new ArrayAdapter<String>(this, R.layout.view_leave_year, R.id.text_spinner, spinner_years);
        leave_approve_spinner.setAdapter(adp);

        // At this point cyear is always the centre entry of spinner_years, so pos is 2 and the
        // spinner opens on that year.
        int pos = adp.getPosition(cyear);
        leave_approve_spinner.setSelection(pos);


    }

    /**
     * Sets lang as the default locale, applies it to this activity's resources and stores it under
     * My_Lang; an empty string yields the root locale.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Re-applies the language saved under My_Lang, with an empty string when none was stored;
     * setLocal writes the same value back.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Gate for every load. Without a network it only shows a toast. When n_cmpid is present, the
     * request runs only if it matches the stored company id ignoring case; otherwise the closing
     * dialog is shown. With no n_cmpid the request always runs. Any exception here, such as a null
     * companyId when n_cmpid is set, is caught and reported as Network Issue.
     */
    public void gettingEmployDetails() {

        try {
            if (DateFormat.networkCondition(this)) {

                if (n_cmpid != null) {

                    if (companyId.equalsIgnoreCase(n_cmpid)) {
                        getApprovedLeave();
                    } else {
                        popup_dialouge();
                    }
                } else {
                    getApprovedLeave();
                }

            } else {
                Toast.makeText(Approve_Leave.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    public void getApprovedLeave() {
        // The bar animates from 0 to 500 over 50 seconds with deceleration, a timed fill that does
        // not track the real request; the callback that ends the request hides the overlay.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        final int totalProgressTime = 50000;
        animation.setDuration(totalProgressTime);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            // The request carries the stored credentials, the fixed platform name Android, the
            // selected year and the leave id from the intent.
            Approved_Leave_Result leaveResult = new Approved_Leave_Result(employId, companyId, authKey, "Android", cyear, leaveid);

            Call<Approved_Leave_Result> call = RetrofitClient.getInstance().getMyApi().getApprovedLeaves(leaveResult);
            // Captured so the callback can tell whether the year it asked for is still the
            // selected one.
            final String requestYear = cyear;
            call.enqueue(new Callback<Approved_Leave_Result>() {
                @Override
                public void onResponse(Call<Approved_Leave_Result> call, Response<Approved_Leave_Result> response) {
                    // a newer year has been selected since this request was sent
                    if (!requestYear.equals(cyear)) {
                        // Returning here leaves the overlay visible; the response to the newer
                        // request hides it.
                        return;
                    }

                    try {
                        progress_circle.setVisibility(View.GONE);
                        // Retrofit gives a null body for a non-2xx reply, so such a reply throws
                        // here and is handled by the catch below.
                        if (response.body().getCode().intValue() == 200
                                && response.body().getStatus().equalsIgnoreCase("success")) {
                            // The data is cast to ArrayList; any other list type would throw
                            // ClassCastException, which the catch below handles.
                            leave_data = (ArrayList<Approved_Leave_Data>) response.body().getData();
                            status_msg = response.body().getStatusMsg();
                            // A non-empty status message is shown even when data follows.
                            if (status_msg != null && !status_msg.equalsIgnoreCase("")) {
                                Toast.makeText(Approve_Leave.this, status_msg + "", Toast.LENGTH_SHORT).show();

                            }
                            message = response.body().getMessage();
                            if (leave_data.size() > 0) {
                                leaveaproved_recycler_view.setVisibility(View.VISIBLE);
                                nodatalayout.setVisibility(View.GONE);

                                // Each non-empty result gets a fresh adapter and layout manager
                                // rather than updating the previous adapter.
                                approved_leave_adapter = new Expnd_leave_Adapter(Approve_Leave.this, leave_data);

                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                                leaveaproved_recycler_view.setLayoutManager(mLayoutManager);
                                leaveaproved_recycler_view.setAdapter(approved_leave_adapter);


                            } else {
                                leaveaproved_recycler_view.setVisibility(View.GONE);
                                nodatalayout.setVisibility(View.VISIBLE);
                                leave_data.clear();
                                // no adapter exists yet when the first result is already empty
                                if (approved_leave_adapter != null) {
                                    approved_leave_adapter.notifyDataSetChanged();
                                }

                            }
                        } else {
                            // On a server-side rejection the server's message is shown and the
                            // current list stays as it was.
                            Toast.makeText(Approve_Leave.this, response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        progress_circle.setVisibility(View.GONE);
                        // For an HTTP success the exception text is shown. Otherwise the status
                        // line is shown; for example, a 500 reply with reason Internal Server
                        // Error shows "500 Internal Server Error".
                        Toast.makeText(getApplicationContext(), response.isSuccessful() ? e.getMessage() + "" : response.code() + " " + response.message(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Approved_Leave_Result> call, Throwable t) {
                    // Transport errors such as a timeout or a lost connection end here, and the
                    // throwable's message is shown as is.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueuing the call, before any callback exists.
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shown when the intent's company id differs from the signed-in one. Confirming dismisses the
     * dialog and finishes the activity, so no leave list is loaded for the other company.
     */
    public void popup_dialouge() {
        new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(getResources().getString(R.string.notification_popup))
                .setConfirmText(getResources().getString(R.string.SwitchYes))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        finish();
                    }
                })
                .show();
    }
}
