/*
 * Lists the employee's claim statuses for a year picked from a spinner. onCreate fills the spinner
 * with five years around the current one and selects the current year. It then loads the employee
 * credentials from the local database and fetches through gettingEmployDetails and statusClaims.
 * statusClaims posts the ids, auth key and the selected year cyear to the API, then shows the
 * results with Claims_Status_TimesheetAdapter, which also receives the year. Picking another year
 * updates cyear and fetches again.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Claimstimesheet.Claims_Status_TimesheetAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsStatusDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.ClaimsStatusReposnse;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Timesheet_Status extends AppCompatActivity {
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    DatabaseHandler db;
    TextView cancle;
    ArrayAdapter<String> spadapter;
    String email, companyId, employId, employCode, employPassword, ipType, employAdmin, employ_Details,authKey;
    String os = "Android", cyear, year;
    RecyclerView recycle_otstatus;
    ArrayList<String> spinner_years = new ArrayList<>();
    Spinner status_spineer;
    ArrayList<ClaimsStatusDatum> claimsDatum= new ArrayList<>();
    Claims_Status_TimesheetAdapter claims_status_timesheetAdapter;
    ObjectAnimator animation;
    private int mYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesheet__status);
        status_spineer=(Spinner)findViewById(R.id.status_spineer);
        progress_circle=(RelativeLayout) findViewById(R.id.progress_circle);
        progressBar=(ProgressBar)findViewById(R.id.progressBar_);
        recycle_otstatus=(RecyclerView) findViewById(R.id.recycle_statusclaims);
        cancle=(TextView) findViewById(R.id.cancle);
        Typeface.createFromAsset(getAssets(), "Flaticon.ttf");

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whichever screen opened this one.
                finish();
            }
        });
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        year= String.valueOf(mYear);
        cyear= String.valueOf(c.get(Calendar.YEAR));

        // two years back to two years ahead of the current one
        for (int i = 0; i <5; i++) {
            // This gives the years from two before the current year to two after it; for current
            // year Y the list is Y-2 to Y+2, with Y at index 2.
            spinner_years.add(String.valueOf(mYear - 2+ i));
        }

        // Each row uses the claimstimesheet_yeartext layout, and the year text goes into its
        // text_spinner view.
        spadapter = new ArrayAdapter<>(this, R.layout.claimstimesheet_yeartext, R.id.text_spinner, spinner_years);
        status_spineer.setAdapter(spadapter);

        // The spinner reports its initial selection once it is laid out, after onCreate has loaded
        // the credentials, so the current year may be requested twice at startup.
        status_spineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // cyear is the only period input to statusClaims, so the chosen year takes effect
                // on the next request.
                cyear = spinner_years.get(i);
                gettingEmployDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // getPosition matches the current-year string, which is index 2 of the list built above.
        int spposition = spadapter.getPosition(cyear);
        status_spineer.setSelection(spposition);

        db = new DatabaseHandler(this);
        // The credentials must be loaded before the fetch below; the map keys are the same ones
        // used by the attendance screen.
        HashMap<String, String> myemplog_details = db.getempdetails();
        Log.d("empdetails", "" + myemplog_details.keySet());
        email = myemplog_details.get("empemail");
        employId = myemplog_details.get("empid");
        companyId = myemplog_details.get("cmpid");
        authKey = myemplog_details.get("cmpauth");
        gettingEmployDetails();
    }
    public void gettingEmployDetails() {
        try {
            statusClaims();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * There is no guard against overlapping requests; a response for an older selection can still
     * replace the list if it arrives last.
     */
    public void statusClaims(){
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The animation runs from 0 to 500 over 50 seconds as a visual cue only, and the callbacks
        // hide only the progress_circle container.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The constructor order is employId, companyId, cyear and authKey, which differs from the
        // attendance request.
        ClaimsStatusReposnse claimsStatusReposnse= new ClaimsStatusReposnse(employId,companyId,cyear, authKey );
        Call<ClaimsStatusReposnse>claimsStatusReposnseCall=RetrofitClient.getInstance().getMyApi().CLAIMS_STATUS_REPOSNSE_CALL(claimsStatusReposnse);
        claimsStatusReposnseCall.enqueue(new Callback<ClaimsStatusReposnse>() {
            @Override
            public void onResponse(Call<ClaimsStatusReposnse> call, Response<ClaimsStatusReposnse> response) {
                progress_circle.setVisibility(View.GONE);
                // A null body, a code other than 200, or a status other than "success" leaves the
                // current list as it is, with no message.
                if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    claimsDatum=(ArrayList<ClaimsStatusDatum>)response.body().getData();
                    if(claimsDatum.size()>0){
                        // The adapter gets cyear along with the rows so that it can show them for
                        // that year.
                        claims_status_timesheetAdapter= new Claims_Status_TimesheetAdapter(Timesheet_Status.this,claimsDatum,cyear);
                        recycle_otstatus.setLayoutManager(new LinearLayoutManager(Timesheet_Status.this));
                        recycle_otstatus.setAdapter(claims_status_timesheetAdapter);
                        // Without this count check, every reload would add another divider, and
                        // the lines would stack up.
                        if (recycle_otstatus.getItemDecorationCount() == 0) {
                            recycle_otstatus.addItemDecoration(new DividerItemDecoration(recycle_otstatus.getContext(), DividerItemDecoration.VERTICAL));
                        }
                    }else{
                        // Clearing the adapter stops the previous year's claims from staying
                        // visible under the no-data toast.
                        recycle_otstatus.setAdapter(null);
                        Toast.makeText(Timesheet_Status.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClaimsStatusReposnse> call, Throwable t) {
                // A failed call keeps whatever list was shown before and only reports the network
                // issue.
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(Timesheet_Status.this, "Network issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
