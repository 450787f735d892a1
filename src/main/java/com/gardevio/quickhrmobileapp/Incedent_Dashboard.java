/*
 * Shows incident counts for the employee stored in the local database, as two numbers and a pie
 * chart, with links to report an incident or view statuses and a bottom navigation bar.
 * onCreateView reads the stored credentials, binds the views, builds the navigation and calls
 * getIncident. getIncident posts the credentials through Retrofit, and its callback writes the
 * open and closed counts into the text views and redraws the chart. Views and credentials are only
 * assigned in onCreateView, so getIncident must not run before it, and onResume runs it again each
 * time the fragment resumes.
 */
package com.gardevio.quickhrmobileapp;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.Announcements;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Activitys.HandBook;
import com.gardevio.quickhrmobileapp.Activitys.Incident;
import com.gardevio.quickhrmobileapp.Activitys.Incident_Status;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Incident_Dashboard_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Dashboard_Res;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Dashboard_data;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Incedent_Dashboard extends Fragment {
    View incident;
    PieChart mPieChart;
    MainActivity mainActivity;
    TextView text_name,closed_count,open_count,txt_open,text_name2,txt_approve;
    Typeface typefaceregular,typefacebolod;
    String email, employId, companyId, authKey;
    ProgressBar progressBar;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    LinearLayout newreport,status;
     String ipType;
    String employCode, employPassword, employAdmin, date, year;
   Incident_Dashboard_data incident_dashboard_data;
    /**
     * clocse and open keep the counts from the last processed data entry between fetches, so a
     * response with an empty data list redraws the previous values, or 0 on the first load.
     */
    Double total=0.0,clocse=0.0,open=0.0;
    String emp_data,employ_Details;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // text_lang and logout are static fields of MainActivity, so that activity must have
        // assigned them before this fragment is created.
        MainActivity.text_lang.setVisibility(View.INVISIBLE);
        MainActivity.logout.setVisibility(View.INVISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The saved locale is applied before inflating, so the layout's strings resolve in the
        // chosen language.
        loadLocale();
        incident = inflater.inflate(R.layout.fragment_incedent__dashboard, container, false);



        mPieChart = incident.findViewById(R.id.piechart);
        txt_approve=incident.findViewById(R.id.txt_approve);
        text_name=incident.findViewById(R.id.text_name);
        text_name2=incident.findViewById(R.id.text_name2);


        txt_open=incident.findViewById(R.id.txt_open);
        closed_count=incident.findViewById(R.id.closed_count);
        open_count=incident.findViewById(R.id.open_count);

        newreport=incident.findViewById(R.id.newreport);
        status=incident.findViewById(R.id.status);

        typefaceregular = Typeface.createFromAsset(getContext().getAssets(),  "fonts/SF-UI-Display-Regular.otf");
        typefacebolod= Typeface.createFromAsset(getContext().getAssets(),  "fonts/SF-UI-Display-Bold.otf");

        progress_circle = incident.findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) incident.findViewById(R.id.progressBar_);
        // Every value is cast to String. emp_data holds JSON array text that bottom_navgation
        // parses.
        HashMap user = new DatabaseHandler(getContext()).getempdetails();
        Log.d("empdetails", "" + user);
        email = (String) user.get("empemail");
        employId = (String) user.get("empid");
        companyId = (String) user.get("cmpid");
        authKey = (String) user.get("cmpauth");
       emp_data = (String) user.get("employee_data");
        // This must come after emp_data is read above, because the menu depends on how many
        // entries it holds.
        bottom_navgation();



        // This needs the views found above and the ids and auth key read from the database, which
        // is why it is called this late.
        getIncident();


        closed_count.setTypeface(typefaceregular);
        open_count.setTypeface(typefaceregular);
        txt_approve.setTypeface(typefaceregular);
        txt_open.setTypeface(typefaceregular);
        text_name.setTypeface(typefacebolod);
        text_name2.setTypeface(typefacebolod);


       newreport.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(getContext(), Incident.class);
               getContext().startActivity(intent);

           }
       });
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Incident_Status.class);
                getContext().startActivity(intent);

            }
        });

        return incident;

    }

    /**
     * The locale is applied in three places: the JVM default, the resources configuration used for
     * later string lookups, and the "My_Lang" key in the "settings" preferences.
     */
    public void setLocal(String lang) {
        Locale local = new Locale(lang);
        Locale.setDefault(local);
        Configuration config = new Configuration();
        config.locale = local;
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * The stored language is reapplied through setLocal, which also writes the same value back to
     * preferences.
     */
    public void loadLocale() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    /**
     * The overlay is shown here and hidden only by onResponse, onFailure or the catch block, so
     * each path must hide it.
     */
    public void getIncident() {

        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50000 ms with deceleration, so it fills quickly at
        // first and only reaches 500 after 50 s while the request is pending.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        // Clearing first keeps a repeated fetch, for example the one from onResume, from stacking
        // new slices on the old ones.
        mPieChart.clearChart();
        try {

            Incident_Dashboard_Res req = new Incident_Dashboard_Res(employId,companyId,authKey);
            // enqueue returns at once, and Retrofit delivers the callbacks on the main thread,
            // which lets them update views directly.
            RetrofitClient.getInstance().getMyApi().INCIDENT_RES_CALL(req)
                    .enqueue(new Callback<Incident_Dashboard_Res>() {
                        @Override
                        public void onResponse(@NonNull Call<Incident_Dashboard_Res> call, @NonNull Response<Incident_Dashboard_Res> response) {
                            // Hiding the overlay before the branch covers both the success and the
                            // error outcome.
                            progress_circle.setVisibility(View.GONE);
                            // A missing body counts as failure. Success needs both code 200 and the status
                            // "success" in any letter case.
                            if (response.body() != null && response.body().getCode()==200 && response.body().getStatus().equalsIgnoreCase("success") ) {
                              // The cast through a raw ArrayList treats getData's list as
                              // Incident_Dashboard_Datum entries. It only succeeds if getData
                              // returns an ArrayList. This local hides the field of the same name.
                              ArrayList<Incident_Dashboard_Datum>   incident_dashboard_data=(ArrayList<Incident_Dashboard_Datum>) (ArrayList) response.body().getData();


                                // Each entry overwrites the texts and both counts. With entries (2
                                // closed, 5 open) then (4 closed, 1 open), the screen and chart
                                // show 4 and 1.
                                for(Incident_Dashboard_Datum data:incident_dashboard_data) {

                                    closed_count.setText(""+data.getCloseCnt());
                                    open_count.setText(""+data.getOpenCnt());

                                    clocse = Double.valueOf(data.getCloseCnt());
                                    open = Double.valueOf(data.getOpenCnt());

                                }
                                mPieChart.clearChart();
                                // The Double goes through its string form to become a float for
                                // PieModel, for example 3.0 becomes "3.0" and then 3.0f.
                                float closef=Float.valueOf(String.valueOf(clocse));
                                float openf=Float.valueOf(String.valueOf(open));


                                // One of four cases is chosen. Both zero draws nothing. A single
                                // nonzero count draws one slice, for example closed 4 and open 0
                                // gives one green CLOSE slice. Both nonzero draws two slices, so 3
                                // and 1 split 75% to 25%.
                                if(closef==0 && openf==0){
                                    // nothing to draw when both counts are zero
                                }else if(closef!=0 && openf==0){
                                    mPieChart.addPieSlice(
                                            new PieModel(
                                                    "CLOSE",
                                                    closef,
                                                    Color.parseColor("#1ed21e")));
                                }else if (openf!=0 && closef==0){
                                    mPieChart.addPieSlice(
                                            new PieModel(
                                                    "OPEN",
                                                    openf,
                                                    Color.parseColor("#f12e2e")));
                                }else{
                                    mPieChart.addPieSlice(
                                            new PieModel(
                                                    "CLOSE",
                                                    closef,
                                                    Color.parseColor("#1ed21e")));
                                    mPieChart.addPieSlice(
                                            new PieModel(
                                                    "OPEN",
                                                    openf,
                                                    Color.parseColor("#f12e2e")));
                                }




                            } else {

                                // The response may arrive after the fragment is detached, when
                                // getContext returns null. The server message is appended straight
                                // after "Network Issue" with no separator.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "Network Issue" + (response.body() != null ? response.body().getMessage() : ""), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Incident_Dashboard_Res> call, @NonNull Throwable t) {
                            progress_circle.setVisibility(View.GONE);
                            // The same detached-fragment guard as in onResponse applies here.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
        }

    }

    /**
     * Refetching on every resume means the counts are reloaded after returning from Incident or
     * Incident_Status.
     */
    @Override
    public void onResume() {
        super.onResume();
        getIncident();
    }

    public void bottom_navgation(){
        BottomNavigationView bottomNavigationView = (BottomNavigationView) incident.findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);

        try {
            JSONArray jsonArray = new JSONArray(emp_data);
            // With more than one employee record the switch item stays; with one or none it is
            // removed. If emp_data fails to parse as JSON, the menu is left as inflated.
            if (jsonArray.length()>1){
                bottomNavigationView.getMenu();
            }else{
                // switching is only offered when more than one employee record exists
                bottomNavigationView.getMenu().removeItem(R.id.action_item3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Handbook and announcements open directly. The switch item asks for confirmation first
        // and then hands the raw emp_data text to CheckingList under the key "value".
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.action_item1:
                        Intent intent1 = new Intent(getContext(), HandBook.class);
                        startActivity(intent1);
                        break;
                    case R.id.action_item2:
                        Intent intent2 = new Intent(getContext(), Announcements.class);
                        startActivity(intent2);
                        break;

                    case R.id.action_item3:
                        new SweetAlertDialog(getContext(),SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                .setTitleText("Switch").setContentText("Do you want to Switch?")
                                .setConfirmText("Yes")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        Bundle bundle = new Bundle();
                                        Intent intent = new Intent(getContext(), CheckingList.class);
                                        bundle.putString("value",emp_data);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                })
                                .setCancelButton("No", new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                        break;

                }
                // Returning false tells BottomNavigationView not to mark the tapped item as
                // selected, so the highlighted item does not change.
                return false;
            }
        });
    }

    public void onButtonPressed(Uri uri) {
    }

}
