/*
 * Shows one leave request to an approver and sends back an approve or reject decision. onCreate
 * binds the views and fonts, reads the signed-in employee, company and auth key from the local
 * database, then calls gettingEmployDetails, which reads the launching intent and either loads the
 * leave through updatedData or shows a popup that leads back to the pending list. updatedData
 * fills the screen from the server reply and stores showreject and offin_event_id in fields that
 * the switches and Submit read later. Submit asks for confirmation in a dialog and then calls
 * subMittoserver, which posts the decision and opens the pending list on success. onRestart
 * repeats the load, so the screen refreshes whenever the user returns to it.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CircularImageView2;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ApproveLeaveResults;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Notification_update_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Update_Notification_Response;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen where an approver reviews one leave request, chooses approve or reject with two switches,
 * adds remarks and submits the decision; most of its state lives in fields shared between the
 * lifecycle methods, the network callbacks and the listeners.
 */
public class DetailsOfLeave extends AppCompatActivity {

  LinearLayout l_period_linear;
  LinearLayout back_layout;
  Switch switchButton_approve;
  Switch switchButton_reject;
  Button Submit;
  TextView txt_back_;
  TextView name_text;
  TextView days_applied;
  String email;
  String empbid;
  String employId;
  String companyId;
  String authKey;
  /**
   * Decision code sent to the server: "1" while the approve switch is on, "2" while reject is on,
   * and empty when neither is on. Submit refuses to go further while it is empty or blank.
   */
  String aprove_type = "";
  EditText remarks;
  String id;
  String date;
  ArrayList<Emp_Details_Datum> dataemp;
  String photo;
  Typeface typeface;

  TextView txt_leave_period;
  TextView txt_atach_view;
  TextView leave_type;
  TextView leave_status;
  TextView description; // description_
  CircleImageView atach_image;
  String leavestatus;
  String os = "android";
  String employ_profile_pic;
  String employ_Details;
  /**
   * Leave id taken from the "leve_id" intent extra; it is sent both when loading the details and
   * when submitting the decision.
   */
  String leaveID;
  TextView date_text;
  CircularImageView2 profile_image;
  LinearLayout reject_linear;
  LinearLayout offin_linear;
  LinearLayout stretch_linear;
  TextView offin_leave_;
  TextView leave_type_text;
  TextView applied_leave_count;
  TextView text_leavedays;
  TextView text_remarks;
  TextView stretch_leave;
  TextView aprover_remarks;
  TextView text_reject;
  TextView text_leave_period;
  TextView text_approve;
  int responsecode;
  String Response_Message;
  ObjectAnimator animation;
  String employCode;
  String employPassword;
  RelativeLayout progress_circle;
  String approveReject;
  ProgressBar progressBarmain;
  TextView text_status;
  /**
   * Half-day marker from the server; it is set to null for hour and minute requests, so the leave
   * period falls back to the "No Leave Period Selected" text.
   */
  String Day;
  String ipType;
  String applied_type;
  String applied_hours;
  String applied_minutes;
  String day_maridian;
  String statusType;

  Typeface sfregular;
  Typeface sfbold;
  WebView web_view_leavedetails;
  ProgressBar progressBar;
  ImageView cross_leavedetails;
  /**
   * Server flag: "1" checks and locks the approve switch, hides the reject row, and makes
   * cancelling the approve dialog keep the approve choice.
   */
  String showreject;
  /**
   * Status string of the latest submit reply that had a body; the failure toast also shows this
   * value.
   */
  String respose;
  TextView text_stretch;
  TextView View_leave_;
  /**
   * AM or PM suffix chosen from day_maridian; it keeps its previous value when the meridian is
   * neither "1" nor "2".
   */
  String value = "";
  String N_comapny_id;
  /**
   * Attachment path from the server; an empty string keeps the attachment icon and link hidden.
   */
  String laveurl = "";
  /**
   * Offinlieu id from the server, sent back with the decision; an empty or "0" value hides the
   * offinlieu row.
   */
  String offin_event_id;
  ScrollView scrollview;
  String second;
  /**
   * Start and end dates converted from year/month/day to day/month/year; if parsing fails they
   * keep the value from the previous load.
   */
  String ds2 = "";
  String formatetodate = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details_of_leave);
    getSupportActionBar().hide();
    // Applies the language saved under My_Lang, so strings read later through getResources, such
    // as the dialog titles, come out in that language.
    loadLocale();
    reject_linear = findViewById(R.id.reject_linear);
    progress_circle = findViewById(R.id.progress_circle);
    progressBarmain = findViewById(R.id.progressBar_);
    scrollview = findViewById(R.id.scrollview);
    web_view_leavedetails = findViewById(R.id.web_view_leavedetails);
    // Installs the inner WebViewClient, so links open inside this WebView and page loads toggle
    // the progress and close views.
    web_view_leavedetails.setWebViewClient(new WebViewClient());
    cross_leavedetails = findViewById(R.id.cross_leavedetails);
    sfregular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
    sfbold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
    offin_linear = findViewById(R.id.offin_linear);
    stretch_linear = findViewById(R.id.stretch_linear);
    offin_leave_ = findViewById(R.id.offin_leave_);
    stretch_leave = findViewById(R.id.stretch_leave);
    days_applied = findViewById(R.id.days_applied);
    text_status = findViewById(R.id.text_status);
    leave_type_text = findViewById(R.id.leave_type_text);
    applied_leave_count = findViewById(R.id.applied_leave_count);
    text_leavedays = findViewById(R.id.text_leavedays);
    text_remarks = findViewById(R.id.text_remarks);
    aprover_remarks = findViewById(R.id.aprover_remarks);
    text_reject = findViewById(R.id.text_reject);
    text_leave_period = findViewById(R.id.text_leave_period);
    text_approve = findViewById(R.id.text_approve);
    text_stretch = findViewById(R.id.text_stretch);
    name_text = findViewById(R.id.name_text);
    date_text = findViewById(R.id.date_text);
    offin_leave_.setTypeface(sfregular);
    text_status.setTypeface(sfregular);
    leave_type_text.setTypeface(sfregular);
    applied_leave_count.setTypeface(sfregular);
    text_leavedays.setTypeface(sfregular);
    text_approve.setTypeface(sfregular);
    text_reject.setTypeface(sfregular);
    text_stretch.setTypeface(sfregular);
    name_text.setTypeface(sfbold);
    date_text.setTypeface(sfregular);
    text_remarks.setTypeface(sfbold);
    aprover_remarks.setTypeface(sfbold);
    text_leave_period.setTypeface(sfbold);
    l_period_linear = findViewById(R.id.l_period_linear);
    back_layout = findViewById(R.id.back_layout);
    switchButton_approve = findViewById(R.id.switchButton_approve);
    switchButton_reject = findViewById(R.id.switchButton_reject);
    Submit = findViewById(R.id.submit);
    txt_back_ = findViewById(R.id.txt_back_);
    txt_leave_period = findViewById(R.id.txt_leave_period);
    txt_atach_view = findViewById(R.id.txt_atach_);
    View_leave_ = findViewById(R.id.View_leave_);
    leave_status = findViewById(R.id.leave_status);
    leave_type = findViewById(R.id.leave_type);
    leave_type.setTypeface(sfregular);
    days_applied.setTypeface(sfregular);
    atach_image = findViewById(R.id.atach_);
    profile_image = findViewById(R.id.profile_image);
    description = findViewById(R.id.description_);
    remarks = findViewById(R.id.remarks);
    txt_leave_period.setTypeface(sfregular);
    description.setTypeface(sfregular);
    remarks.setTypeface(sfregular);
    View_leave_.setTypeface(sfbold);
    // Returning false lets the EditText go on handling the same touch normally after it is made
    // focusable.
    remarks.setOnTouchListener((v, event) -> {
      remarks.setFocusableInTouchMode(true);
      return false;
    });
    // Opens the pending list as a new task; this activity is not finished first.
    View_leave_.setOnClickListener(v -> {
      Intent intent=new Intent(this,Pending_Approve_Leaves.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    });

    // Loads the Flaticon font so the back text renders as a glyph.
    Typeface typeface = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
    txt_back_.setTypeface(typeface);
    // The signed-in user's id, company and auth key must be set before gettingEmployDetails runs,
    // because it compares companyId with the notification's company.
    HashMap<String, String> hashMap = new DatabaseHandler(getApplicationContext()).getempdetails();
    Log.d("empdetails", "" + hashMap);
    email = hashMap.get("empemail");
    employId = hashMap.get("empid");
    companyId = hashMap.get("cmpid");
    authKey = hashMap.get("cmpauth");

    // Starts the first load; onRestart repeats this call each time the screen comes back.
    gettingEmployDetails();

    txt_back_.setOnClickListener(v -> {
      Intent intent=new Intent(this,Pending_Approve_Leaves.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);

    });
    // The two switches behave like a radio pair. Checking approve unchecks reject, and that fires
    // the reject listener, which clears aprove_type before this branch sets it. Example: with
    // reject on, tapping approve first empties aprove_type and then sets it to "1".
    switchButton_approve.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        switchButton_reject.setChecked(false);
        aprove_type = "1";
        approveReject = "Approve";
      } else {
        // Also runs when the other switch's listener unchecks this one; that listener then sets
        // its own code right after this clear.
        aprove_type = "";
      }
    });

    switchButton_reject.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if (isChecked) {
        switchButton_approve.setChecked(false);
        aprove_type = "2";
        approveReject = "Reject";
      } else {
        aprove_type = "";
      }
    });

    // Only a non-blank aprove_type opens a confirmation dialog. "1" and "2" each get their own
    // title, and confirming either one calls subMittoserver.
    Submit.setOnClickListener(v -> {
      if (aprove_type != null && aprove_type.trim().length() != 0) {
        if (aprove_type.equals("1")) {
          new SweetAlertDialog(this, 4)
              .setTitleText(getResources().getString(R.string.pendingdilaouge))
              .setConfirmText(getResources().getString(R.string.SwitchYes))
              .setConfirmClickListener(sDialog -> {
                sDialog.dismissWithAnimation();
                subMittoserver();

              })
              .setCancelButton(R.string.SwitchNo, sDialog -> {
                sDialog.dismissWithAnimation();
                // Unless approve is locked, cancelling clears the choice and unchecks the switch,
                // so a later Submit shows the toast until a switch is chosen again.
                if (!"1".equals(showreject)) {
                  aprove_type = "";
                  switchButton_approve.setChecked(false);
                }

              })
              .show();
        } else if (aprove_type.equals("2")) {
          new SweetAlertDialog(this, 4)
              .setTitleText(getResources().getString(R.string.PendingClaimdoureject))
              .setConfirmText(getResources().getString(R.string.SwitchYes))
              .setConfirmClickListener(sweetAlertDialog -> {
                sweetAlertDialog.dismissWithAnimation();
                subMittoserver();

              })
              .setCancelButton(R.string.SwitchNo, sweetAlertDialog -> {
                // Reject has no lock, so cancelling always clears the choice and unchecks the
                // reject switch.
                sweetAlertDialog.dismissWithAnimation();
                aprove_type = "";
                switchButton_reject.setChecked(false);

              })
              .show();
        }
      } else {
        // Shown when neither switch is on.
        Toast.makeText(this, "please select approve/reject type", Toast.LENGTH_SHORT).show();
      }
    });


  }
  // language change

  public void setLocal(String lang) {
   // Replaces the whole resource configuration with a new one that carries only this locale, then
   // stores the tag under My_Lang in the settings preferences so loadLocale can apply it again.
   Locale locale = new Locale(lang);
   Locale.setDefault(locale);
   Configuration config = new Configuration();
   config.locale = locale;
   getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
   SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
   editor.putString("My_Lang", lang);
   editor.apply();
 }

 public void loadLocale(){
   SharedPreferences pref = getSharedPreferences("settings", MODE_PRIVATE);
   // Reads the stored language; calling setLocal also writes the same value back to the
   // preferences.
   String language = pref.getString("My_Lang", "");
   setLocal(language);

 }

  public void subMittoserver() {
    // Shows the overlay and animates the bar from 0 to 500 over 50000 ms with deceleration; both
    // callbacks hide the overlay again.
    progress_circle.setVisibility(View.VISIBLE);
    animation = ObjectAnimator.ofInt(progressBarmain, "progress", 0, 500);
    animation.setDuration(50000);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();

    try {
      // The body carries the approver id, company, auth key, the typed remarks, the decision code,
      // leaveID from the intent and offin_event_id. That last value is only set by a reply to
      // updatedData.
      ApproveLeaveResults approveLeaveResults = new ApproveLeaveResults(employId, companyId, authKey, remarks.getText().toString(), aprove_type, leaveID, offin_event_id);
      Call<ApproveLeaveResults> approveResultsCall = RetrofitClient
          .getInstance()
          .getMyApi()
          .getaprovestatus(approveLeaveResults);
      // The call runs asynchronously, and Retrofit on Android delivers the callbacks on the main
      // thread, so they can update views directly.
      approveResultsCall.enqueue(new Callback<ApproveLeaveResults>() {
        @Override
        public void onResponse(Call<ApproveLeaveResults> call, Response<ApproveLeaveResults> response) {
          progress_circle.setVisibility(View.GONE);
          // A reply without a body, such as one with an HTTP error status, is reported as a
          // network issue.
          if (response.body() == null) {
            Toast.makeText(DetailsOfLeave.this, "Network Issue", Toast.LENGTH_SHORT).show();
            return;
          }
          respose = response.body().getStatus();
          // Success needs both code 200 and status "success". Only then does it open the pending
          // list; otherwise the server message is shown and the user stays on this screen.
          if (response.body().getCode() == 200 && respose.equalsIgnoreCase("success")) {
            Toast.makeText(DetailsOfLeave.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
            Intent intent=new Intent(DetailsOfLeave.this,Pending_Approve_Leaves.class);
            startActivity(intent);
          } else {
            Toast.makeText(DetailsOfLeave.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
          }
        }

        @Override
        public void onFailure(Call<ApproveLeaveResults> call, Throwable t) {
          // Transport failures show the stored respose value as the toast text.
          progress_circle.setVisibility(View.GONE);
          Toast.makeText(DetailsOfLeave.this, "" + respose, Toast.LENGTH_SHORT).show();
        }
      });
    } catch (Exception ex) {
      // Catches only errors raised while building or queuing the call; errors thrown inside the
      // callbacks happen later and are not caught here.
      ex.printStackTrace();
      Toast.makeText(DetailsOfLeave.this, "Network Issue", Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Reads empid, leve_id and n_cmpid from the launching intent. Without n_cmpid the details load
   * directly. With it, they load only when it matches the signed-in company, ignoring case, and
   * otherwise a popup leads back to the list. Example: companyId "12" with n_cmpid "12" loads the
   * details; n_cmpid "7" shows the popup.
   */
  public void gettingEmployDetails() {
    try {
      Intent intent = getIntent();
      empbid = intent.getStringExtra("empid");
      leaveID = intent.getStringExtra("leve_id");
      N_comapny_id = intent.getStringExtra("n_cmpid");
      if (N_comapny_id != null) {
        if (companyId.equalsIgnoreCase(N_comapny_id)) {
          updatedData();

        } else {
          popup_dialouge();

        }
      } else {
        updatedData();
      }
    } catch (Exception ex) {
      // Any exception here, for example a null companyId from the database, is only logged and
      // leaves the screen unfilled.
      ex.printStackTrace();
    }

  }

  public void popup_dialouge() {
    // Has a confirm button only; confirming opens the pending list without finishing this
    // activity.
    new SweetAlertDialog(this, 4)
        .setTitleText(getResources().getString(R.string.notification_popup))
        .setConfirmText(getResources().getString(R.string.SwitchYes))
        .setConfirmClickListener(sDialog -> {
          sDialog.dismissWithAnimation();
          Intent intent = new Intent(DetailsOfLeave.this, Pending_Approve_Leaves.class);
          startActivity(intent);

        })

        .show();
  }

  private void updatedData() {
    // Uses the same 0 to 500 progress animation over 50000 ms as subMittoserver; the reply or the
    // failure hides the overlay.
    progress_circle.setVisibility(View.VISIBLE);
    animation = ObjectAnimator.ofInt(progressBarmain, "progress", 0, 500);
    animation.setDuration(50000);
    animation.setInterpolator(new DecelerateInterpolator());
    animation.start();
    try {
      // Pairs the requesting employee empbid from the intent with the signed-in approver employId
      // and the leave id.
      Update_Notification_Response update_notification_response = new Update_Notification_Response(empbid, companyId, authKey, leaveID, employId);
      Call<Update_Notification_Response> update_response_call = RetrofitClient
          .getInstance()
          .getMyApi()
          .notification_update(update_notification_response);

      update_response_call.enqueue(new Callback<Update_Notification_Response>() {
        @Override
        public void onResponse(Call<Update_Notification_Response> call, Response<Update_Notification_Response> response) {
          progress_circle.setVisibility(View.GONE);
          // A full reply needs a body, code 200 and status "success"; anything else goes to the
          // deleted-leave branch below.
          if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
            ArrayList<Notification_update_Datum> data = (ArrayList<Notification_update_Datum>) response.body().getData();
            if (data.size() > 0) {
              // Every list item rewrites the same views and fields, so when there are several
              // items the last one decides what is shown.
              for (int i = 0; i < data.size(); i++) {
                showreject = data.get(i).getShowReject();
                String from_date = data.get(i).getFromDate();
                String to_date = data.get(i).getToDate();
                String empName = data.get(i).getEmpName();
                name_text.setText(empName);
                leavestatus = data.get(i).getStatus();
                // Status "1", "2" or "3" means the leave is no longer pending: the activity
                // finishes and the list opens, but the rest of this loop body still runs.
                if (leavestatus.equals("1")) {
                  Toast.makeText(DetailsOfLeave.this, "There is no leave to approve. Leave may be Approved.", Toast.LENGTH_SHORT).show();
                  finish();
                  Intent intent=new Intent(DetailsOfLeave.this,Pending_Approve_Leaves.class);
                  startActivity(intent);
                }
                if (leavestatus.equals("2")) {
                  Toast.makeText(DetailsOfLeave.this, "There is no leave to approve. Leave may be Rejected.", Toast.LENGTH_SHORT).show();
                  finish();
                  Intent intent=new Intent(DetailsOfLeave.this,Pending_Approve_Leaves.class);
                  startActivity(intent);
                }
                if (leavestatus.equals("3")) {
                  Toast.makeText(DetailsOfLeave.this, "There is no leave to approve. Leave may be removed.", Toast.LENGTH_SHORT).show();
                  finish();
                  Intent intent=new Intent(DetailsOfLeave.this,Pending_Approve_Leaves.class);
                  startActivity(intent);
                }
                offin_event_id = data.get(i).getOffinlieuId();
                String offin_listName = data.get(i).getEventname();
                offin_leave_.setText(offin_listName);
                // Get attached file
                laveurl = data.get(i).getDocument();
                File laveurl_=new File(laveurl);
                second=String.valueOf(laveurl_.getName());

                // The offinlieu row is hidden for an empty id or "0"; otherwise it stays as laid
                // out and shows the event name.
                if (offin_event_id.equalsIgnoreCase("") || offin_event_id.equalsIgnoreCase("0")) {
                  offin_linear.setVisibility(View.GONE);
                }
                String type_leave = data.get(i).getLeaveTypeId();
                leave_type.setText(type_leave);
                String streth = data.get(i).getStretch();
                // The stretch row is shown only for Maternity and is hidden again when stretch is
                // "100"; otherwise a stretch of "12" reads "12 weeks".
                if (type_leave.equalsIgnoreCase("Maternity")) {
                  stretch_linear.setVisibility(View.VISIBLE);
                  if (streth.equalsIgnoreCase("100")) {
                    stretch_linear.setVisibility(View.GONE);
                  } else {
                    stretch_leave.setText(streth + " weeks");
                  }
                }
                String date1=from_date;
                String date2=to_date;
                // SimpleDateFormat is built per item and uses the default locale; parse reads
                // year/month/day, and format writes day/month/year.
                SimpleDateFormat formater=new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat formater2=new SimpleDateFormat("dd/MM/yyyy");

                try {
                  ds2 = formater2.format(formater.parse(date1));
                  formatetodate = formater2.format(formater.parse(date2));
                } catch (ParseException e) {
                  e.printStackTrace();
                }

                date_text.setText(ds2+" - "+formatetodate);

                applied_type = data.get(i).getAppliedType();
                applied_hours = data.get(i).getAppliedHours();
                applied_minutes = data.get(i).getAppliedMinutes();
                Day = data.get(i).getIsHalfday();
                day_maridian = data.get(i).getDayMeridian();

                // Applied type "0" keeps the date range. "1" shows hours and "2" shows minutes,
                // each with only the start date and the leave period rows hidden, and both set Day
                // to null.
                if (applied_type.equalsIgnoreCase("0")) {
                  date_text.setText(ds2+" - "+formatetodate);
                }
                if (applied_type.equalsIgnoreCase("1")) {
                  applied_leave_count.setText(getResources().getString(R.string.detailsleaves_hours));
                  days_applied.setText(applied_hours);
                  text_leave_period.setVisibility(View.GONE);
                  l_period_linear.setVisibility(View.GONE);
                  date_text.setText(ds2);
                  Day = null;
                }
                if (applied_type.equalsIgnoreCase("2")) {
                  applied_leave_count.setText(getResources().getString(R.string.detailsleaves_minutes));
                  days_applied.setText(applied_minutes);
                  text_leave_period.setVisibility(View.GONE);
                  l_period_linear.setVisibility(View.GONE);
                  date_text.setText(ds2);
                  Day = null;
                }

                // Remarks that arrive as the literal text "null" are shown as empty.
                if (data.get(i).getRemarks().equals("null")) {
                  description.setText("");
                } else {
                  description.setText(data.get(i).getRemarks());
                }
                // "Full Day" is shown as it is. Any other label gets five spaces and the meridian
                // suffix appended; for example, a label with meridian "2" shows the label followed
                // by "     PM". Both cases show the number of days applied.
                if (Day != null) {
                  if (Day.equalsIgnoreCase("Full Day")) {
                    txt_leave_period.setText(Day);
                    days_applied.setText(data.get(i).getNoOfDaysApplied());
                  } else {
                    if (day_maridian.equalsIgnoreCase("1")) {
                      value = "AM";
                    } else if (day_maridian.equalsIgnoreCase("2")) {
                      value = "PM";
                    }
                    txt_leave_period.setText(Day+"     "+ value);
                    days_applied.setText(data.get(i).getNoOfDaysApplied());
                  }
                } else {
                  txt_leave_period.setText("No Leave Period Selected");
                }

                // Only "0", "1" and "2" set a status text; any other value leaves the view as it
                // was.
                if (leavestatus.equals("0")) {
                  leave_status.setText(getResources().getString(R.string.pendingPending));
                } else if (leavestatus.equals("1")) {
                  leave_status.setText(getResources().getString(R.string.pendingApproved));
                } else if (leavestatus.equals("2")) {
                  leave_status.setText(getResources().getString(R.string.pendingRejected));
                }
                // Employ Details

                photo = data.get(i).getPhoto();
                // Loads a non-empty photo URL through Picasso, resized to 100x100, with the
                // default drawable as placeholder and error image; without a URL it shows that
                // drawable directly.
                if (photo != null && !photo.equalsIgnoreCase("")) {
                  Picasso.with(DetailsOfLeave.this).load(photo)
                      .placeholder(R.drawable.quick1)
                      .error(R.drawable.quick1)
                      .resize(100, 100)
                      .into(profile_image);

                } else {
                  Picasso.with(DetailsOfLeave.this).load(R.drawable.quick1)
                      .placeholder(R.drawable.quick1)
                      .error(R.drawable.quick1)
                      .resize(100, 100)
                      .into(profile_image);
                }

                // Reject not allowed: approve is preselected and locked
                if (showreject.equalsIgnoreCase("1")) {
                  // Checking the switch fires the approve listener, which sets aprove_type to "1"
                  // with no tap; setClickable(false) then stops the user from turning it off.
                  switchButton_approve.setChecked(true);
                  switchButton_approve.setClickable(false);
                  reject_linear.setVisibility(View.GONE);
                }
              }
            } else {
              // An empty data list shows the server's message and leaves the screen unfilled.
              Toast.makeText(DetailsOfLeave.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
            }
          } else {
            // Any reply with no body, a code other than 200 or a status other than "success" is
            // treated as a deleted leave and leads back to the list.
            Toast.makeText(DetailsOfLeave.this, "Leave was Deleted", Toast.LENGTH_SHORT).show();
            finish();
            Intent intent=new Intent(DetailsOfLeave.this,Pending_Approve_Leaves.class);
            startActivity(intent);
          }
          // Attachment viewer
          if (!laveurl.equals("")) {
            // Runs after both branches, so laveurl may still hold the path from an earlier load.
            // The icon and the text both open Announcement_attach and pass the path in the
            // "anouncement" extra.
            Log.d("laveurl", laveurl);
            atach_image.setVisibility(View.VISIBLE);
            txt_atach_view.setVisibility(View.VISIBLE);

            atach_image.setOnClickListener((new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent(DetailsOfLeave.this, Announcement_attach.class);
                intent.putExtra("anouncement", laveurl);
                startActivity(intent);
              }
            }));
            txt_atach_view.setOnClickListener((new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                Intent intent = new Intent(DetailsOfLeave.this, Announcement_attach.class);
                intent.putExtra("anouncement", laveurl);
                startActivity(intent);
              }
            }));

          }
        }
        @Override
        public void onFailure(Call<Update_Notification_Response> call, Throwable t) {
          // On a transport failure the overlay is hidden and the fields keep whatever the last
          // load set.
          progress_circle.setVisibility(View.GONE);
          Toast.makeText(DetailsOfLeave.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
      });
    } catch (Exception ex) {
      ex.printStackTrace();
      // Hides the overlay here because no callback will run if building or queuing the call
      // failed.
      progress_circle.setVisibility(View.GONE);
      Toast.makeText(DetailsOfLeave.this, "Network Issue", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onRestart() {
    // Reloads the details whenever the activity returns from the stopped state, so a leave that
    // was decided elsewhere sends the user back to the list.
    super.onRestart();
    gettingEmployDetails();
  }

  /**
   * Keeps every link inside the WebView by loading it there and returning true. Page start shows
   * progressBar, and page finish hides it and reveals the close icon and the WebView.
   */
  public class WebViewClient extends android.webkit.WebViewClient {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      progressBar.setVisibility(View.VISIBLE);
      super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      progressBar.setVisibility(View.VISIBLE);
      view.loadUrl(url);
      return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      progressBar.setVisibility(View.GONE);
      cross_leavedetails.setVisibility(View.VISIBLE);
      web_view_leavedetails.setVisibility(View.VISIBLE);
    }
  }

}
