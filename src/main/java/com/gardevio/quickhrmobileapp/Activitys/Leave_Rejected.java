/*
 * Shows the user's rejected leave requests for a chosen year, fetched through a Retrofit API.
 * onCreate reads the year, leave id and company id from the launching intent and builds a
 * five-year spinner around that year. It also reads the employee id, company id and auth key from
 * the local SQLite store. Each spinner selection stores the year in cyear and calls
 * gettingEmployDetails, which checks the network and the company match before getRejectedLeave
 * sends the request. The response then fills the list or shows the no-data view, and responses for
 * a year no longer selected are ignored.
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
import com.gardevio.quickhrmobileapp.Adapters.Expand_leave_Rejected;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_Leave_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Rejected_leave_data;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Leave_Rejected extends AppCompatActivity {

    RecyclerView leave_rejectd_recycler_view;
    Expand_leave_Rejected expand_leave_adapter;
    private int mYear;
    Typeface typefacebold;
    TextView rejected_leave, back;
    RelativeLayout progress_circle;
    Spinner leave_rejected_spinner;
    /**
     * Holds five consecutive years, from two before the base year to two after it. It is filled
     * once in onCreate and shared by every spinner adapter this screen builds.
     */
    ArrayList <String> spinner_years = new ArrayList<>();
    ArrayAdapter<String> spadapter;
    /**
     * cyear is the selected year sent with each request. leaveid and N_cmpid come from the intent
     * and stay null when the intent has no such extras.
     */
    String year,employId,companyId,authKey,leaveid,N_cmpid,status_msg;
    /**
     * Replaced by the data list of each successful response.
     */
    ArrayList<Rejected_leave_data> rejected_leave_data = null;
    String message,employCode,employPassword,cyear,ipType,employ_Details;

    ProgressBar progressBar;

    View nodatalayout;

    ObjectAnimator animation;

    LinearLayout back_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave__rejected);
        getSupportActionBar().hide();
        // Applies the saved language to resources looked up from here on; the layout above was
        // already inflated.
        loadLocale();
        nodatalayout = findViewById(R.id.nodatafoundview);
        back_layout = findViewById(R.id.back_layout);
        leave_rejected_spinner = findViewById(R.id.leave_rejected_spinner);

        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        Intent intent = getIntent();
        cyear = intent.getStringExtra("year_leave");
        leaveid = intent.getStringExtra("leaveId");
        N_cmpid = intent.getStringExtra("n_cmpid");
        // Without a year extra the base is the current calendar year, so a year Y gives the list
        // Y-2, Y-1, Y, Y+1, Y+2 with Y at index 2.
        if(cyear == null) {
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            year = String.valueOf(mYear);
            cyear = String.valueOf(c.get(Calendar.YEAR));
            for (int i = 0; i < 5; i++) {
                spinner_years.add(String.valueOf(mYear - 2 + i));
            }
        }
        else {

            // parseInt is not inside a try here, so a non-numeric year extra throws out of
            // onCreate.
            int syear = Integer.parseInt(getIntent().getStringExtra("year_leave"));
            cyear = getIntent().getStringExtra("year_leave");
            for (int i = 0; i < 5; i++) {
                spinner_years.add(String.valueOf(syear - 2 + i));
            }
        }
        // Every selection, including the one made programmatically by setSelection below, leads to
        // a fetch for that year.
        leave_rejected_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cyear = spinner_years.get(i);
                gettingEmployDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        back = findViewById(R.id.back);
        rejected_leave = findViewById(R.id.rejected_leave);
        rejected_leave.setTypeface(typefacebold);
        leave_rejectd_recycler_view = findViewById(R.id.leave_rejectd_recycler_view);

        leave_rejectd_recycler_view.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        Typeface typeF = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(typeF);

        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity
                // instead of stacking a new copy; the extra tells MainActivity which section to
                // show.
                Intent i1 = new Intent(Leave_Rejected.this, MainActivity.class);
                i1.putExtra("add", "leave");
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i1);
            }
        });
        /*Get company id and employee id from local db(Sqlite)*/
        DatabaseHandler db = new DatabaseHandler(Leave_Rejected.this);
        // The map keys empid, cmpid and cmpauth supply the ids and key sent in every
        // rejected-leave request.
        HashMap<String, String> codevalue = db.getempdetails();
        Log.d("empdetails",""+codevalue);
        employId = codevalue.get("empid");
        companyId = codevalue.get("cmpid");
        authKey = codevalue.get("cmpauth");

        spadapter = new ArrayAdapter<>(Leave_Rejected.this, R.layout.view_leave_year,
                R.id.text_spinner, spinner_years);

        leave_rejected_spinner.setAdapter(spadapter);
        // cyear is normally the middle entry, so this selects index 2. That selection triggers the
        // first load.
        int currentYear = spadapter.getPosition(cyear);
        leave_rejected_spinner.setSelection(currentYear);
    }

    /**
     * Sets the JVM default locale, updates the resource configuration and saves the language code
     * under My_Lang in the private settings preferences. An empty code produces a locale with no
     * language.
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
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // Defaults to an empty string when no language was ever saved.
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * When the intent carried a company id, it must equal the stored company id, ignoring case. If
     * it does not, the popup is shown instead of loading. Without that extra the list loads
     * directly. A null stored company id throws here and ends in the Network Issue toast.
     */
    public void gettingEmployDetails()  {
        try {
            if (DateFormat.networkCondition(Leave_Rejected.this)) {
                if(N_cmpid!=null){
                    if (companyId.equalsIgnoreCase(N_cmpid)) {
                        getRejectedLeave();
                    }else
                    {
                        popup_dialouge();
                    }
                }else {
                    getRejectedLeave();
                }
            }
            else {
                Toast.makeText(Leave_Rejected.this, "Network Not Available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }
    public void getRejectedLeave() {
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar from 0 to 500 over 50 seconds, slowing toward the end. It only serves
        // as a waiting indicator; the overlay is hidden by the callback, not by the animation.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
      try {
          Rejected_Leave_Result rejectedremark = new Rejected_Leave_Result(employId, companyId, authKey,"Android",cyear,leaveid);
          // The year is captured at send time so the callback can tell whether the user has
          // switched years since.
          final String requestYear = cyear;
          RetrofitClient.getInstance().getMyApi().getRejectedLeaves(rejectedremark).enqueue(new Callback<Rejected_Leave_Result>() {
              @Override
              public void onResponse(Call<Rejected_Leave_Result> call, Response<Rejected_Leave_Result> response) {
                  // a newer year has been selected since this request was sent
                  if (!requestYear.equals(cyear)) {
                      // The skipped response leaves the overlay visible; the newer request showed
                      // it again and its own callback hides it.
                      return;
                  }
                  try {
                      progress_circle.setVisibility(View.GONE);
                      // A null body, which Retrofit gives for non-2xx HTTP codes, throws here. The
                      // catch below then shows the no-data view.
                      if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                          String status = response.body().getStatus();
                          message = response.body().getMessage();
                          status_msg = response.body().getStatusMsg();
                          if(status_msg != null && !status_msg.equalsIgnoreCase("")){
                              Toast.makeText(Leave_Rejected.this, status_msg +"", Toast.LENGTH_SHORT).show();
                          }
                          rejected_leave_data = (ArrayList<Rejected_leave_data>) response.body().getData();
                          // A null data list throws and is handled by the catch below. A non-empty
                          // list gets a fresh adapter and layout manager on each response.
                          if (rejected_leave_data.size() > 0) {
                              nodatalayout.setVisibility(View.GONE);
                              leave_rejectd_recycler_view.setVisibility(View.VISIBLE);
                              expand_leave_adapter = new Expand_leave_Rejected(Leave_Rejected.this, rejected_leave_data);
                              leave_rejectd_recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                              leave_rejectd_recycler_view.setAdapter(expand_leave_adapter);
                          }
                          else {
                              // An empty result swaps the list for the no-data view.
                              nodatalayout.setVisibility(View.VISIBLE);
                              leave_rejectd_recycler_view.setVisibility(View.GONE);
                              rejected_leave_data.clear();
                              if (expand_leave_adapter != null) {
                                  expand_leave_adapter.notifyDataSetChanged();
                              }
                          }
                      }
                      else {
                          // A reply that is not both code 200 and status success only shows the
                          // server message. The list and no-data view keep their previous state.
                          message = response.body().getMessage();
                          Toast.makeText(Leave_Rejected.this, message + "", Toast.LENGTH_SHORT).show();
                      }
                  }
                  catch (Exception e) {
                      // Any failure while reading the response is shown as no data plus a Network
                      // Issue toast.
                      progress_circle.setVisibility(View.GONE);
                      nodatalayout.setVisibility(View.VISIBLE);
                      leave_rejectd_recycler_view.setVisibility(View.GONE);
                      String msg = e.getMessage();
                      e.printStackTrace();
                      Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                  }

              }

              @Override
              public void onFailure(Call<Rejected_Leave_Result> call, Throwable t) {
                  // Transport failures hide the overlay without comparing the year, so a late
                  // failure for an old year also hides it.
                  progress_circle.setVisibility(View.GONE);
                  Toast.makeText(getApplicationContext(), "Network Issue", Toast.LENGTH_LONG).show();
              }
          });
      }catch (Exception e){
          // Catches exceptions thrown synchronously while building or enqueuing the request.
          // Errors that arrive later go to onFailure instead.
          e.printStackTrace();
          progress_circle.setVisibility(View.GONE);
          Toast.makeText(getApplicationContext(), "Network Issue",  Toast.LENGTH_SHORT).show();
      }
    }

    /**
     * Shows a single-button dialog. Confirming dismisses it and finishes this activity, returning
     * to the previous screen.
     */
    public void popup_dialouge(){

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
    @Override
    protected void onResume() {
        // Also runs right after onCreate on first start, so the adapter and listener set there are
        // replaced straight away.
        super.onResume();

        spadapter = new ArrayAdapter<>(Leave_Rejected.this, R.layout.view_leave_year,
                R.id.text_spinner, spinner_years);

        leave_rejected_spinner.setAdapter(spadapter);
        // Reselects the year that was current before the pause, so returning to the screen keeps
        // the chosen year rather than resetting to the base year.
        int currentYear = spadapter.getPosition(cyear);
        leave_rejected_spinner.setSelection(currentYear);
        // The listener is attached again with the same behaviour as in onCreate. A resulting
        // selection event reloads the list for cyear.
        leave_rejected_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cyear = spinner_years.get(i);
                gettingEmployDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
