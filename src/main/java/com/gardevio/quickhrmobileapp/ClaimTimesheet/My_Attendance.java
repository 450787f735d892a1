/*
 * Shows the signed-in employee's attendance records for one month. onCreate reads the employee id,
 * company id and auth key from the local DatabaseHandler and sets month and Year_ to the current
 * month. It then fetches that month through myattendance, which posts the ids and period to the
 * Retrofit API and, in the asynchronous callback, fills the recycler view or shows the no-data
 * view. The calendar button's month/year picker overwrites month and Year_ and calls myattendance
 * again. The header back button and the system back key both reopen MainActivity with the "add"
 * extra and the clear-top flag.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.animation.ObjectAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Attendance.My_Attendance_Adapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance.My_Attendance_response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Myattendance.Myattendance_Datum;
import com.gardevio.quickhrmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_Attendance extends AppCompatActivity {


    RecyclerView myattendanc_recycler;
    ArrayList<Myattendance_Datum> myattendance_data;
    My_Attendance_Adapter my_attendance_adapter;
    DatabaseHandler db;
    ObjectAnimator animation;
    String email;
    TextView back,text_calendar;
    LinearLayout back_layout;
    MainActivity mainActivity;
    Typeface typefacebold,fontAwesomeFont,fontawesome;
    TextView attendace_text_date,text_attendance;
    String resmsg;
    String companyId,authKey, employId, ipType,  emp_name,employAdmin,
            employPassword, employ_Details,employCode;
    /**
     * month and Year_ are the period sent with each request: onCreate sets month as two digits
     * (for April, "04"), while the picker sets it without padding ("4").
     */
    String latitude, longitude, on_date, month, monthlogstatus, Year_,uploadocument,sup_status,selcted_claims_string;
    String os = "Android";
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    View nodatalayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__attendance);
        getSupportActionBar().hide();
        nodatalayout=findViewById(R.id.nodatafoundview);
        fontawesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        progress_circle=(RelativeLayout) findViewById(R.id.progress_circle);
        progressBar=(ProgressBar)findViewById(R.id.progressBar_);
        myattendanc_recycler=(RecyclerView) findViewById(R.id.myattendanc_recycler);
        text_attendance=(TextView) findViewById(R.id.text_attendance);
        attendace_text_date=(TextView) findViewById(R.id.attendace_text_date);
        back=(TextView) findViewById(R.id.back);
        text_calendar=(TextView)findViewById(R.id.text_calendar);
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(fontAwesomeFont);
        text_calendar.setTypeface(fontawesome);
        back_layout=(LinearLayout) findViewById(R.id.back_layout);
        db = new DatabaseHandler(this);
        // The map must already hold the keys empemail, empid, cmpid and cmpauth; any missing key
        // yields null, and that null is then sent in the request.
        HashMap<String, String> myemplog_details = db.getempdetails();
        Log.d("empdetails", "" + myemplog_details.keySet());
        email = myemplog_details.get("empemail");
        employId = myemplog_details.get("empid");
        companyId = myemplog_details.get("cmpid");
        authKey = myemplog_details.get("cmpauth");
        typefacebold=Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Bold.otf");
        text_attendance.setTypeface(typefacebold);
        Calendar calendar = Calendar.getInstance();
        // "MM" gives the zero-padded month number for the request, and "MMMM" gives the full month
        // name for the header label (for April, "April, " followed by the year).
        SimpleDateFormat format = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
        String monthString = simpleDateFormat.format(calendar.getTime());
         month = format.format(calendar.getTime());
        int year = calendar.get(Calendar.YEAR);
        Year_= String.valueOf(year);
        attendace_text_date.setText(monthString+", "+year);
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM");
        String monthname = simpleDateFormat1.format(calendar.getTime());
        on_date = monthname + "-" + calendar.get(Calendar.YEAR);
        // This call must come after month and Year_ are set, because myattendance builds its
        // request from them.
        gettingEmployDetails();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are closed, and the "add" extra tells it which screen it is
                // returning from.
                Intent intent= new Intent(My_Attendance.this,MainActivity.class);
                intent.putExtra("add","MyAttendance");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        text_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, not on the month currently shown.
                final Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                int mMonth = calendar.get(Calendar.MONTH);
                int mDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(My_Attendance.this,
                        android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based (January is 0), so one is added
                                // before building the "M/yyyy" string; for example, May becomes 5.
                                monthOfYear +=1;
                                String selecteddate = monthOfYear + "/" + year;
                                SimpleDateFormat input = new SimpleDateFormat("MM/yyyy");
                                try {
                                    // Parsing "5/2024"-style text with "MM/yyyy" works with a
                                    // single-digit month, giving the first day of that month for
                                    // the two display formats.
                                    Date dte = input.parse(selecteddate);
                                    SimpleDateFormat output = new SimpleDateFormat("MMM-yyyy");
                                    SimpleDateFormat output1 = new SimpleDateFormat("MMMM, yyyy");
                                    String dateinfo = output.format(dte);
                                    String dateinfo1 = output1.format(dte);
                                    Log.d("Date", "" + dateinfo);
                                    Year_=String.valueOf(year);
                                    attendace_text_date.setText(dateinfo1);
                                    // From here month is unpadded, so a picked May is sent as "5"
                                    // rather than "05".
                                    month=String.valueOf(monthOfYear);
                                    // The new period is fetched immediately; the label is already
                                    // updated even if that request later fails.
                                    myattendance();

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                            }

                        }, mYear, mMonth, mDay);
                // only month and year are picked, so the day column is hidden
                datePickerDialog.getDatePicker().findViewById(Resources.getSystem().
                        getIdentifier("day", "id", "android")).
                        setVisibility(View.GONE);
                datePickerDialog.setCanceledOnTouchOutside(false);
                // Capping the picker at the current time stops any month after the current one
                // from being chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                // The transparent window background leaves only the Holo picker panel visible.
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                datePickerDialog.show();
            }

        });
    }
    /**
     * The try only catches exceptions thrown while building or enqueuing the call; network errors
     * arrive later in onFailure instead.
     */
    public void gettingEmployDetails() {
        try {
            myattendance();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Network Issue", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each call shows the overlay and starts a new request; nothing cancels a request still in
     * flight, so the last response to arrive sets the list.
     */
    public  void myattendance(){
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50 seconds with deceleration as a visual cue only,
        // unrelated to the request's real progress; the callbacks hide only the progress_circle
        // container.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The constructor order is employId, companyId, authKey, Year_ and month, which must match
        // the request class.
        My_Attendance_response my_attendance_response= new My_Attendance_response(employId,companyId,authKey, Year_,month);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread, so the views can be touched directly in them.
        Call<My_Attendance_response>my_attendance_responseCall=RetrofitClient.getInstance().getMyApi().MY_ATTENDANCE_RESPONSE_CALL(my_attendance_response);
        my_attendance_responseCall.enqueue(new Callback<My_Attendance_response>() {
            @Override
            public void onResponse(Call<My_Attendance_response> call, Response<My_Attendance_response> response) {
                progress_circle.setVisibility(View.GONE);
                // A non-2xx status or an empty body is treated the same as a network failure.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(My_Attendance.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The latest server message is kept.
                resmsg = response.body().getMessage();
                // Both code 200 and status "success" are required; otherwise only the overlay is
                // hidden, and the list from the previous period stays on screen.
                if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    myattendance_data = (ArrayList<Myattendance_Datum>) response.body().getData();
                    // Each non-empty result gets a new adapter and layout manager, which fully
                    // replaces the earlier month's rows.
                    if (myattendance_data.size() > 0){
                        nodatalayout.setVisibility(View.GONE);
                        myattendanc_recycler.setVisibility(View.VISIBLE);
                        my_attendance_adapter= new My_Attendance_Adapter(My_Attendance.this,myattendance_data);
                        myattendanc_recycler.setLayoutManager(new LinearLayoutManager(My_Attendance.this));
                        myattendanc_recycler.setAdapter(my_attendance_adapter);
                    }else {
                        // An empty month swaps the list for the placeholder view.
                        nodatalayout.setVisibility(View.VISIBLE);
                        myattendanc_recycler.setVisibility(View.GONE);
                        progress_circle.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(Call<My_Attendance_response> call, Throwable t) {
                // onFailure covers connection errors and responses that could not be parsed.
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(My_Attendance.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started the same
        // way as from the header back button.
        super.onBackPressed();
        Intent intent= new Intent(My_Attendance.this,MainActivity.class);
        intent.putExtra("add","MyAttendance");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
