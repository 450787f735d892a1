/*
 * Shows the employee's approved and rejected claims, fetched from the server, and offers a way
 * back to the main screen. onCreate applies the saved language, binds the views and reads the
 * employee id, company id, email and auth key from the local database. Each onResume then starts
 * two independent asynchronous Retrofit calls that use those fields. One stores the employee's
 * profile picture in shared preferences. The other fills the RecyclerView, or shows the no-data
 * view when the list is empty. Back navigation always returns to MainActivity with the extra "add"
 * set to "claim".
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.AprovedRejectedClaims_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Details_CompanyDetails;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Approve_ClaimList;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Aprrove_Cliams_Results;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are shared between onCreate, where they are set, and the Retrofit callbacks, which read
 * or overwrite them on the main thread.
 */
public class Approved_Rejected_Claims extends AppCompatActivity {
    TextView txt_back_, View_leave_;
    Details_CompanyDetails companyDetails;
    /**
     * os is fixed at "android" and sent with the details request; employCode is never assigned
     * here, so it is only ever logged as null.
     */
    String employId, companyId, os = "android", authKey, email, employ_profile_pic, employCode, message, Response_Message;
    RecyclerView claims_approve_rejected;
    Typeface typeface;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ArrayList<Emp_Details_Datum> dataemp;
    SharedPreferences sharedPreferences;
    View nodatalayout;
    ArrayList<Approve_ClaimList> approveClaimLists;
    int responsecode;
    AprovedRejectedClaims_Adapter aprovedRejectedClaims_adapter;
    LinearLayout back_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLocale also writes the same language back to preferences through setLocal.
        loadLocale();
        setContentView(R.layout.activity_approved__rejected__claims);
        getSupportActionBar().hide();
        // The locale is applied before setContentView, so the inflated views use its resources.
        nodatalayout = (View) findViewById(R.id.nodatafoundview);
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        back_layout = (LinearLayout) findViewById(R.id.back_layout);
        txt_back_ = (TextView) findViewById(R.id.txt_back_);
        View_leave_ = (TextView) findViewById(R.id.View_claim_);
        // The back label is drawn with an icon font loaded from assets, and the title uses a bold
        // display font from the fonts folder.
        Typeface myfont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_back_.setTypeface(myfont);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "SF-UI-Display-Bold.otf");
        View_leave_.setTypeface(typeface);
        claims_approve_rejected = (RecyclerView) findViewById(R.id.claims_approve_rejected);
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        // Keys missing from the map come back as null from HashMap.get, and those nulls are passed
        // on unchanged to both network requests.
        HashMap<String, String> user = databaseHandler.getempdetails();
        Log.d("empdetails", "" + user.keySet());
        email = user.get("empemail");
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");
        // This mirrors onBackPressed, so the on-screen back control and the system back button
        // lead to the same place.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Approved_Rejected_Claims.this, MainActivity.class);
                intent.putExtra("add","claim");
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are finished and it is brought to the front instead of stacked again.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Sets the process default locale, updates the base context's resources to it and persists the
     * choice, so later resource lookups use that language.
     */
    public void setLocal(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        // store the chosen language so it can be restored on the next start
        editor.putString("My_Lang", lang); //here "My_Lang" is a key.
        editor.apply();

    }

    /**
     * Reads "My_Lang" from the private "settings" preferences, falling back to an empty string,
     * and hands it to setLocal.
     */
    public void loadLocale() {

        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        String language = preferences.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Sends email, auth key, company id, os and the Firebase token, and on success saves the
     * profile picture URL for other screens to read.
     */
    private void empDetails() {
        final String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("Emp_Details_", employCode + "\n" + companyId + "\n" + os);
        try {
            Emp_Details_Response emp_details_response = new Emp_Details_Response(email, authKey, companyId, os, token);
            RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    try {
                        // If the body is null, this dereference throws, and the catch below only
                        // logs it, so the user sees no message.
                        responsecode = response.body().getCode();
                        Response_Message = response.body().getMessage();
                        // Unlike the claims list, the status check here ignores case.
                        if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                            // Only the last entry's picture survives the loop; with two entries,
                            // the second one's is stored. An empty list leaves the previous value,
                            // null on first run.
                            for (Emp_Details_Datum data : dataemp) {
                                companyDetails = data.getCompanyDetails();
                                employ_profile_pic = companyDetails.getProfilePic();
                            }
                            sharedPreferences = getSharedPreferences("AProverejected", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("profile", employ_profile_pic);
                            // commit writes synchronously on the main thread before the callback
                            // returns.
                            editor.commit();

                        } else {
                            Toast.makeText(Approved_Rejected_Claims.this, "" + Response_Message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    // onFailure covers transport errors such as no connection or a body that
                    // cannot be parsed. HTTP error codes arrive in onResponse instead.
                    Log.d("Error_issue", "" + t);
                    Toast.makeText(Approved_Rejected_Claims.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the progress overlay, requests the claims with employee id, company id and auth key,
     * and renders the result.
     */
    public void getApprovedRejectedList() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 30 seconds with deceleration. It is cosmetic and
        // unrelated to real progress, and the overlay is hidden on each outcome.
        animation = ObjectAnimator.ofInt(progressBar,
                "progress", 0, 500);
        animation.setDuration(30000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Aprrove_Cliams_Results aprrove_cliams_results = new Aprrove_Cliams_Results(employId, companyId, authKey);
            RetrofitClient.getInstance().getMyApi().getApprovedclaimslist(aprrove_cliams_results).enqueue(new Callback<Aprrove_Cliams_Results>() {
                @Override
                public void onResponse(Call<Aprrove_Cliams_Results> call, Response<Aprrove_Cliams_Results> response) {

                    progress_circle.setVisibility(View.GONE);
                    // A null body, for example on a non-2xx status, shows Retrofit's HTTP reason
                    // phrase.
                    if (response.body() == null) {
                        Toast.makeText(Approved_Rejected_Claims.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String status = response.body().getStatus();
                    message = response.body().getMessage();
                    // Success needs code 200 and status exactly "success", which is
                    // case-sensitive.
                    if (response.body().getCode() == 200 && status.equals("success")) {

                        approveClaimLists = (ArrayList<Approve_ClaimList>) response.body().getData();
                        // A non-empty list gets a fresh adapter and layout manager on every
                        // response, so each resume rebuilds the list from scratch.
                        if (approveClaimLists.size() > 0) {
                            nodatalayout.setVisibility(View.GONE);
                            claims_approve_rejected.setVisibility(View.VISIBLE);
                            aprovedRejectedClaims_adapter = new AprovedRejectedClaims_Adapter(Approved_Rejected_Claims.this, approveClaimLists);
                            claims_approve_rejected.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            claims_approve_rejected.setAdapter(aprovedRejectedClaims_adapter);
                        } else {
                            // An empty list swaps the RecyclerView for the no-data view.
                            nodatalayout.setVisibility(View.VISIBLE);
                            claims_approve_rejected.setVisibility(View.GONE);
                        }
                    } else {
                        // Any other code or status shows the server's message text.
                        Toast.makeText(Approved_Rejected_Claims.this, "" + message, Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Aprrove_Cliams_Results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first, then MainActivity is started with the same extra and
        // flag as the back control.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("add","claim");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Both requests run on every resume, not only on first creation, so the list and profile
        // picture refresh whenever the screen returns to the foreground. Their callbacks may
        // arrive in either order.
        super.onResume();
        empDetails();
        getApprovedRejectedList();
    }
}
