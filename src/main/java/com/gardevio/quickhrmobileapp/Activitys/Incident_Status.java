/*
 * Lists the signed-in employee's incident reports and opens a report file when a row is tapped.
 * onCreate reads the employee id, company id, email and auth key from the local database. It then
 * enqueues two independent Retrofit calls. One fetches employee details to fill the logo, company
 * name, employee name and designation fields, and the other fetches the incident list and binds it
 * to the RecyclerView. A row tap runs view_Incident, which sends those stored details with the
 * row's id to request a PDF and opens each returned file path in Announcement_attach.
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
import com.gardevio.quickhrmobileapp.Adapters.Incident_Status_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Details_CompanyDetails;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeJobInfo;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeSalInfo;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Models.Incident_Report_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Report_pdf;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_status_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_status_response;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.RecyclerViewClickListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Incident_Status extends AppCompatActivity {

    LinearLayout back_layout;
    TextView back, incident_text;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    /**
     * os is sent as the platform field of the employee-details request; refresh_token holds the
     * Firebase token read just before that request.
     */
    String os = "android", refresh_token;
    String email, employId, companyId, employCode, employeeName, employPassword, authKey, id_inci;
    /**
     * responsecode and errormsg are fields rather than locals so that a later onFailure can still
     * show the message from an earlier response.
     */
    int responsecode;
    RecyclerView recy_status;
    ArrayList<Incident_status_Data> incident_status_data;
    Incident_Status_Adapter Incident_Status_Adapter;
    RecyclerViewClickListener listener;

    ArrayList<Emp_Details_Datum> dataemp;

    /**
     * companyName, empDesignation and logo are set only when the employee-details response
     * arrives, and they are read by view_Incident, so a row tapped before then sends them as null.
     */
    String employ_Details, companyName, empDesignation;

    /**
     * After the list loads, incident_id holds the id of the last row; view_Incident works from the
     * id passed in by the tapped row instead.
     */
    String incident_id , doc;

    View nodatalayout;

    String logo, errormsg;

    Typeface typeface, typefacebold;
     String path = "";
     String url = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident__status);
        getSupportActionBar().hide();
        loadLocale();

        nodatalayout = findViewById(R.id.nodatafoundview);

        typeface=Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Regular.otf");
        typefacebold=Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Bold.otf");

        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        recy_status = (RecyclerView) findViewById(R.id.recy_status);
        back_layout = (LinearLayout) findViewById(R.id.back_layout);
        back = (TextView) findViewById(R.id.back);
        incident_text = (TextView) findViewById(R.id.incident_text);

        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(fontAwesomeFont);


        DatabaseHandler db = new DatabaseHandler(this);
        // Keys missing from the returned map leave the matching field null, and that null is then
        // sent in every request below.
        HashMap<String, String> user = db.getempdetails();
        Log.d("empdetails", "" + user);

        email = user.get("empemail");
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");


        // Both calls are enqueued without waiting for each other, so their responses may arrive in
        // either order; building the list does not depend on the details call.
        empDetails2();
        getStatus();


        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The listener is assigned after getStatus has enqueued its call, but Retrofit delivers
        // callbacks on the main thread after onCreate returns, so the adapter created in the
        // callback still receives this listener.
        listener = (view, position,id_inci) -> view_Incident(id_inci);

        incident_text.setTypeface(typefacebold);
    }


    /**
     * Applies lang as the JVM default locale and to the base context's resource configuration,
     * then saves it under "My_Lang" in the private "settings" preferences.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reads the saved language, defaulting to an empty string, and passes it to setLocal, which
     * also writes the same value back.
     */
    public void loadLocale() {
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        String language = preferences.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Sends email, auth key, company id, platform and push token; on a 200 "success" reply it
     * fills the header fields later used in the PDF request.
     */
    private void empDetails2() {
        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {

            Emp_Details_Response emp_details_response = new Emp_Details_Response(email, authKey, companyId, os, refresh_token);


            RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {

                    if (response.body() == null) {
                        Toast.makeText(Incident_Status.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both values are kept on fields, so errormsg stays available to onFailure on
                    // a later call.
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();

                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        dataemp = (ArrayList) response.body().getData();
                        Details_CompanyDetails cmpD = null;
                        EmployeeDetails empdetls = null;
                        ArrayList<Details_EmployeeJobInfo> empjob = null;

                        // Each pass overwrites cmpD, empdetls and empjob, so only the last
                        // element's values remain after the loop; for example, with three entries
                        // the third one supplies the logo and names.
                        for (int i = 0; i < dataemp.size(); i++) {
                            cmpD = dataemp.get(i).getCompanyDetails();
                            empdetls = dataemp.get(i).getEmployeeDetails();
                            empjob = (ArrayList) dataemp.get(i).getEmployeeJobInfo();
                            ArrayList<Details_EmployeeSalInfo> empsal = (ArrayList) dataemp.get(i).getEmployeeSalInfo();
                        }

                        logo = cmpD.getCompanyLogo();
                        companyName = cmpD.getCompanyName();

                        employeeName = empdetls.getFirstName() + " " + empdetls.getLastName();

                        // empDesignation ends as the designation id of the last job-info entry,
                        // and it is an id rather than a title.
                        for (Details_EmployeeJobInfo e1 : empjob){
                            String designatiion_id = e1.getDesignationId();
                            empDesignation = designatiion_id;
                        }



                    } else {

                        // Shows the HTTP status message of the response, not the message from the
                        // body.
                        Toast.makeText(Incident_Status.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    // errormsg comes from an earlier successful parse; if no response has been
                    // read yet it is null and the toast shows "null".
                    Toast.makeText(Incident_Status.this, "" + errormsg, Toast.LENGTH_SHORT).show();
                }
            });


        } catch (Exception e) {
            // This catch covers only exceptions thrown while building or enqueueing the request;
            // errors inside the callbacks happen later and are not caught here.
            e.printStackTrace();
            Log.i("catch", e.getMessage());
        }

    }


    /**
     * Shows the progress overlay, requests this employee's incidents, and then shows either the
     * list or the no-data view.
     */
    public void getStatus() {
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar's progress from 0 to 500 over 50 seconds, slowing as it goes; the
        // overlay is hidden in every callback branch, but the animator itself is not stopped
        // there.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0,
                500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            Incident_status_response incident_status_response = new Incident_status_response(employId, companyId, authKey);

            RetrofitClient.getInstance().getMyApi().STATUS_RESPONSE_CALL(incident_status_response).enqueue(new Callback<Incident_status_response>() {
                @Override
                public void onResponse(Call<Incident_status_response> call, Response<Incident_status_response> response) {
                    // The overlay is hidden before any branch runs, so every outcome, including a
                    // null body, clears it.
                    progress_circle.setVisibility(View.GONE);
                    if (response.body() == null) {
                        Toast.makeText(Incident_Status.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int c = response.body().getCode();
                    // The list is shown only when the code is 200 and the status equals "success"
                    // in any letter case; anything else shows the body's message.
                    if (c == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        incident_status_data = (ArrayList) response.body().getData();

                        // An empty list hides the RecyclerView and shows the no-data view; a
                        // non-empty list does the reverse.
                        if (incident_status_data.size() > 0) {
                            nodatalayout.setVisibility(View.GONE);
                            recy_status.setVisibility(View.VISIBLE);
                            Incident_Status_Adapter = new Incident_Status_Adapter(Incident_Status.this, incident_status_data, listener);
                            // Each successful call builds a new layout manager and a new adapter
                            // over the freshly returned list.
                            recy_status.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recy_status.setAdapter(Incident_Status_Adapter);

                            for (int i = 0; i < incident_status_data.size(); i++) {
                                incident_id = incident_status_data.get(i).getId();
                            }
                        }
                        else
                        {
                            nodatalayout.setVisibility(View.VISIBLE);
                            recy_status.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(Incident_Status.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Incident_status_response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Incident_Status.this, "Networ Issue", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Incident_Status.this, "Networ Issue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Asks the server for a report PDF of one incident and opens every file path it returns.
     */
    public void view_Incident(String incident_id){
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0,
                500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            // The header values come from fields filled by empDetails2, while incident_id is the
            // tapped row's id and shadows the field of the same name.
            Incident_Report_pdf incident_report_pdf = new Incident_Report_pdf(employId, companyId, authKey, incident_id,logo, companyName, employeeName , empDesignation);

            RetrofitClient.getInstance().getMyApi().REPORT_PDF_CALL(incident_report_pdf).enqueue(new Callback<Incident_Report_pdf>() {
                @Override
                public void onResponse(Call<Incident_Report_pdf> call, Response<Incident_Report_pdf> response) {
                    progress_circle.setVisibility(View.GONE);
                    if (response.body() == null) {
                        Toast.makeText(Incident_Status.this, "Network Issue", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int res_code = response.body().getCode();
                    if (res_code == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        ArrayList<Incident_Report_Datum> datum = (ArrayList<Incident_Report_Datum>) (ArrayList) response.body().getData();

                        // One Announcement_attach screen is started per returned entry, so two
                        // entries stack two screens with the last one on top.
                        for (Incident_Report_Datum report_datum : datum) {
                            String filepath = report_datum.getFilepath();

                            Intent intent = new Intent(Incident_Status.this, Announcement_attach.class);
                            intent.putExtra("anouncement", filepath);
                            startActivity(intent);
                        }

                    } else {
                        Toast.makeText(Incident_Status.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Incident_Report_pdf> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Incident_Status.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers synchronous failures only; the overlay is hidden here because no callback
            // will run to hide it.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Incident_Status.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }
}
