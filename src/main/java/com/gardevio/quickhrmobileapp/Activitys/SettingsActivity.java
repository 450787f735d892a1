/*
 * Shows the profile of the employee whose details are in the local database, and lets them change
 * their account password and a PIN kept on the device. onCreate applies the saved language and
 * reads email, employee id, company id and auth key from the local database into fields. It then
 * calls empDetails, whose Retrofit callback fills the name, phone, designation and photo views;
 * the password request in allInformation sends those same fields. The password path goes from a
 * Yes/No prompt to a custom dialog that checks the input and then posts to the server. The PIN
 * path makes no network call: it compares against prefe_pin, loaded in onCreate from the "SETPIN"
 * preferences, and writes the new value back there.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeJobInfo;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Change_password_Results;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields are shared between onCreate, the dialog listeners and the asynchronous Retrofit
 * callbacks, so values set in one place are read later in another.
 */
public class SettingsActivity extends AppCompatActivity {


    TextView _settings;
    Typeface typeface;
    Typeface Bold;

    /**
     * Holds the PIN dialog built in pinchange. The cancel and submit listeners from initchangePin
     * dismiss it through this field; that works because they can only fire after pinchange has
     * assigned and shown it.
     */
    AlertDialog alertDialog;
    /**
     * Inflated anew by initchangePin for every PIN dialog, and handed to the builder right after
     * in pinchange.
     */
    private View popupcheckbox = null;
    String Password;
    TextView text_ph, text_password;
    String email, employId;

    TextView firstName, groupName, phoneNumber, password, pinchange;
    String employ_Details,employ_profile_pic, companyId, authKey, employCode, employPassword;
    ArrayList<Emp_Details_Datum> dataemp;
    ArrayList<Details_EmployeeJobInfo> jobInfo;
    ProgressBar progressBar;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    ImageView imageView;


    /**
     * Filled from the password dialog just before the change request. message keeps the text of
     * the last response and is also appended to the toast when building the request throws.
     */
    String old_pass, pass, password1, refreshedToken, errorstatus, message;
    LinearLayout linear_head;
    TextView txt_back_;

    /**
     * Sent as the os value in the employee details request.
     */
    String os = "android";

    /**
     * Request code used by getPermissions and matched in onRequestPermissionsResult.
     */
    public static final int MY_REQUEST_PERMISSIONS = 123;
    String ipType;
    /**
     * The current PIN, read from the "SETPIN" preferences under "confirmpin". An empty value means
     * no PIN is set, and the change dialog is then not offered. It is updated in place after a
     * successful change, so later checks use the new PIN without reading the preferences again.
     */
    String prefe_pin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingsactivity);


        getSupportActionBar().hide();
        // Applies the language saved in the "settings" preferences to the base context's
        // resources; see setLocal.
        loadLocale();
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        Bold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");

        //progress
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);

        //back
        linear_head = (LinearLayout) findViewById(R.id.linear_head);

        //image
        imageView = (ImageView) findViewById(R.id.sever_image_view);

        //text views
        phoneNumber = (TextView) findViewById(R.id.phoneNumber);
        text_ph = (TextView) findViewById(R.id.text_ph);
        text_password = (TextView) findViewById(R.id.text_password);
        pinchange = (TextView) findViewById(R.id.pinchange);




        password = (TextView) findViewById(R.id.changePassword);
        groupName = (TextView) findViewById(R.id.groupName);
        firstName = (TextView) findViewById(R.id.firstName);

        txt_back_ = (TextView) findViewById(R.id.txt_back_);
        _settings = (TextView) findViewById(R.id._settings);


        firstName.setTypeface(Bold);
        phoneNumber.setTypeface(typeface);
        groupName.setTypeface(typeface);
        _settings.setTypeface(Bold);
        text_password.setTypeface(Bold);

        text_ph.setTypeface(Bold);
        // The back label is drawn with an icon font loaded from assets, not with an image.
        Typeface FIconTypeface = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        txt_back_.setTypeface(FIconTypeface);


        // Employee email, id, company id and auth key come from the local database. empDetails and
        // the password change request both send them, so they must be read before empDetails runs.
        // A missing key gives null from the map, and that null is passed on as it is.
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        HashMap<String, String> data = databaseHandler.getempdetails();
        Log.d("empdetails", String.valueOf(data + ""));

        email = data.get("empemail");
        employId = data.get("empid");
        companyId = data.get("cmpid");
        authKey = data.get("cmpauth");


        //back click
        linear_head.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Returns to MainActivity with the extra add=settings.
                        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above a MainActivity that
                        // is already in the task, this one included.
                        Intent intentMain = new Intent(SettingsActivity.this, MainActivity.class);
                        intentMain.putExtra("add", "settings");
                        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intentMain);
                    }
                });


        // Only starts the asynchronous details request. The views are filled later, in its
        // callback.
        empDetails();

        getPermissions();
        //Set pin password
        SharedPreferences preferencesSetPin = getSharedPreferences("SETPIN", 0);

        // Shows the saved PIN in the pinchange view only when one exists; otherwise the view keeps
        // the text from its layout.
        prefe_pin = preferencesSetPin.getString("confirmpin", "");
        if (!prefe_pin.equalsIgnoreCase("")){
            pinchange.setText(prefe_pin);

        }




        // Asks for confirmation first. The change-password dialog opens only on Yes and only when
        // DateFormat.networkCondition returns true. An exception thrown by that check is reported
        // the same way as having no network.
        password.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new SweetAlertDialog(SettingsActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("")
                                .setContentText(getResources().getString(R.string.ChangePassword))
                                .setConfirmText(getResources().getString(R.string.SwitchYes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        try {
                                            if (DateFormat.networkCondition(SettingsActivity.this)) {
                                                allInformation();
                                            } else {
                                                Toast.makeText(SettingsActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            Toast.makeText(SettingsActivity.this, "Network Not Available", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .show();


                    }
                });


        // Read synchronously, so this holds the view's text at this moment.
        SettingsActivity.this.Password = password.getText().toString();


        // Changing the PIN needs an existing PIN. With none saved, only a toast asks the user to
        // set one.
        pinchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prefe_pin.equalsIgnoreCase("")){
                    pinchange();

                }else {
                    Toast.makeText(SettingsActivity.this,"Set Payslip Password",Toast.LENGTH_SHORT).show();
                }

            }
        });



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar is hidden in onCreate, but the home item is still handled here by
        // finishing the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    //Localization

    public void setLocal(String langCode) {

        // Sets the JVM default locale and overrides the base context's resource configuration. It
        // then saves the code so loadLocale can apply it again next time. loadLocale passes ""
        // when no language has been saved, and that value is applied and saved in the same way.
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        //save data
        SharedPreferences.Editor editor = getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", langCode);
        editor.apply();


    }

    public void loadLocale(){

        SharedPreferences prefs = getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);

    }

    /**
     * Builds a new change-password dialog on each call. It shows the old-password field, hides the
     * security-code views, and wires the cancel and confirm buttons.
     */
    private void allInformation() {
        try {

            final Dialog alterDialog = new Dialog(this);

            alterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alterDialog.setContentView(R.layout.change_password);

            final EditText enter_password = (EditText) alterDialog.findViewById(R.id.enter_password);
            final EditText reenter_password = (EditText) alterDialog.findViewById(R.id.reenter_password);
            final EditText security_code = (EditText) alterDialog.findViewById(R.id.security_code);


            Button confirm_password = (Button) alterDialog.findViewById(R.id.confirm_password);
            Button cancel_password = (Button) alterDialog.findViewById(R.id.cancel_password);

            final EditText old_password = (EditText) alterDialog.findViewById(R.id.old_password);
            TextView text_password = (TextView) alterDialog.findViewById(R.id.text_password);


            TextView text_code = (TextView) alterDialog.findViewById(R.id.text_code);
            TextView note_code = (TextView) alterDialog.findViewById(R.id.note_code);




            text_password.setVisibility(View.VISIBLE);
            old_password.setVisibility(View.VISIBLE);
            security_code.setVisibility(View.GONE);
            text_code.setVisibility(View.GONE);
            note_code.setVisibility(View.GONE);


            cancel_password.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alterDialog.dismiss();
                }

            });
            confirm_password.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    try{
                        // A field counts as blank when it is empty after trimming, so "   " is
                        // treated as unfilled. Only the trimmed length is checked here; the values
                        // sent later are not trimmed.
                        if (enter_password.getText() == null || enter_password.getText().toString().trim().length() == 0
                                || reenter_password.getText() == null || reenter_password.getText().toString().trim().length() == 0
                               || old_password.getText() == null || old_password.getText().toString().trim().length() == 0) {
                            Toast.makeText(SettingsActivity.this, "Please fill every field", Toast.LENGTH_SHORT).show();
                        } else {

                            // Only the first entry is checked against isValidPassword. The
                            // equality check that follows makes sure the second entry is the same.
                            if (!isValidPassword(enter_password.getText().toString()) ) {
                                Toast.makeText(SettingsActivity.this, "Not Valid\nPassword should minimum 6 characters with 1 caps, 1 small, 1 alpha numeric, and 1 number", Toast.LENGTH_LONG).show();

                            } else if (enter_password.getText().toString().equals(reenter_password.getText().toString())) {
                                progress_circle.setVisibility(View.VISIBLE);

                                // Animates the bar from 0 to 500 over 50 seconds with
                                // deceleration. The animation is not tied to the request; the
                                // callbacks end the wait by hiding progress_circle.
                                animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
                                animation.setDuration(50000);
                                animation.setInterpolator(new DecelerateInterpolator());
                                animation.start();


                                old_pass = old_password.getText().toString();
                                // The re-entered value is sent as the new password. Because of the
                                // equality check above, it is the same as password1.
                                pass = reenter_password.getText().toString();
                                password1 = enter_password.getText().toString();
                                try {
                                    Change_password_Results empDetails_request = new Change_password_Results(companyId, employId, authKey, email, pass, old_pass);

                                    retrofit2.Call<Change_password_Results> call1 = RetrofitClient
                                            .getInstance().getMyApi().getchangepassword(empDetails_request);
                                    // Runs the request in the background. The dialog stays open,
                                    // with progress shown, until a callback runs.
                                    call1.enqueue(new Callback<Change_password_Results>() {
                                        @Override
                                        public void onResponse(retrofit2.Call<Change_password_Results> call, Response<Change_password_Results> response) {
                                            try {

                                                progress_circle.setVisibility(View.GONE);

                                                // Success needs both code 200 and status "success".
                                                // In either case the server's message is shown and
                                                // the dialog is closed. A null body throws here and
                                                // is caught: "Network Issue" is shown and the dialog
                                                // stays open.
                                                errorstatus = response.body().getStatus();
                                                message = response.body().getMessage();
                                                if (response.body().getCode() == 200 && errorstatus.equalsIgnoreCase("success")) {

                                                    Toast.makeText(SettingsActivity.this, "" + message, Toast.LENGTH_SHORT).show();

                                                    alterDialog.dismiss();

                                                } else {
                                                    Toast.makeText(SettingsActivity.this, "" + message, Toast.LENGTH_SHORT).show();

                                                    alterDialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                                            }

                                        }

                                        @Override
                                        public void onFailure(retrofit2.Call<Change_password_Results> call, Throwable t) {
                                            // On a transport failure only the progress is hidden,
                                            // so the dialog stays open and the user can confirm
                                            // again.
                                            progress_circle.setVisibility(View.GONE);
                                            Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                                        }
                                    });

                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    progress_circle.setVisibility(View.GONE);
                                    // At this point message still holds the previous response's
                                    // text, or null if no response has arrived yet; string
                                    // concatenation prints null as "null".
                                    Toast.makeText(SettingsActivity.this, "Network Issue" + message, Toast.LENGTH_SHORT).show();

                                }

                            } else {
                                Toast.makeText(SettingsActivity.this, "Password mismatch error", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }catch (Exception e){
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    }


                }
            });


            // Listeners are attached before showing, so both buttons work from the moment the
            // dialog appears.
            alterDialog.show(); //initialize popup

        } catch (Exception exception) {
            progress_circle.setVisibility(View.GONE);
            exception.printStackTrace();
            Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }


    }


    //get permissions
    void getPermissions() {
        // The request is made only when all six checked permissions are denied; if any one of them
        // is granted, nothing is requested. The requested list also includes wifi and network
        // state, which are not checked.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_WIFI_STATE,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE
            };
            ActivityCompat.requestPermissions(this,
                    permissions,
                    MY_REQUEST_PERMISSIONS);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_REQUEST_PERMISSIONS:
                // Only the first result is looked at. When it is granted, getPermissions runs
                // again, and it requests again only if all six checks still fail.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    getPermissions();
                }
        }
    }


    /**
     * Accepts any characters with a length from 4 to 6 inclusive. For example, "123" fails, "1234"
     * and "123456" pass, and "1234567" fails. A null token throws.
     */
    public static boolean pinValidation(String token) {

        boolean flag = true;
        if (token.length() >= 4 && token.length() <= 6) {
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }



    public static boolean isValidPassword(String password) {

        // The lookaheads require at least one digit, one uppercase letter and one of @#$%^&+=!,
        // with no whitespace anywhere. .{6,} then needs six or more characters. For example,
        // "Abcde1!" matches, and "abcde1!" fails because it has no uppercase letter.
        String pattern = "^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#$%^&+=!])(?=\\S+$).{6,}$";

        return Pattern.compile(pattern).matcher(password).matches();

    }

    @Override
    public void onBackPressed()
    {
        // The super call finishes this activity. MainActivity is then started with the same extra
        // and flag as the back header uses.
        super.onBackPressed();

        Intent intentMain = new Intent(SettingsActivity.this, MainActivity.class);
        intentMain.putExtra("add", "settings");
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentMain);




    }

    private void pinchange(){

        // Each call inflates a fresh view through initchangePin before setView, so no dialog gets
        // the view of an earlier one. A touch outside does not close the dialog, but because it is
        // cancelable the back key does. The transparent window background lets the layout's own
        // background show.
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setCancelable(true);
        initchangePin();
        builder.setView(popupcheckbox);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.show();

    }

    private void initchangePin(){
        // Inflated with no parent. The view is attached only when pinchange passes it to the
        // dialog builder.
        popupcheckbox = LayoutInflater.from(this).inflate(R.layout.popup_changepin, null);
        final EditText current_pin = (EditText)popupcheckbox.findViewById(R.id.current_pin);
        final EditText  change_newpin = (EditText)popupcheckbox.findViewById(R.id.change_newpin);
        final EditText confirm_pin = (EditText)popupcheckbox.findViewById(R.id.confirm_pin);

        TextView   setpin_cancel = (TextView) popupcheckbox.findViewById(R.id.setpin_cancel);
        TextView setpin_submit = (TextView)popupcheckbox.findViewById(R.id.setpin_submit);

        setpin_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        setpin_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String current_pin1 =current_pin.getText().toString();
                String change_newpin1 =change_newpin.getText().toString();
                String confirm_pin1 =confirm_pin.getText().toString();



                // The checks run in order and stop at the first failure: a non-empty field outside
                // 4–6 characters, an empty current PIN, a current PIN different from the saved one
                // (ignoring case), an empty new PIN, then an empty confirmation. For example, a
                // current PIN of "12" gets the length message before any match check.
                if (!current_pin.getText().toString().equalsIgnoreCase("") && !SettingsActivity.pinValidation(current_pin.getText().toString())){
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.min4andmax6), Toast.LENGTH_SHORT).show();
                }else if (!change_newpin.getText().toString().equalsIgnoreCase("") && !SettingsActivity.pinValidation(change_newpin.getText().toString())){
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.min4andmax6), Toast.LENGTH_SHORT).show();
                }else if (!confirm_pin.getText().toString().equalsIgnoreCase("") && !SettingsActivity.pinValidation(confirm_pin.getText().toString())){
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.min4andmax6), Toast.LENGTH_SHORT).show();
                }else if (current_pin.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.currentpinsetting), Toast.LENGTH_SHORT).show();

                } else if (!current_pin1.equalsIgnoreCase(prefe_pin)){
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.currentpinnotmatched), Toast.LENGTH_SHORT).show();

                }  else if (change_newpin.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.enternewpin), Toast.LENGTH_SHORT).show();

                } else if (confirm_pin.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(SettingsActivity.this, getResources().getString(R.string.cofirmationpin), Toast.LENGTH_SHORT).show();

                } else {

                    if (current_pin1.equalsIgnoreCase(prefe_pin)) {

                        // The new PIN and its confirmation must match, ignoring case. On a match,
                        // both values are saved, prefe_pin and the label are updated, and the
                        // dialog closes. Otherwise the dialog stays open with a mismatch message.
                        if (change_newpin1.equalsIgnoreCase(confirm_pin1)) {

                            Toast.makeText(SettingsActivity.this, getResources().getString(R.string.pinupdatedsuccess), Toast.LENGTH_SHORT).show();

                            SharedPreferences preferences = getSharedPreferences("SETPIN", 0);

                            SharedPreferences.Editor editor = preferences.edit();

                            // Both "newpin" and "confirmpin" are written, but onCreate reads only
                            // "confirmpin" back.
                            editor.putString("newpin", change_newpin.getText().toString());
                            editor.putString("confirmpin", confirm_pin.getText().toString());

                            editor.apply();
                            editor.commit();
                            // Keeps the in-memory PIN in step with the preferences, so the next
                            // dialog compares against the new value.
                            prefe_pin = confirm_pin1;
                            pinchange.setText(prefe_pin);


                            alertDialog.dismiss();

                        } else {

                            Toast.makeText(SettingsActivity.this, getResources().getString(R.string.notmatchpin), Toast.LENGTH_SHORT).show();

                        }


                    } else {

                        Toast.makeText(SettingsActivity.this, getResources().getString(R.string.currentpinnotmatched), Toast.LENGTH_SHORT).show();


                    }

                }


            }
        });

    }

    /**
     * Gets the Firebase token, shows progress, and posts email, auth key, company id, os and
     * token. On success each data entry sets the photo URL, phone and name, and the designation
     * comes from its job info entries.
     */
    private void empDetails() {
        //Get Firebase Token
        refreshedToken = FirebaseInstanceId.getInstance().getToken();
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        // Same progress animation as the password request, but over 5 seconds.
        animation.setDuration(5000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();



        try {
            Emp_Details_Response empDetails_request = new Emp_Details_Response(email, authKey, companyId, os, refreshedToken);

            retrofit2.Call<Emp_Details_Response> call1 = RetrofitClient
                    .getInstance().getMyApi().getEmpDetails2(empDetails_request);
            call1.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(retrofit2.Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    try {

                        progress_circle.setVisibility(View.GONE);

                        // A null body (an error status) is told to the user as a network issue.
                        if (response.body() == null) {
                            Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The views are filled only when the code is 200 and the status is
                        // "success"; otherwise the server's message is shown.
                        int emp_code = response.body().getCode();
                        String emp_data_success = response.body().getStatus();

                        if (emp_code == 200 && emp_data_success.equalsIgnoreCase("success")) {

                            dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();

                            // When there are several entries, each one overwrites the same views,
                            // so the last entry is what stays on screen.
                            for (Emp_Details_Datum empDetails_datum : dataemp) {

                                employ_profile_pic = empDetails_datum.getCompanyDetails().getProfilePic();
                                phoneNumber.setText(String.valueOf(empDetails_datum.getEmployeeDetails().getMobile()));
                                firstName.setText(String.valueOf(empDetails_datum.getEmployeeDetails().getEmpName()));

                                // A null mobile value prints as "null" through String.valueOf, so
                                // that text is cleared. The same is done for groupName below.
                                if (phoneNumber.getText().toString().trim().equalsIgnoreCase("null")) {
                                    phoneNumber.setText("");
                                }
                                jobInfo = (ArrayList<Details_EmployeeJobInfo>) empDetails_datum.getEmployeeJobInfo();

                                // Each job info entry overwrites groupName, so the last
                                // designation id is shown. An empty list leaves the text from the
                                // layout.
                                for (Details_EmployeeJobInfo empJob_info : jobInfo) {

                                    groupName.setText(String.valueOf(empJob_info.getDesignationId()));

                                }

                                if (groupName.getText().toString().trim().equalsIgnoreCase("null")) {
                                    groupName.setText("");
                                }

                                // Loads the profile picture into imageView, resized to 100×100.
                                // quick1 is shown while it loads and if loading fails.
                                Picasso.with(getApplicationContext())
                                        .load(employ_profile_pic)
                                        .placeholder(R.drawable.quick1)
                                        .error(R.drawable.quick1)
                                        .resize(100, 100).into(imageView);

                            }

                        } else {
                            Toast.makeText(SettingsActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {

                        // Errors while reading the response are only logged, with the progress
                        // hidden; the user sees no message.
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());

                    }

                }

                @Override
                public void onFailure(retrofit2.Call<Emp_Details_Response> call, Throwable t) {

                    // Shown on transport failure, not on server errors.
                    progress_circle.setVisibility(View.GONE);
                    Log.d("Error_issue", "" + t);
                    Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();

                }
            });


        } catch (Exception e) {
            // Covers failures while building or enqueuing the request, before any callback can
            // run.
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(SettingsActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();


        }
    }

}
