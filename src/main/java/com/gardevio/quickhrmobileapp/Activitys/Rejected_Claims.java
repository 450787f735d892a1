/*
 * Shows the signed-in employee's rejected claims for a chosen month and year, fetched from the
 * server through Retrofit. onCreate reads optional month, year, claim id and company id extras,
 * fills the year and month spinners, and loads the employee's id, company and auth key from the
 * local database. It then calls rejectedClaims, unless the extra company id differs from the
 * stored one, in which case a dialog closes the screen. The spinner listeners keep the month and
 * cyear fields current, and the Go button and onResume send the request again with those fields.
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
import com.gardevio.quickhrmobileapp.Adapters.Expand_claim_reject_adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Claim_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Claim_Result;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Rejected_Claims extends AppCompatActivity {

    /**
     * cyear and month hold the period sent in each request, with month as a 1-based month number
     * string. claim_id and N_cmp_id are overwritten from the launching intent and stay null when
     * those extras are absent.
     */
    String authKey,ipType,employCode,employPassword,employId,companyId,email,claim_id = "",status_msg = "",year,month,cyear,N_cmp_id;
    TextView View_leave__rejected,txt_back__rejected;
    Typeface typeface;
    Button btn_go__rejected;
    LinearLayout back_layout;
    Spinner spinner_year__rejected,spinner_month__rejected;
    ArrayList<Rejected_Claim_Data> rejectedClaimData;
    private int mYear;
    Expand_claim_reject_adapter claimAdapter;
    RecyclerView recycle_claims_rejected;
    /**
     * Five consecutive years around the current year, filled in onCreate. The year spinner adapter
     * and its listener both index into this list by position.
     */
    private ArrayList<String> yearlist = new ArrayList<>();
    /**
     * Index i in this array is month i+1, which matches how the month listener and the request
     * encode months.
     */
    private String[] spinner_monthlist ={"January","February","March","April","May","June",
            "July","August","September","October","November","December"};
    ArrayAdapter<String> yearadp;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    View nodatalayout;

    String employ_Details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejected__claims);

        getSupportActionBar().hide(); // hide the title bar

        loadLocale();

        nodatalayout 			=	findViewById(R.id.nodatafoundview);
        progress_circle=(RelativeLayout)findViewById(R.id.progress_circle);
        progressBar=(ProgressBar)findViewById(R.id.progressBar_);
        back_layout = (LinearLayout)findViewById(R.id.back_layout);
        recycle_claims_rejected = (RecyclerView)findViewById(R.id.recycle_claims_rejected);
        View_leave__rejected =(TextView)findViewById(R.id.View_leave__rejected);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        View_leave__rejected.setTypeface(typeface);

        txt_back__rejected = (TextView)findViewById(R.id.txt_back__rejected);
        Typeface iconTypeface = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_back__rejected.setTypeface(iconTypeface);
        spinner_year__rejected = (Spinner)findViewById(R.id.spinner_year__rejected);
        spinner_month__rejected = (Spinner)findViewById(R.id.spinner_month__rejected);
        btn_go__rejected = (Button)findViewById(R.id.btn_go__rejected);


        Intent i = getIntent();
        cyear =i.getStringExtra("year_calim");
        month = i.getStringExtra("month_claim");
        claim_id = i.getStringExtra("calimid");
        N_cmp_id = i.getStringExtra("N_cmpid");


        // position is the 0-based month spinner index worked out below and applied once the month
        // adapter is set.
        final Calendar c = Calendar.getInstance();
        int position = 0;
        // With no month extra, the current month is used. Calendar.MONTH is 0-based, so March
        // gives position 2 and month "3".
        if (month == null) {
            mYear = c.get(Calendar.YEAR);
            position = c.get(Calendar.MONTH);
            month = String.valueOf(position + 1);
            year =String.valueOf(mYear);
            cyear =String.valueOf(c.get(Calendar.YEAR));
            // Builds the current year minus 2 through plus 2. For current year Y the list is Y-2,
            // Y-1, Y, Y+1, Y+2, which puts the current year at index 2.
            for(int i1=0;i1<5;i1++){
                yearlist.add(String.valueOf((mYear-2) + i1));
            }

            year	   =    yearlist.get(0);

        } else {
            // A month extra was passed, so it must be a 1-based number string, because parseInt
            // throws otherwise. For example, "7" yields position 6, which is July. A missing year
            // extra falls back to the current year.
            Intent i1 = getIntent();

            cyear =i1.getStringExtra("year_calim");
            if (cyear == null) {
                cyear =String.valueOf(c.get(Calendar.YEAR));
            }
            month = i1.getStringExtra("month_claim");
            position =Integer.parseInt(month);
            position=position-1;
            mYear = c.get(Calendar.YEAR);
            for(int j=0;j<5;j++) {
                yearlist.add(String.valueOf((mYear - 2) + j));
            }

            year	   =    yearlist.get(0);

        }


        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to MainActivity with the extra add=claim. FLAG_ACTIVITY_CLEAR_TOP
                // removes the activities above an existing MainActivity instance rather than
                // stacking a new one on top.
                Intent intent=new Intent(Rejected_Claims.this,MainActivity.class);
                intent.putExtra("add","claim");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });


        spinner_year__rejected.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A selection only updates the field. No request goes out until Go is pressed or
                // the activity resumes.
                cyear = yearlist.get(i);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_month__rejected.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Converts the 0-based item index to the 1-based month number that the request
                // uses.
                month = String.valueOf(i+1);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_go__rejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rejectedClaims();
            }
        });

        //spinner year
        yearadp  		= new ArrayAdapter<String>(this,R.layout.pay_spinner,R.id.text_spinner, yearlist);
        spinner_year__rejected.setAdapter(yearadp);
        // getPosition returns -1 when cyear is not in the five-year list, for example a year extra
        // outside that range.
        int sel_pos = yearadp.getPosition(cyear);
        spinner_year__rejected.setSelection(sel_pos);


        //spinner month

        ArrayAdapter<String> month_adp  		= new ArrayAdapter<String>(this,R.layout.pay_spinner,R.id.text_spinner, spinner_monthlist);
        spinner_month__rejected.setAdapter(month_adp);
        spinner_month__rejected.setSelection(position);

        // The stored employee record supplies the identity and auth key. HashMap.get returns null
        // for any key the map lacks.
        DatabaseHandler db 		= 		new DatabaseHandler(Rejected_Claims.this);
        HashMap<String, String> value		=	db.getempdetails();

        Log.d("empdetails",""+value);

        email		    =	value.get("empemail");
        employId   	    =	value.get("empid");
        companyId       =    value.get("cmpid");
        authKey = value.get("cmpauth");

        // A notification for another company (N_cmp_id not matching the stored company id,
        // ignoring case) loads no data here. The dialog ends the activity instead.
        if (N_cmp_id != null) {
            if (companyId.equalsIgnoreCase(N_cmp_id)) {
                rejectedClaims();
            }else{
                popup_dialouge();
            }
        }else{
            rejectedClaims();
        }

    }

    /**
     * Sets the default locale and updates the base context resources so that later string lookups
     * use this language. It then saves the choice under My_Lang in the settings preferences.
     */
    public  void setLocal(String language) {
        Locale locale = new Locale(language);
        locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale=locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",language);
        editor.apply();

    }

    /**
     * Reapplies the saved language, and is called early in onCreate before the views are looked up
     * and titled.
     */
    public void loadLocale() {
        SharedPreferences prefs= getSharedPreferences("settings",MODE_PRIVATE);
        String s =prefs.getString("My_Lang","");
        setLocal(s);
    }

    public void popup_dialouge() {
        // Confirming dismisses the dialog with its animation and then finishes this activity.
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        pDialog.setTitleText(getResources().getString(R.string.notification_popup))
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

    //Rejected claim
    public void rejectedClaims(){

        // Shows the overlay and animates the bar's progress from 0 to 500 over 50 seconds, slowing
        // as it goes. Both callbacks and the catch block hide the overlay again.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try{
            // The request body carries the employee id, company id, auth key, the fixed platform
            // "Android", the selected year and month, and the claim id. The same class also models
            // the response.
            Rejected_Claim_Result rejectedClaimResult = new Rejected_Claim_Result(employId,companyId,authKey,"Android",cyear,month,claim_id);
            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread, so the callbacks can touch views directly.
            RetrofitClient.getInstance().getMyApi().getRejectedclaims(rejectedClaimResult)
                    .enqueue(new Callback<Rejected_Claim_Result>() {
                        @Override
                        public void onResponse(Call<Rejected_Claim_Result> call, Response<Rejected_Claim_Result> response) {
                            progress_circle.setVisibility(View.GONE);

                            // Retrofit gives a null body for non-2xx HTTP responses, and this is
                            // reported the same way as a network failure.
                            if (response.body() == null) {
                                Toast.makeText(getApplicationContext(),"Network Issue",Toast.LENGTH_LONG).show();
                                return;
                            }
                            String status_out =  response.body().getStatus();
                            String message = response.body().getMessage();
                            status_msg = response.body().getStatusMsg();
                            // Any non-empty statusMsg is toasted first, whatever the code and
                            // status that follow.
                            if(status_msg != null && !status_msg.equalsIgnoreCase("")){
                                Toast.makeText(Rejected_Claims.this, ""+status_msg, Toast.LENGTH_SHORT).show();
                            }
                            // Data is shown only when the body code is 200 and the status is
                            // exactly "success". Otherwise the server message is toasted.
                            if(response.body().getCode()== 200){
                                if(status_out.equals("success")){
                                    rejectedClaimData = (ArrayList<Rejected_Claim_Data>) response.body().getData();
                                    // Each successful response builds a new adapter and layout
                                    // manager, which replaces the previous list. An empty list
                                    // shows the no-data view instead.
                                    if (rejectedClaimData.size()>0){
                                        nodatalayout.setVisibility(View.GONE);
                                        recycle_claims_rejected.setVisibility(View.VISIBLE);

                                        claimAdapter = new Expand_claim_reject_adapter(Rejected_Claims.this,rejectedClaimData);
                                        recycle_claims_rejected.setLayoutManager(new LinearLayoutManager(Rejected_Claims.this));
                                        recycle_claims_rejected.setAdapter(claimAdapter);
                                    }else {
                                        nodatalayout.setVisibility(View.VISIBLE);
                                        recycle_claims_rejected.setVisibility(View.GONE);
                                    }
                                }
                                else{
                                    Toast.makeText(getApplicationContext(),""+message,Toast.LENGTH_LONG).show();
                                }
                            }else{
                                Toast.makeText(getApplicationContext(),""+message,Toast.LENGTH_LONG).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<Rejected_Claim_Result> call, Throwable t) {
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(),"Network Issue",Toast.LENGTH_LONG).show();
                        }
                    });

        }catch (Exception e){
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),"Network Issue",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate on first launch as well as on each return, so the list is fetched
        // again for the period currently held in cyear and month. The company check matches
        // onCreate, but a mismatch here only skips the request, because onCreate already showed
        // the dialog.
        if (N_cmp_id == null || companyId.equalsIgnoreCase(N_cmp_id)) {
            rejectedClaims();
        }
    }
}
