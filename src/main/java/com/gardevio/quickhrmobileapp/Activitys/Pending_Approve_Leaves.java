/*
 * Shows the leave requests waiting for this user's approval. onCreate applies the saved language,
 * wires two header taps back to MainActivity, and reads the employee's email, id, company id and
 * auth key from the local database. Each onResume calls empDetails. When that call gets a parsed
 * response, it stores the profile picture and then calls getPendingApproveLeaves, which fills the
 * RecyclerView or shows the no-data view. Both requests share one progress overlay and animator
 * and read the fields set in onCreate, so onCreate must run before the first request.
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
import com.gardevio.quickhrmobileapp.Adapters.Pending_Leaves_Approve_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Pending_Approv_Leaves_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Pending_Approve_Leaves_Results;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps its screen state in fields, and both async callbacks write to them, so the last response
 * to arrive decides what is shown.
 */
public class Pending_Approve_Leaves extends AppCompatActivity {
    View nodatalayout;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    TextView pendign_approval,txt_back_;
    RecyclerView pending_approval_leve;
    /**
     * Replaced by the list in every successful leaves response; an adapter built on it keeps a
     * reference to that list.
     */
    ArrayList<Pending_Approv_Leaves_Data>approvLeavesData;
    Pending_Leaves_Approve_Adapter pendingLeavesApprove;
    /**
     * email, employId, companyId and authKey come from the database map in onCreate and become the
     * request bodies for both calls.
     */
    String companyId, authKey, email, employ_profile_pic, employ_Details, employId;
    LinearLayout back_layout;
    Typeface typeface;
    ArrayList<Emp_Details_Datum> dataemp;
    String employCode;
    SharedPreferences sharedPreferences;
    String message;
    String employPassword;
    int responsecode;
    String Response_Message;
    /**
     * Sent as the platform field of the employee details request, together with the Firebase
     * token.
     */
    String os="android";
    String servicetype,ipType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending__approve__leaves);
        getSupportActionBar().hide();
        loadLocale();
        nodatalayout=(View)findViewById(R.id.nodatafoundview);
        progress_circle=(RelativeLayout)findViewById(R.id.progress_circle);
        progressBar=(ProgressBar) findViewById(R.id.progressBar_);
        pendign_approval=(TextView)findViewById(R.id.pendign_approval);
        txt_back_=(TextView)findViewById(R.id.txt_back_);
        back_layout=(LinearLayout)findViewById(R.id.back_layout);
        pending_approval_leve=(RecyclerView)findViewById(R.id.pending_approval_leve);
        // The icon font goes on the back arrow, while the field keeps the bold display font for
        // the title, so the local and the field are two different typefaces.
        final Typeface typeface=Typeface.createFromAsset(getAssets(),"Flaticon.ttf");
        txt_back_.setTypeface(typeface);
        this.typeface=Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Bold.otf");
        pendign_approval.setTypeface(this.typeface);
        // Back leaves through a new intent to MainActivity with extra add=leave, using
        // FLAG_ACTIVITY_NEW_TASK, and this activity is not finished here.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Pending_Approve_Leaves.this, MainActivity.class);
                intent.putExtra("add","leave");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Tapping the title does the same, but with FLAG_ACTIVITY_CLEAR_TOP, which pops any
        // activities above an existing MainActivity in the task.
        pendign_approval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Pending_Approve_Leaves.this, MainActivity.class);
                intent.putExtra("add","leave");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // A key missing from the map yields null, and that null is sent as-is in the later
        // requests.
        HashMap<String,String> mapres= new DatabaseHandler(this).getempdetails();
        Log.d("empdetails",""+mapres.keySet());
        email=mapres.get("empemail");
        employId=mapres.get("empid");
        companyId=mapres.get("cmpid");
        authKey=mapres.get("cmpauth");

    }
    /**
     * Makes lang the default Locale, pushes it into this activity's resources, and saves it under
     * My_Lang in the settings preferences.
     */
    public void setLocal(String lang){
        Locale locale=new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration=new Configuration();
        configuration.locale=locale;
        getResources().updateConfiguration(configuration,getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor=getSharedPreferences("settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",lang);
        editor.apply();

    }
    /**
     * Calling this before the requests makes later getString lookups use the saved language.
     */
    public void loadLocale(){
        SharedPreferences pref=getSharedPreferences("settings",MODE_PRIVATE);
        // The default is passed to setLocal unchanged when nothing is saved, and setLocal stores
        // it back.
        String language=pref.getString("My_Lang","");
        setLocal(language);

    }
    /**
     * Shows the overlay, posts employId, companyId and authKey, and sets the list or no-data view
     * from the answer; it runs only from empDetails' response handler.
     */
    public void getPendingApproveLeaves(){
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar's progress from 0 to 500 over 30 seconds with deceleration; how full
        // that looks depends on the bar's max in the layout.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration (30000);
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();
        try {
            Pending_Approve_Leaves_Results approveLeaves = new Pending_Approve_Leaves_Results(employId,companyId,authKey);
            Call<Pending_Approve_Leaves_Results> myapi = RetrofitClient.getInstance().getMyApi().getPendingLeaves(approveLeaves);
            myapi.enqueue(new Callback<Pending_Approve_Leaves_Results>() {
                @Override
                public void onResponse(Call<Pending_Approve_Leaves_Results> call, Response<Pending_Approve_Leaves_Results> response) {

                    try {
                        // A null body throws NullPointerException here, which the catch below
                        // turns into a toast with the HTTP status message.
                        if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                           progress_circle.setVisibility(View.GONE);
                           // The cast requires getData to return an ArrayList; any other List type
                           // lands in the catch block.
                           approvLeavesData=(ArrayList<Pending_Approv_Leaves_Data>) response.body().getData();
                           if (approvLeavesData.size()>0){
                               nodatalayout.setVisibility(View.GONE);
                               pending_approval_leve.setVisibility(View.VISIBLE);
                               // A fresh adapter and layout manager are set on every non-empty
                               // response, so a reload replaces the old rows instead of appending.
                               pendingLeavesApprove = new Pending_Leaves_Approve_Adapter(Pending_Approve_Leaves.this, approvLeavesData);
                               pending_approval_leve.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                               pending_approval_leve.setAdapter(pendingLeavesApprove);
                           }else {
                               pending_approval_leve.setVisibility(View.GONE);
                               nodatalayout.setVisibility(View.VISIBLE);
                               approvLeavesData.clear();
                               // the adapter only exists once a non-empty list has been shown
                               if (pendingLeavesApprove != null) {
                                   pendingLeavesApprove.notifyDataSetChanged();
                               }
                           }

                        }else {
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(Pending_Approve_Leaves.this, ""+response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        progress_circle.setVisibility(View.GONE);
                        e.getMessage();
                        // Prefers the server's message and falls back to the HTTP reason phrase
                        // when there is no body.
                        Toast.makeText(Pending_Approve_Leaves.this, ""+(response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Pending_Approve_Leaves_Results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Pending_Approve_Leaves.this, "Network Issue", Toast.LENGTH_LONG).show();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(this,"Network Issue",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Fetches the employee record with the push token, saves the profile picture, then chains to
     * the leaves request.
     */
    private void empDetails() {
        // This deprecated call can return null before a token has been generated, and the null is
        // then sent in the request.
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("Emp_Details_",employCode+"\n"+companyId+"\n"+os);
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration (30000);
        animation.setInterpolator (new DecelerateInterpolator());
        animation.start ();
        try {
            Emp_Details_Response employ_Details = new Emp_Details_Response(email, authKey, companyId,os,token);
            Call<Emp_Details_Response> myapi = RetrofitClient.getInstance().getMyApi().getEmpDetails2(employ_Details);
            myapi.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    try {
                        // Hidden first because getPendingApproveLeaves shows the overlay again
                        // straight after.
                        progress_circle.setVisibility(View.GONE);

                        responsecode = response.body().getCode();
                        Response_Message = response.body().getMessage();
                        if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                            dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                            // Only the last record's picture survives the loop; an empty list
                            // leaves the previous value, which starts as null.
                            for (Emp_Details_Datum da : dataemp) {
                                employ_profile_pic = da.getCompanyDetails().getProfilePic();
                            }
                            servicetype = "claims_name";
                            sharedPreferences=getSharedPreferences("AProverejected",MODE_PRIVATE);
                            SharedPreferences.Editor editor=sharedPreferences.edit();
                            // commit writes synchronously on the main thread, so the value is on
                            // disk before the leaves request starts.
                            editor.putString("profile",employ_profile_pic);
                            editor.commit();
                        } else {
                            Toast.makeText(Pending_Approve_Leaves.this, ""+Response_Message, Toast.LENGTH_SHORT).show();
                        }
                        // Runs for both success and non-success status, so the list still loads
                        // after an error toast; a null body throws before this line and skips it.
                        getPendingApproveLeaves();
                    }catch (Exception e){
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        String err=e.getMessage();
                        Log.i("catch",err);
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    // On a network failure the leaves list is never requested, and the screen
                    // keeps whatever it showed before.
                    progress_circle.setVisibility(View.GONE);

                    Log.d("Error_issue",""+t);
                    Toast.makeText(Pending_Approve_Leaves.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(this ,"Network Issue", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Restarts the whole request chain every time the screen returns to the foreground, which
     * keeps the list current after an approval elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        empDetails();
    }
}
