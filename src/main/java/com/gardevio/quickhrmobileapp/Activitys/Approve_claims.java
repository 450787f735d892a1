/*
 * Shows the approved claims of the signed-in employee for a chosen year and month. onCreate takes
 * the year, month, claim id and company id from the intent, falling back to the current year and
 * month, and reads the employee id, company id and auth key from the local database. It loads the
 * list at once unless the intent's company id differs from the stored one, in which case a closing
 * dialog is shown. The year and month spinners only update cyear and month; a new load starts only
 * when Go is pressed. getApprovedClaims posts these values through Retrofit and then either sets a
 * fresh adapter or shows the no-data view.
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
import android.widget.Button;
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
import com.gardevio.quickhrmobileapp.Adapters.Approved_Claim_Adapter;
import com.gardevio.quickhrmobileapp.Adapters.Expnd_claim_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_Claims_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_claims_Data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Approve_claims extends AppCompatActivity {
    Spinner spinner_year_aproved, spinner_month_aproved;
    Typeface typeface;
    TextView View_leave_aproved, txt_back_aproved;
    Button btn_go;
    /**
     * Claim id from the intent; it starts empty but is overwritten by getStringExtra, so it is
     * null when the extra is absent.
     */
    String calim_id = "";
    Expnd_claim_Adapter expnd_claim_adapter;
    ArrayList<Approve_claims_Data> approve_claims_data;
    private ArrayList<String> yearlist = new ArrayList<>();
    /**
     * Month names in calendar order, so spinner index i stands for month i+1.
     */
    private String[] spinner_monthlist = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    RecyclerView recycle_claims_approved;
    /**
     * cyear and month are the values sent with each request and are rewritten by the spinners;
     * month holds a 1-based number as a string.
     */
    String cyear, month, year, N_cmpid, status_msg = "";
    private int mYear;
    /**
     * Zero-based month index used to preselect the month spinner.
     */
    int monn;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    ArrayAdapter<String> yearadp;
    String email, employId, companyId, authKey, employCode, employ_Details, ipType, employPassword;
    LinearLayout back_layout;
    View nodatalayout;
    Approved_Claim_Adapter approved_claim_adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_claims);
        getSupportActionBar().hide();

        loadLocale();

        nodatalayout = findViewById(R.id.nodatafoundview);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        back_layout = findViewById(R.id.back_layout);
        btn_go = findViewById(R.id.btn_go_approved);
        recycle_claims_approved = findViewById(R.id.recycle_claims_approved);
        recycle_claims_approved.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        Intent inten = getIntent();
        // month_claim decides the branch below: when it is absent, both year and month fall back
        // to today even if year_calim was passed.
        cyear = inten.getStringExtra("year_calim");
        month = inten.getStringExtra("month_claim");
        calim_id = inten.getStringExtra("calimid");
        N_cmpid = inten.getStringExtra("N_cmpid");

        final Calendar c = Calendar.getInstance();

        if (month == null) {
            mYear = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2 and month becomes "3".
            monn = c.get(Calendar.MONTH);
            month = String.valueOf(monn + 1);
            year = String.valueOf(mYear);
            cyear = String.valueOf(c.get(Calendar.YEAR));

            // In both branches the five years run from two before to two after the current year,
            // not around a passed year.
            for (int i = 0; i < 5; i++) {
                yearlist.add(String.valueOf(mYear - 2 + i));
            }
            year = yearlist.get(0);
        } else {
            Intent gety = getIntent();
            cyear = gety.getStringExtra("year_calim");
            month = gety.getStringExtra("month_claim");
            // Converts the 1-based month from the intent back to a spinner index, so 12 becomes
            // 11; a non-numeric extra throws NumberFormatException here.
            monn = Integer.parseInt(month) - 1;
            mYear = c.get(Calendar.YEAR);

            for (int i = 0; i < 5; i++) {
                yearlist.add(String.valueOf(mYear - 2 + i));
            }
            year = yearlist.get(0);
        }
        spinner_year_aproved = findViewById(R.id.spinner_year_aproved);
        spinner_month_aproved = findViewById(R.id.spinner_month_aproved);
        View_leave_aproved = findViewById(R.id.View_leave_aproved);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        View_leave_aproved.setTypeface(typeface);
        txt_back_aproved = findViewById(R.id.txt_back_aproved);
        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_back_aproved.setTypeface(typeface1);

        // local sql database
        final DatabaseHandler db = new DatabaseHandler(this);
        HashMap<String, String> user = db.getempdetails();
        Log.d("empdetails", "" + user);
        email = user.get("empemail");
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        // The first load runs here, before the spinners or the Go button are set up, using the
        // intent or default values; a company id in the intent that differs from the stored one
        // opens the closing dialog instead.
        if (N_cmpid != null) {

            if (companyId.equalsIgnoreCase(N_cmpid)) {
                getApprovedClaims();
            } else {
                popup_dialouge();
            }
        } else {
            getApprovedClaims();
        }


        // Returns to MainActivity with add=claim; FLAG_ACTIVITY_CLEAR_TOP clears the activities
        // above an existing MainActivity, this one included.
        back_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Approve_claims.this, MainActivity.class);
                intent.putExtra("add", "claim");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // Selecting a year only records it; the list refreshes when Go is pressed.
        spinner_year_aproved.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cyear = yearlist.get(i);


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_month_aproved.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index 0 (January) becomes "1" and index 11 becomes "12".
                month = String.valueOf(i + 1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // list added to adapter and set on the spinner
        yearadp = new ArrayAdapter<String>(this, R.layout.pay_spinner, R.id.text_spinner, yearlist);
        spinner_year_aproved.setAdapter(yearadp);

        // return the position of the value
        int pos1 = yearadp.getPosition(cyear);
        spinner_year_aproved.setSelection(pos1);

        //adapter to spinner months
        ArrayAdapter<String> Spinner_aproved_month = new ArrayAdapter<String>(this, R.layout.pay_spinner, R.id.text_spinner, spinner_monthlist);
        spinner_month_aproved.setAdapter(Spinner_aproved_month);
        // monn is zero-based like the month array, so the spinner opens on the requested month.
        spinner_month_aproved.setSelection(monn);

        // Runs a new request with whatever year and month the spinners last reported.
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApprovedClaims();

            }
        });
    }

    /**
     * Sets lang as the default locale, updates the base context's resources with it and stores it
     * under My_Lang; an empty string yields the root locale.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Re-applies the language saved under My_Lang, with an empty string when none was stored.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Confirming dismisses the dialog and finishes the activity, so claims are never requested for
     * a company other than the stored one.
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

    public void getApprovedClaims() {
        // The overlay's bar fills from 0 to 500 over 50 seconds with deceleration regardless of
        // real progress; both callbacks and the catch hide the overlay.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        final int totalProgressTime = 50000;
        animation.setDuration(totalProgressTime);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            // The request carries the stored credentials, the platform name Android, the selected
            // year, the 1-based month and the claim id from the intent.
            Approve_Claims_Result claimsResul = new Approve_Claims_Result(employId, companyId, authKey, "Android", cyear, month, calim_id);
            Call<Approve_Claims_Result> call = RetrofitClient.getInstance().getMyApi().getApproveclaims(claimsResul);
            call.enqueue(new Callback<Approve_Claims_Result>() {
                @Override
                public void onResponse(Call<Approve_Claims_Result> call, Response<Approve_Claims_Result> response) {
                    progress_circle.setVisibility(View.GONE);
                    // Retrofit returns a null body for non-2xx replies, so those end here with a
                    // generic toast and the list is left unchanged.
                    if (response.body() == null) {
                        Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                        return;
                    }
                    response.body().getData();
                    String status = response.body().getStatus();
                    // The status message is shown before the code and status are checked, so it
                    // appears on failures too.
                    status_msg = response.body().getStatusMsg();
                    if (status_msg != null && !status_msg.equalsIgnoreCase("")) {
                        Toast.makeText(Approve_claims.this, status_msg + "", Toast.LENGTH_SHORT).show();

                    }
                    // Success requires code 200 and a status of exactly "success", compared
                    // case-sensitively.
                    if (response.body().getCode().intValue() == 200 && status.equals("success")) {
                        // A non-empty list gets a fresh adapter and layout manager each time. An
                        // empty one only swaps in the no-data view, leaving the previous adapter
                        // attached but hidden.
                        approve_claims_data = (ArrayList<Approve_claims_Data>) response.body().getData();

                        if (approve_claims_data.size() > 0) {
                            nodatalayout.setVisibility(View.GONE);
                            recycle_claims_approved.setVisibility(View.VISIBLE);

                            expnd_claim_adapter = new Expnd_claim_Adapter(Approve_claims.this, approve_claims_data);

                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                            recycle_claims_approved.setLayoutManager(mLayoutManager);
                            recycle_claims_approved.setAdapter(expnd_claim_adapter);


                        } else {
                            nodatalayout.setVisibility(View.VISIBLE);
                            recycle_claims_approved.setVisibility(View.GONE);
                        }
                    } else {
                        // On a rejection the server's message is shown and the current list and
                        // no-data view stay as they were.
                        Toast.makeText(Approve_claims.this, response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Approve_Claims_Result> call, Throwable t) {
                    // Transport failures show a generic toast without the throwable's message.
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            // Catches failures while building or enqueuing the call, before any callback exists.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
        }

    }
}
