/*
 * Lets an employee fill in and submit an incident report, with an optional image or document
 * attached, as a multipart upload to the server. On creation it applies the saved language and
 * reads the employee, company and auth values from the local DatabaseHandler. It then starts two
 * asynchronous calls: one fills the name, designation and logo header, and one fills the
 * incident-type spinner. Picking a file or taking a photo goes through onActivityResult, which
 * checks the file and stores its path in selectedFilePath. submit() reads every field at click
 * time, blocks touches with disbleWindow, sends the form and re-enables touch in each callback
 * path.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Details_CompanyDetails;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeJobInfo;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeSalInfo;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Models.Incident_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Nature_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Incident_Natureof_Type;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds all form state in fields, so values set by callbacks (type_id from the spinner,
 * selectedFilePath from onActivityResult, emp_supid from the details call) are whatever was last
 * written when submit() reads them.
 */
public class Incident extends AppCompatActivity {
    TextView back, txt_description, txt_whendidhappen, text_location, txt_Wheredid, txt_whowasinvol, text_time, txt_time, txt_howdid, txt_whydid, txt_isthere, txt_Particular, img_from_cal, txt_refno, txt_whathapn, txt_nature_type;
    TextView from_date, time, text_incidemnt, text_name, name, text_designation, designation, document_txt;
    EditText ed_reference, particular, what_description, edit_radio, edit_whydid, ed_loction, edit_howdid, person_edit_text;
    Button submit;
    Typeface fontAwesomeFont, fonticon, typefaceregular, typefacebold;
    CircleImageView logo_circle;
    Spinner nature_sp;
    private RadioGroup radiobutton;
    private RadioButton radioSexButton;
    LinearLayout Particular_linear, linear_;
    ScrollView scroll_incident;
    String os = "android";
    /**
     * typesarray and typesarray_id are parallel lists: index i of the names list is spinner
     * position i, and the same index in the ids list gives the id that is sent.
     */
    ArrayList<String> typesarray = new ArrayList<>();
    ArrayList<String> typesarray_id = new ArrayList<>();
    /**
     * Both start empty and are only replaced when the spinner reports a selection, so a submit
     * before the type list loads sends an empty type id.
     */
    String type_name = "", type_id = "";
    /**
     * email, employId, companyId and authKey come from the local database in onCreate; the other
     * strings are copied from the form inside submit() or filled by the employee details response.
     */
    String email, logo, employId, reference, date, timer, Particular, loction, howincident, whydid, description, companyId, employCode, employPassword, refresh_token, authKey, radio_description, employeeName, employ_Details, empDesignation = "", emp_supid = "";
    /**
     * selectedFilePath holds the attachment path; the empty string marks "no attachment", which
     * submit() checks before adding the file body.
     */
    String errormsg, person, selectedFilePath = "";
    /**
     * Request code for the file chooser; onActivityResult tells it apart from RC_TAKE_PHOTO, so
     * the two values must stay different.
     */
    private static final int PICK_FILE_REQUEST = 200;
    ProgressBar progressBar;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    /**
     * radio_value is sent as "1" when the checked radio button's text is "yes" (any case) and "0"
     * otherwise.
     */
    String radio_value, Responsemesg;
    ArrayList<Emp_Details_Datum> dataemp;
    ImageView document_upload;
    ArrayList<Incident_Natureof_Type> incident_natureof_types;
    ArrayList<String> personsarray = new ArrayList<>();
    int responsecode;
    JSONArray jsonarray = null;
    /**
     * The dialog handlers compare the tapped entry's text with these exact strings, so changing a
     * label here without changing those comparisons leaves the choice doing nothing.
     */
    final CharSequence[] items_one = {"Choose from Gallery", "Take Photo"};
    final int RC_TAKE_PHOTO = 1;
    /**
     * mPhotoFile is the file handed to the camera app and photoUri the URI it writes to;
     * onActivityResult reads both when the camera returns.
     */
    File mPhotoFile = null;
    Uri photoUri;
    /**
     * Sent to MainActivity as the "add" extra after a successful submit.
     */
    String subclass = "incident";
    public int numberOfLines;
    /**
     * Seed values for the date picker, taken from the current date label or from today.
     */
    private int mYear, mMonth, mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before setContentView so the layout is inflated with the
        // chosen locale's resources.
        loadLocale();
        setContentView(R.layout.activity_incident);
        getSupportActionBar().hide();
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);
        typefaceregular = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Regular.otf");
        typefacebold = Typeface.createFromAsset(getAssets(), "fonts/SF-UI-Display-Bold.otf");
        back = (TextView) findViewById(R.id.back);
        txt_description = (TextView) findViewById(R.id.txt_description);
        txt_whendidhappen = (TextView) findViewById(R.id.txt_whendidhappen);
        text_location = (TextView) findViewById(R.id.text_location);
        txt_Wheredid = (TextView) findViewById(R.id.txt_Wheredid);
        txt_whowasinvol = (TextView) findViewById(R.id.txt_whowasinvol);
        text_time = (TextView) findViewById(R.id.text_time);
        txt_howdid = (TextView) findViewById(R.id.txt_howdid);
        txt_whydid = (TextView) findViewById(R.id.txt_whydid);
        txt_isthere = (TextView) findViewById(R.id.txt_isthere);
        txt_Particular = (TextView) findViewById(R.id.txt_Particular);
        txt_refno = (TextView) findViewById(R.id.txt_refno);
        txt_whathapn = (TextView) findViewById(R.id.txt_whathapn);
        txt_nature_type = (TextView) findViewById(R.id.txt_nature_type);
        txt_time = (TextView) findViewById(R.id.txt_time);
        from_date = (TextView) findViewById(R.id.from_date);
        time = (TextView) findViewById(R.id.time);
        text_incidemnt = (TextView) findViewById(R.id.text_incidemnt);
        text_name = (TextView) findViewById(R.id.text_name);
        name = (TextView) findViewById(R.id.name);
        text_designation = (TextView) findViewById(R.id.text_designation);
        designation = (TextView) findViewById(R.id.designation);
        document_txt = (TextView) findViewById(R.id.document_txt);
        logo_circle = (CircleImageView) findViewById(R.id.logo_circle);
        nature_sp = (Spinner) findViewById(R.id.nature_sp);
        fonticon = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        ed_reference = (EditText) findViewById(R.id.reference);
        particular = (EditText) findViewById(R.id.Particular);
        what_description = (EditText) findViewById(R.id.description);

        edit_radio = (EditText) findViewById(R.id.edit_radio);
        edit_whydid = (EditText) findViewById(R.id.edit_whydid);
        ed_loction = (EditText) findViewById(R.id.loction);
        edit_howdid = (EditText) findViewById(R.id.edit_howdid);
        person_edit_text = (EditText) findViewById(R.id.person_edit_text);
        radiobutton = (RadioGroup) findViewById(R.id.radiobutton);
        submit = (Button) findViewById(R.id.submit);
        Particular_linear = (LinearLayout) findViewById(R.id.Particular_linear);
        linear_ = (LinearLayout) findViewById(R.id.linear_);
        document_upload = (ImageView) findViewById(R.id.document_upload);
        scroll_incident = (ScrollView) findViewById(R.id.scroll_incident);
        img_from_cal = (TextView) findViewById(R.id.img_from_cal);
        // Reads the stored employee record; the keys "empemail", "empid", "cmpid" and "cmpauth"
        // must match what the handler returns, or the fields stay null and the requests below
        // carry nulls.
        DatabaseHandler db = new DatabaseHandler(Incident.this);
        HashMap<String, String> details = db.getempdetails();
        Log.d("empdetails", "" + details.keySet());
        email = details.get("empemail");
        employId = details.get("empid");
        companyId = details.get("cmpid");
        authKey = details.get("cmpauth");
        back.setTypeface(fonticon);
        img_from_cal.setTypeface(fonticon);
        time.setTypeface(fontAwesomeFont);
        text_incidemnt.setTypeface(typefacebold);
        name.setTypeface(typefacebold);

        txt_refno.setTypeface(typefacebold);

        from_date.setTypeface(typefaceregular);
        txt_time.setTypeface(typefaceregular);
        ed_reference.setTypeface(typefaceregular);
        txt_nature_type.setTypeface(typefaceregular);
        txt_whathapn.setTypeface(typefacebold);
        txt_description.setTypeface(typefacebold);
        txt_whendidhappen.setTypeface(typefacebold);
        text_location.setTypeface(typefacebold);
        txt_Wheredid.setTypeface(typefacebold);
        txt_whowasinvol.setTypeface(typefacebold);
        txt_howdid.setTypeface(typefacebold);
        txt_isthere.setTypeface(typefacebold);
        txt_Particular.setTypeface(typefacebold);
        txt_whydid.setTypeface(typefacebold);
        text_time.setTypeface(typefaceregular);
        ed_loction.setTypeface(typefaceregular);
        edit_howdid.setTypeface(typefaceregular);
        edit_whydid.setTypeface(typefaceregular);
        edit_radio.setTypeface(typefaceregular);

        document_txt.setTypeface(typefaceregular);
        text_name.setTypeface(typefaceregular);
        designation.setTypeface(typefacebold);
        text_designation.setTypeface(typefaceregular);
        text_designation.setTypeface(typefaceregular);
        particular.setTypeface(typefaceregular);

        // Opens a two-choice dialog: the gallery choice starts a chooser for any content, the
        // photo choice starts the camera if the device has one; results arrive in
        // onActivityResult.
        document_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Incident.this);
                builder.setTitle("Select Option!");

                builder.setItems(items_one, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items_one[item].equals("Choose from Gallery")) {
                            Intent intent = new Intent();
                            // The chooser accepts any MIME type; the file-name and format checks
                            // in onActivityResult decide what is kept.
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);

                        } else if (items_one[item].equals("Take Photo")) {
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                            } else {
                                captureImage();
                            }
                        }
                    }
                });
                builder.show();
            }
        });

        // Tapping the attachment label opens the same dialog as the upload icon, so both must be
        // kept in step if the options change.
        document_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Incident.this);
                builder.setTitle("Select Option!");

                builder.setItems(items_one, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        if (items_one[item].equals("Choose from Gallery")) {
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);

                        } else if (items_one[item].equals("Take Photo")) {
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(getApplicationContext(), "Sorry! Your device doesn't support camera", Toast.LENGTH_SHORT).show();
                            } else {
                                captureImage();
                            }
                        }
                    }
                });
                builder.show();
            }
        });


        // Both requests run asynchronously; the header and spinner fill in whenever their
        // responses arrive, in either order.
        empDetails2();
        natureOfTypes();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        text_incidemnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_from_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gettingFromDate();

            }
        });

        // Opens a 24-hour time picker seeded with the current time; the result is written as
        // hour:minute with no zero padding, so 9 hours 5 minutes becomes "9:5".
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minutes = c.get(Calendar.MINUTE);
                TimePickerDialog timePickerDialog = new TimePickerDialog(Incident.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String time = hourOfDay + ":" + minute;
                        txt_time.setText(time);
                    }
                }, hour, minutes, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        // The selected position indexes typesarray_id directly, which works because the adapter is
        // built from typesarray in the same order.
        nature_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                type_name = adapterView.getItemAtPosition(i).toString();
                type_id = typesarray_id.get(i);
                // Only the "Others" type (any case) shows the extra particulars box; the box's
                // text is still sent for any type.
                if (type_name.equalsIgnoreCase("Others")) {
                    Particular_linear.setVisibility(View.VISIBLE);
                } else {
                    Particular_linear.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }


    /**
     * Sets the default locale, pushes it into the base context's resource configuration and saves
     * the language code under "My_Lang" in the "settings" preferences.
     */
    public void setLocal(String lang) {

        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        // updateConfiguration changes resources already loaded for this context, which is why it
        // has to run before views are inflated.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }


    /**
     * Reads the saved language and reapplies it through setLocal, which also writes the same value
     * back.
     */
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Launches the camera with an output file so the full-size photo lands in mPhotoFile; nothing
     * happens when no camera app resolves the intent or the file cannot be created.
     */
    private void captureImage() {
        try {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // resolveActivity returns null when no installed app handles image capture, so the
            // intent is never fired in that case.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                photoUri = null;
                try {
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                if (mPhotoFile != null) {
                    // From API 23 a content URI from the FileProvider (authority = package name +
                    // ".provider") is used; older versions get a plain file URI.
                    if (Build.VERSION.SDK_INT >= 23) {
                        photoUri = FileProvider.getUriForFile(Incident.this,
                                getPackageName() + ".provider",
                                mPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    // Grants the camera app read access to the URI; the provider must be declared
                    // with the matching authority or getUriForFile throws and the catch below
                    // runs.
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(takePictureIntent, RC_TAKE_PHOTO);

                }
            }
        } catch (Exception e) {
            // Any failure in preparing the capture falls back to a hint to use the gallery
            // instead.
            Toast.makeText(Incident.this, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches employee and company details to fill the header and the supervisor id that submit()
     * later sends.
     */
    private void empDetails2() {
        // The current Firebase messaging token is sent with the request together with the platform
        // string "android".
        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {

            Emp_Details_Response emp_details_response_obj = new Emp_Details_Response(email, authKey, companyId, os, refresh_token);
            Call<Emp_Details_Response> calltoemp = RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response_obj);
            calltoemp.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, final Response<Emp_Details_Response> response) {
                    // A null body means an HTTP error or unparsed reply; the status message is
                    // shown and nothing is filled in.
                    if (response.body() == null) {
                        Toast.makeText(Incident.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();
                    // Success requires both code 200 and status "success" (any case); otherwise
                    // the server's message is shown.
                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        EmployeeDetails employeeDetails = null;
                        Details_CompanyDetails companyDetails=null;
                        ArrayList<Details_EmployeeJobInfo> employeeJobInfos=null;
                        ArrayList<Details_EmployeeSalInfo> employeeSalInfos=null;
                        // Each element overwrites the locals, so only the last element of the data
                        // list is used below.
                        for (int i = 0; i < dataemp.size(); i++) {
                            companyDetails = dataemp.get(i).getCompanyDetails();
                            employeeDetails = dataemp.get(i).getEmployeeDetails();
                            employeeJobInfos = (ArrayList<Details_EmployeeJobInfo>) dataemp.get(i).getEmployeeJobInfo();
                            employeeSalInfos = (ArrayList<Details_EmployeeSalInfo>) dataemp.get(i).getEmployeeSalInfo();

                        }
                        employeeName = employeeDetails.getEmpName();
                        text_name.setText(employeeName);
                        emp_supid = employeeDetails.getSupervisorId();
                        // Likewise only the last job-info entry supplies the designation id shown
                        // in the header.
                        for (Details_EmployeeJobInfo employeeJobInfoObj : employeeJobInfos) {
                            empDesignation = employeeJobInfoObj.getDesignationId();
                        }
                        text_designation.setText("" + empDesignation);
                        logo = companyDetails.getCompanyLogo();
                        // The logo is loaded only when the URL is non-empty; Picasso loads it into
                        // the circular view asynchronously.
                        if (logo != null && !logo.isEmpty()) Picasso.with(Incident.this).load(logo).into(logo_circle);

                    } else {

                        Toast.makeText(Incident.this, "" + errormsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    Toast.makeText(Incident.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("catch", e.getMessage());

        }
    }

    /**
     * Removes the parent of the given view from the linear_ container, so the view passed in must
     * sit directly inside a row that is a child of that container.
     */
    public void onDelete(View v) {
        ((LinearLayout) findViewById(R.id.linear_)).removeView((View) v.getParent());
    }

    //Nature Of Types
    public void natureOfTypes() {
        // Loads the incident types: shows the progress overlay, calls the API, and on success
        // fills the two parallel lists and the spinner adapter.
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar's progress from 0 to 500 over 50 seconds with deceleration; the overlay
        // is hidden by the callbacks, not by the animation ending.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {

            Incident_Nature_Response obj = new Incident_Nature_Response(employId, companyId, authKey);
            Call<Incident_Nature_Response> incidentCall = RetrofitClient.getInstance().getMyApi().NATURE_RESPONSE_CALL(obj);
            incidentCall.enqueue(new Callback<Incident_Nature_Response>() {
                @Override
                public void onResponse(Call<Incident_Nature_Response> call, Response<Incident_Nature_Response> response) {
                    progress_circle.setVisibility(View.GONE);
                    // The body is checked for null first, so a failed HTTP reply goes to the else
                    // branch instead of throwing.
                    if (response.body() != null && response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                        ArrayList<Incident_Datum> incident_datum_array = (ArrayList<Incident_Datum>) response.body().getData();
                        // Each datum replaces the list, so only the last datum's types reach the
                        // spinner.
                        for (Incident_Datum data_obj : incident_datum_array) {
                            incident_natureof_types = (ArrayList<Incident_Natureof_Type>) data_obj.getTypes();
                        }


                        // Names and ids are appended in the same loop so their indexes stay
                        // aligned with spinner positions.
                        for (int i = 0; i < incident_natureof_types.size(); i++) {
                            typesarray.add(incident_natureof_types.get(i).getIncidentType());
                            typesarray_id.add(incident_natureof_types.get(i).getId());

                        }


                        // Uses a custom row layout whose TextView id text_currency_spinner shows
                        // each type name.
                        ArrayAdapter arrayAdapter = new ArrayAdapter(Incident.this, R.layout.layout_currency_list,
                                R.id.text_currency_spinner, typesarray);

                        nature_sp.setAdapter(arrayAdapter);
                    } else {

                        // Shows the server's message when a body exists, otherwise the HTTP status
                        // message.
                        Toast.makeText(Incident.this, "" + (response.body() != null ? response.body().getMessage() : response.message()), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<Incident_Nature_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Incident.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(Incident.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a date picker seeded from the current date label when it holds a value, or from today
     * otherwise, and writes the pick back as dd/MM/yyyy.
     */
    private void gettingFromDate() {
        try {
            // The label is split on "/" and read as day, month, year, matching the format written
            // by onDateSet below; any other text makes parseInt throw and the picker does not
            // open.
            if (from_date.getText() != null && from_date.getText().toString().trim().length() != 0) {
                String[] arr = from_date.getText().toString().split("/");
                mDay = Integer.parseInt(arr[0]);
                // The label holds a 1-based month while DatePickerDialog wants a 0-based one, so
                // "05/03/…" seeds month index 2.
                mMonth = Integer.parseInt(arr[1]) - 1;
                mYear = Integer.parseInt(arr[2]);
            } else {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // Day and month are zero-padded to two digits: day 5 with monthOfYear
                            // 2 gives actualMonth 3 and the text "05/03/" followed by the year,
                            // while day 15 with monthOfYear 10 gives "15/11/" followed by the
                            // year.
                            int actualMonth = monthOfYear + 1;
                            if (String.valueOf(actualMonth).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    from_date.setText(String.valueOf(dayOfMonth + "/" + actualMonth + "/" + year));
                                } else {
                                    from_date.setText(String.valueOf("0" + dayOfMonth + "/" + actualMonth + "/" + year));
                                }


                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    from_date.setText(String.valueOf(dayOfMonth + "/0" + actualMonth + "/" + year));
                                } else {
                                    from_date.setText(String.valueOf("0" + dayOfMonth + "/0" + actualMonth + "/" + year));

                                }
                            }

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Hit Services
    public void submit() {
        // Copies every form value into fields, blocks input, builds the multipart request and
        // handles the reply; the request is asynchronous and touch is restored in each completion
        // path.
        person = person_edit_text.getText().toString();
        // Looks up the checked button in the radio group; the yes/no choice is judged by the
        // button's visible text.
        radioSexButton = (RadioButton) findViewById(radiobutton.getCheckedRadioButtonId());
        radio_value = radioSexButton.getText().toString();
        if (radio_value.equalsIgnoreCase("yes")) {
            radio_value = "1";
        } else {
            radio_value = "0";
        }
        reference = ed_reference.getText().toString();
        date = from_date.getText().toString();

        timer = txt_time.getText().toString();
        Particular = particular.getText().toString();
        loction = ed_loction.getText().toString();
        howincident = edit_howdid.getText().toString();
        whydid = edit_whydid.getText().toString();
        description = what_description.getText().toString();
        radio_description = edit_radio.getText().toString();
        // The overlay and the 50-second animation run while the upload is in flight; the callbacks
        // hide the overlay.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Sets FLAG_NOT_TOUCHABLE so the form cannot be changed or resubmitted until enableWindow
        // runs.
        disbleWindow();
        try {
            RetrofitClient.getInstance();
            // A separate Retrofit instance is built from RetrofitClient.baseURL with a Gson
            // converter, instead of the getMyApi() instance used by the other two requests.
            APIService apiService = new Retrofit.Builder()
                    .baseUrl(RetrofitClient.baseURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);

            // Each text field becomes its own request body typed multipart/form-data; the order of
            // these bodies must match the parameter order of REPORT_RESPONSE_CALL.
            RequestBody employ = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
            RequestBody company = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
            RequestBody authkeys = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);

            RequestBody refrence = RequestBody.create(MediaType.parse("multipart/form-data"), reference);
            RequestBody timee = RequestBody.create(MediaType.parse("multipart/form-data"), date);
            RequestBody time_main = RequestBody.create(MediaType.parse("multipart/form-data"), timer);
            RequestBody id = RequestBody.create(MediaType.parse("multipart/form-data"), type_id);
            RequestBody particularss = RequestBody.create(MediaType.parse("multipart/form-data"), Particular);
            RequestBody locs = RequestBody.create(MediaType.parse("multipart/form-data"), loction);
            RequestBody howincdnt = RequestBody.create(MediaType.parse("multipart/form-data"), howincident);
            RequestBody whydids = RequestBody.create(MediaType.parse("multipart/form-data"), whydid);
            RequestBody desc = RequestBody.create(MediaType.parse("multipart/form-data"), description);
            RequestBody radio_btn = RequestBody.create(MediaType.parse("multipart/form-data"), radio_value);
            RequestBody radio_eddesc = RequestBody.create(MediaType.parse("multipart/form-data"), radio_description);
            RequestBody emp_sup = RequestBody.create(MediaType.parse("multipart/form-data"), emp_supid);
            RequestBody personsnmae = RequestBody.create(MediaType.parse("multipart/form-data"), person);

            MultipartBody.Part multipartBody;
            // The file part is always named "incidentfile"; with no attachment it is still sent,
            // with an empty body, so the call keeps the same argument list.
            File file = new File(selectedFilePath);
            RequestBody requestFileUpload = null;
            if (!selectedFilePath.equalsIgnoreCase("")) {
                requestFileUpload = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                multipartBody = MultipartBody.Part.createFormData("incidentfile", file.getName(), requestFileUpload);
            } else {
                requestFileUpload = RequestBody.create(MediaType.parse("multipart/form-data"), "");
                multipartBody = MultipartBody.Part.createFormData("incidentfile", file.getName(), requestFileUpload);
            }


            // Sends all seventeen parts; employee, company, auth key and supervisor id come from
            // stored or fetched values, the rest from the form.
            Call<JsonObject> anotherCall = apiService.REPORT_RESPONSE_CALL(employ, company, authkeys, refrence, timee, time_main, id, particularss, locs, howincdnt, whydids, desc, radio_btn, radio_eddesc, emp_sup, personsnmae, multipartBody);
            anotherCall.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    progress_circle.setVisibility(View.GONE);

                    try {
                        // The Gson body is turned back into text and parsed with org.json; a null
                        // body throws here and the catch only re-enables the window, so no message
                        // is shown.
                        String strresponse = response.body().toString();
                        JSONObject jsonobject = new JSONObject(strresponse);
                        // getString coerces a numeric "code" to its text, so the comparison with
                        // "200" works whether the server sends a number or a string.
                        String code = jsonobject.getString("code");
                        String status = jsonobject.getString("status");
                        String resmessage = jsonobject.getString("message");
                        Responsemesg = resmessage;
                        // Touch is restored before branching, so the form is usable again on both
                        // success and server-side rejection.
                        enableWindow();

                        if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")) {
                            Toast.makeText(Incident.this, "" + Responsemesg, Toast.LENGTH_SHORT).show();

                            // On success MainActivity is started with the "add" extra set to
                            // "incident"; this activity is not finished here.
                            Intent goToNextActivity = new Intent(Incident.this, MainActivity.class);
                            goToNextActivity.putExtra("add", subclass);
                            goToNextActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Incident.this.startActivity(goToNextActivity);
                        } else {
                            Toast.makeText(Incident.this, "" + Responsemesg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        enableWindow();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network failures restore touch and hide the overlay, the same cleanup as the
                    // catch blocks.
                    enableWindow();
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(Incident.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request (for example a null form value or id) end
            // here, before anything is sent.
            enableWindow();
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(Incident.this, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reports whether the device declares a camera feature; any exception from the package manager
     * counts as no camera.
     */
    private boolean isDeviceSupportCamera() {
        try {
            if (getApplicationContext().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA)) {
                // this device has a camera
                return true;
            } else {
                // no camera on this device
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results need RESULT_OK and a non-null data URI; anything else, such as a
        // cancelled chooser, leaves the current attachment untouched.
        if (requestCode == PICK_FILE_REQUEST && resultCode == RESULT_OK && null != data && null != data.getData()) {
            try {
                // FilePath.getPath converts the content URI to a file path; when it returns null
                // nothing below runs and the old attachment stays.
                String compareString = FilePath.getPath(this, data.getData());
                if (compareString != null) {
                    File file = new File(compareString);
                    String image = file.getName();
                    // The file name is split on every dot and any piece matching an image
                    // extension counts, so "scan.PNG" splits into "scan" and "PNG" and is treated
                    // as an image.
                    String splits[] = image.split("\\.", 0);
                    boolean imagecheck = false;
                    for (int i = 0; i < splits.length; i++) {
                        if (splits[i].equalsIgnoreCase("jpg") || splits[i].equalsIgnoreCase("png") || splits[i].equalsIgnoreCase("jpeg") || splits[i].equalsIgnoreCase("tif") || splits[i].equalsIgnoreCase("gif")
                                || splits[i].equalsIgnoreCase("JPG") || splits[i].equalsIgnoreCase("PNG") || splits[i].equalsIgnoreCase("JPEG")) {
                            imagecheck = true;
                            break;
                        }
                    }
                    // Image files take the branch that may compress large files; other files skip
                    // compression but pass the same format and comma checks.
                    if (imagecheck == true) {
                        selectedFilePath = FilePath.getPath(this, data.getData());
                        if (selectedFilePath != null) {
                            // The result is read from the static CommanUtils.attach_boolean right
                            // after checkattachments runs, not from a return value.
                            new CommanUtils().checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean == true) {
                                File tempfile = new File(selectedFilePath);
                                // File names containing a comma are refused: a styled toast is
                                // shown and both the label and selectedFilePath are cleared.
                                if (tempfile.getName().contains(",")) {
                                    Toast toast = Toast.makeText(this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                    View view = toast.getView();
                                    view.setPadding(10, 10, 10, 10);
                                    view.setBackgroundResource(R.color.colorPrimaryDark);
                                    TextView text = (TextView) view.findViewById(android.R.id.message);
                                    text.setTextColor(Color.parseColor("#FFFFFF"));
                                    text.setTextSize(16);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    document_txt.setText("");
                                    selectedFilePath = "";
                                } else {
                                    // Size is measured in whole KB by integer division, so
                                    // 3,500,000 bytes gives 3417 KB, which is over 2048 and
                                    // triggers compression, while 2,000,000 bytes gives 1953 KB
                                    // and is sent as is.
                                    long fileSizeInBytes = tempfile.length();
                                    long fileSizeInKB = fileSizeInBytes / 1024;
                                    String fileSize_new = String.valueOf(fileSizeInKB);
                                    int test = Integer.parseInt(fileSize_new);
                                    // images above 2 MB are compressed before upload
                                    if (test > 2048) {
                                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, Incident.this);
                                    }
                                    // The label shows the name of the file as picked, while
                                    // selectedFilePath may now point to the compressed copy.
                                    document_txt.setText(String.valueOf(tempfile.getName()));
                                }
                            } else {
                                // Files failing the format check are dropped: the allowed-formats
                                // toast is shown and the path reset to empty.
                                Toast toast = Toast.makeText(this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View view = toast.getView();
                                view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                toast.show();
                                document_txt.setText("");
                                selectedFilePath = "";

                            }
                        } else {
                            // Unreachable in practice since the path was null-checked above; it
                            // would write that null into the label.
                            document_txt.setText(selectedFilePath);
                        }
                    } else {
                        // Non-image files are fetched again by path and kept without any size
                        // check or compression.
                        selectedFilePath = FilePath.getPath(this, data.getData());
                        if (selectedFilePath != null) {
                            new CommanUtils().checkattachments(selectedFilePath);
                            if (CommanUtils.attach_boolean == true) {
                                File tempfile = new File(selectedFilePath);
                                if (tempfile.getName().contains(",")) {
                                    Toast toast = Toast.makeText(this, "" + getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                    View view = toast.getView();
                                    view.setPadding(10, 10, 10, 10);
                                    view.setBackgroundResource(R.color.colorPrimaryDark);
                                    TextView text = (TextView) view.findViewById(android.R.id.message);
                                    text.setTextColor(Color.parseColor("#FFFFFF"));
                                    text.setTextSize(16);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    document_txt.setText("");
                                    selectedFilePath = "";
                                } else {
                                    // Accepted non-image files only update the label; the path
                                    // stays as set above.
                                    document_txt.setText(String.valueOf(tempfile.getName()));
                                }
                            } else {
                                Toast toast = Toast.makeText(this, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 220);
                                View view = toast.getView();
                                view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                TextView text = (TextView) view.findViewById(android.R.id.message);
                                toast.show();
                                document_txt.setText("");
                                selectedFilePath = "";

                            }
                        } else {
                            document_txt.setText(selectedFilePath);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during the checks shows a size-limit hint and leaves
                // selectedFilePath as it was when the exception was thrown.
                Toast.makeText(this, "Only Upload 2mb File", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Camera results rely on photoUri and mPhotoFile set by captureImage before the camera
            // started.
            try {
                // A null photoUri means no output file was prepared, so the gallery hint is shown
                // instead.
                if (photoUri != null) {
                    // The attachment is the file the camera wrote into, taken from mPhotoFile
                    // rather than from the returned intent.
                    selectedFilePath = mPhotoFile.toString();
                    File tempfile = new File(selectedFilePath);
                    long fileSizeInBytes = tempfile.length();
                    long fileSizeInKB = fileSizeInBytes / 1024;
                    String fileSize_new = String.valueOf(fileSizeInKB);
                    int test = Integer.parseInt(fileSize_new);
                    // The same 2048 KB threshold as gallery images; compressImage's return value
                    // becomes the path that is uploaded.
                    if (test > 2048) {
                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, Incident.this);
                    }
                    document_txt.setText(String.valueOf(tempfile.getName()));
                } else {
                    Toast.makeText(Incident.this, "please select gallery option", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(Incident.this, "please select gallery option", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets FLAG_NOT_TOUCHABLE on the whole window; touches stay blocked until enableWindow clears
     * it, so every completion path of submit() must call enableWindow.
     */
    public void disbleWindow() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * Clears only the touch flag set by disbleWindow; calling it when the flag is not set has no
     * effect.
     */
    public void enableWindow() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

}
