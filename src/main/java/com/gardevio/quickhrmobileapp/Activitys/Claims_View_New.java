/*
 * Shows an employee's claims for a chosen month and year. onCreate reads the employee, company and
 * auth key from the local database, picks a starting month and year from the launching intent or
 * the calendar, and wires two spinners whose selections overwrite the shared month and cyear
 * fields. getClais_View sends those fields with id_claim through Retrofit and, in its async
 * callback, either fills the RecyclerView or shows the no-data view; it runs from onResume and
 * again from the Go button. An inner WebViewClient keeps page navigation inside the embedded
 * WebView and shows a close icon that swaps back to the list.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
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
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Claims_view_Datum__1;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_view_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Claims_view_data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Claims_View_New extends AppCompatActivity {
    ProgressBar mprogressBar;
    RecyclerView recycle_claims_view_new;
    Claim_view_Adapter claimViewAdapter;
    Spinner spinner_month,spinner_year;
    ArrayAdapter<String> yearadp;
    TextView View_claim;
    TextView back;
    private ImageView cross;
    private WebView web_view_calim;
    RelativeLayout progress_circle;
    private int mYear;
    Typeface typeface;
    String month;

    /**
     * mon is the 1-12 month number taken from the intent, while monn is the zero-based index into
     * the month spinner, so January is 0.
     */
    int mon,monn;
    Button btn_go;
    View nodatalayout;
    String id_claim;
    String cyear;
    String year;
    ProgressBar progressBarmain;
    ObjectAnimator animation;
    String monthfromnotification;
    String yearfromnotification;
    LinearLayout back_layout;
    RecyclerViewClickListener listener;


    String[] sp_month = { "January", "February",
            "March", "April", "May", "June",
            "July", "August", "September", "October", "November",
            "December" };

    String[] typecheck = { ".doc",".pdf",".xlx","xlsx" };

    ArrayList<Claims_view_Datum__1> datum__1s;
    ArrayList<Claims_view_data> claims_view_data, claimsViewData;
    /**
     * Backs the year spinner's adapter, so a spinner position indexes this list directly.
     */
    private ArrayList<String> yearlist=new ArrayList<>();
    String error_message;
    private String[] spinner_monthlist = new String[]{ "January", "February",
            "March", "April", "May", "June",
            "July", "August", "September", "October", "November",
            "December" };



    String ipType, employ_Details, companyId, employId, employPassword, authKey, employCode, email,date;
    SharedPreferences pref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims__view__new);

        getSupportActionBar().hide();
        loadLocale();

        nodatalayout=findViewById(R.id.nodatafoundview);

        progress_circle=(RelativeLayout)findViewById(R.id.progress_circle);
        progressBarmain=(ProgressBar) findViewById(R.id.progressBar_);

        recycle_claims_view_new = (RecyclerView) findViewById(R.id.recycle_claims_view_new);

        ArrayList<String> monthslist = new ArrayList<String>(Arrays.asList(sp_month));

        spinner_month=(Spinner)findViewById(R.id.spinner_month);
        web_view_calim = (WebView) findViewById(R.id.web_view_calim);
        web_view_calim.setWebViewClient(new Claims_View_New.WebViewClient());
        cross = (ImageView) findViewById(R.id.cross_calim);
        back_layout=(LinearLayout)findViewById(R.id.back_layout);
        btn_go=(Button)findViewById(R.id.btn_go);

        back=(TextView) findViewById(R.id.txt_back);
        View_claim=(TextView) findViewById(R.id.View_claim);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");

        View_claim.setTypeface(typeface);
        spinner_year=(Spinner)findViewById(R.id.spinner_year);
        Typeface font_Download = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(font_Download);
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back=new Intent(Claims_View_New.this, MainActivity.class);
                back.putExtra("add","claim");
                back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(back);
            }
        });


        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recycle_claims_view_new.setVisibility(View.VISIBLE);
                web_view_calim.setVisibility(View.GONE);
                cross.setVisibility(View.GONE);
            }
        });

        // Handed to every adapter built in onResponse; a tap opens Announcement_attach with the
        // tapped item's announcement under the "anouncement" extra.
        listener=(view, position, announcement) -> {
            Intent i=new Intent(Claims_View_New.this, Announcement_attach.class);
            i.putExtra("anouncement",announcement);
            startActivity(i);
        };


        // employId, companyId and authKey must be read here before gettingEmployDetails copies
        // them and before getClais_View sends them.
        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());

        HashMap<String, String> details = databaseHandler.getempdetails();
        Log.d("empdetails","" + details);
        email = details.get("empemail");
        employId = details.get("empid");
        companyId = details.get("cmpid");
        authKey = details.get("cmpauth");
        gettingEmployDetails();

        // month_claim, year_claim and id_claim come from the launching intent; when absent they
        // stay null, and id_claim is sent as is.
        Intent notificationinternet=getIntent();
        monthfromnotification=notificationinternet.getStringExtra("month_claim");
        yearfromnotification=notificationinternet.getStringExtra("year_claim");
        id_claim=notificationinternet.getStringExtra("id_claim");


        // Without a month extra the current calendar month and year are used as the starting
        // choice.
        if(monthfromnotification==null)
        {
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            monn = c.get(Calendar.MONTH);
            year= String.valueOf(mYear);
            cyear= String.valueOf(c.get(Calendar.YEAR));

            // For a current year Y this adds Y-2, Y-1, Y, Y+1 and Y+2, so the current year sits at
            // index 2.
            for(int i =0;i<5;i++)
            {
                yearlist.add(String.valueOf(mYear-2+i));
            }
            // year ends up as the first entry, Y-2; the request reads cyear, not year.
            year=yearlist.get(0);
            // Calendar.MONTH is zero-based, so one is added to get the month number the request
            // sends, e.g. index 2 gives "3" for March.
            month=String.valueOf(monn+1);
        }
        else
        {
            final Calendar c = Calendar.getInstance();
            mYear=c.get(Calendar.YEAR);
            for(int i =0;i<5;i++)
            {
                yearlist.add(String.valueOf(mYear-2+i));
            }
            year=yearlist.get(0);
            // cyear takes the intent's year string; if it is not one of the five entries,
            // getPosition below returns -1.
            cyear= yearfromnotification;
            // The month extra must be a numeric string from 1 to 12: a non-numeric value throws
            // NumberFormatException here, and "3" gives monn 2, which selects March.
            mon=Integer.parseInt(monthfromnotification);
            month=String.valueOf(monthfromnotification);
            monn=mon-1;

        }


        spinner_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {

                // Overwrites the cyear that the next request reads, so the latest choice is sent
                // without any other step.
                cyear= yearlist.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                // Positions are zero-based, so position 0 (January) becomes "1".
                month=String.valueOf(position+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        yearadp=new ArrayAdapter<String>(this, R.layout.pay_spinner,R.id.text_spinner,yearlist);
        spinner_year.setAdapter(yearadp);
        // ArrayAdapter.getPosition returns -1 when cyear is not in yearlist.
        int adp= yearadp.getPosition(cyear);
        spinner_year.setSelection(adp);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.pay_spinner,R.id.text_spinner, monthslist);
        spinner_month.setAdapter(adapter);
        // monn is already zero-based, so it indexes monthslist directly.
        spinner_month.setSelection(monn);

        // Go sends whatever month and cyear the spinners last set; the animation started here is
        // replaced by the one getClais_View creates and stores in the same field.
        btn_go.setOnClickListener(v -> {
            progress_circle.setVisibility(View.VISIBLE);
            // Drives the bar's progress property from 0 to 500 over 50000 ms, slowing toward the
            // end, while the request is in flight.
            animation = ObjectAnimator.ofInt(progressBarmain, "progress", 0, 500);
            animation.setDuration(50000); //in milliseconds
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
            getClais_View();
        });
    }

    /**
     * Changes the default Locale and the base context's resource configuration, then saves lang
     * under "My_Lang" in "settings" so loadLocale applies it again on the next create.
     */
    public void setLocal(String lang)
    {
        Locale locale=new Locale(lang);
        Locale.setDefault(locale);
        Configuration config=new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor=getSharedPreferences("settings",MODE_PRIVATE).edit();
        editor.putString("My_Lang",lang);
        editor.apply();
    }
    public void loadLocale()
    {
        SharedPreferences preferences =getSharedPreferences("settings",MODE_PRIVATE);
        // With nothing saved, the empty string is passed on and becomes a Locale with an empty
        // language.
        String language1=preferences.getString("My_Lang","");
        setLocal(language1);
    }

    public void gettingEmployDetails() {
        try
        {
            // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the three values are stored
            // before onCreate goes on.
            pref = this.getApplicationContext().getSharedPreferences("claimpreference", 0);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("Claim_authkey", authKey);
            editor.putString("Claim_employId", employId);
            editor.putString("Claim_companyId", companyId);
            editor.commit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Toast.makeText(Claims_View_New.this, "Network Issue", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Builds the request from the current fields, shows the progress overlay and enqueues the
     * call; only the callback decides whether the list or the no-data view is shown.
     */
    public void getClais_View() {
        progress_circle.setVisibility(View.VISIBLE);

        animation = ObjectAnimator.ofInt(progressBarmain, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try
        {
            // cyear and month are read at call time, so the latest spinner choices go out along
            // with the fixed platform string "Android".
            Claims_view_Results results = new Claims_view_Results(employId, companyId, authKey, "Android",
                    cyear,month,id_claim);
            Call<Claims_view_Results> call = RetrofitClient.getInstance().getMyApi().getClaimsViews(results);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can change views directly.
            call.enqueue(new Callback<Claims_view_Results>()
            {
                @Override
                public void onResponse(Call<Claims_view_Results> call, Response<Claims_view_Results> response)
                {

                    progress_circle.setVisibility(View.GONE);
                    try
                    {
                        String claimstatus = null;
                        // On a non-2xx response body() is null, so this line throws and the catch
                        // below shows the no-data view.
                        String status = response.body().getStatus();
                        error_message = response.body().getMessage();

                        // Both a 200 code in the body and a "success" status, in any letter case,
                        // are required; anything else counts as an error.
                        if (response.body().getCode() == 200 && status.equalsIgnoreCase("success"))
                        {
                            claims_view_data = (ArrayList<Claims_view_data>) response.body().getData();

                            datum__1s = new ArrayList<>();
                            // Each pass replaces datum__1s and claimstatus, so after the loop they
                            // hold the last group's values; an empty group list leaves datum__1s
                            // empty and claimstatus null.
                            for (Claims_view_data claims_view_data : claims_view_data)
                            {
                                datum__1s=(ArrayList<Claims_view_Datum__1>)claims_view_data.getData();
                                claimstatus= claims_view_data.getClaimStatus();
                            }

                            // A non-empty status is shown as a toast before the rows are drawn.
                            if(claimstatus != null && !claimstatus.equalsIgnoreCase(""))
                            {
                                Toast.makeText(Claims_View_New.this, ""+claimstatus, Toast.LENGTH_SHORT).show();

                            }
                            int message=datum__1s.size();

                            if(message>0)
                            {
                                nodatalayout.setVisibility(View.GONE);
                                recycle_claims_view_new.setVisibility(View.VISIBLE);
                                // A new adapter and layout manager are made on each successful
                                // load rather than updating the previous adapter.
                                claimViewAdapter = new Claim_view_Adapter(getApplicationContext(),datum__1s,listener);
                                recycle_claims_view_new.setLayoutManager(new LinearLayoutManager(Claims_View_New.this));
                                recycle_claims_view_new.setAdapter(claimViewAdapter);
                            }
                            else {
                                // Clearing the adapter drops rows from an earlier load so they do
                                // not show again when the list is next made visible.
                                recycle_claims_view_new.setAdapter(null);
                                nodatalayout.setVisibility(View.VISIBLE);
                                recycle_claims_view_new.setVisibility(View.GONE);
                            }

                        }
                        else
                            {
                            // error_message holds the server's message from this same response.
                            Toast.makeText(getApplicationContext(), "" + error_message, Toast.LENGTH_LONG).show();
                            progress_circle.setVisibility(View.GONE);
                            recycle_claims_view_new.setAdapter(null);
                            nodatalayout.setVisibility(View.VISIBLE);
                            recycle_claims_view_new.setVisibility(View.GONE);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception while reading the response, including a null body, ends
                        // here with the overlay hidden and the no-data view shown.
                        progress_circle.setVisibility(View.GONE);
                        nodatalayout.setVisibility(View.VISIBLE);
                        recycle_claims_view_new.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<Claims_view_Results> call, Throwable t)
                {
                    // Only the overlay is hidden; the list and no-data views keep whatever state
                    // the previous load left.
                    progress_circle.setVisibility(View.GONE);
                    // Shows a network error message. Nothing from t is
                    // displayed.
                    Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
                }
            });
        }
        catch (Exception ex)
        {
            // Catches exceptions thrown while building or enqueuing the call, before any callback
            // can run.
            progress_circle.setVisibility(View.GONE);
            ex.printStackTrace();
            Toast.makeText(Claims_View_New.this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the screen's first load, and it
        // reloads each time the user returns.
        getClais_View();
    }

    /**
     * Ties page loading to the shared overlay and to the cross icon, so the WebView and the list
     * take turns on screen.
     */
    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBarmain.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            progress_circle.setVisibility(View.VISIBLE);
            progressBarmain.setVisibility(View.VISIBLE);
            // Loading the URL here and returning true keeps link navigation inside this WebView
            // instead of passing it to another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            // The WebView and cross only appear once a page has finished; the cross's click
            // listener reverses this and shows the list again.
            super.onPageFinished(view, url);
            progressBarmain.setVisibility(View.GONE);
            progress_circle.setVisibility(View.GONE);
            cross.setVisibility(View.VISIBLE);
            web_view_calim.setVisibility(View.VISIBLE);
        }
    }
}
