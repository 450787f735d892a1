/*
 * Builds the driver trip-entry screen: the user picks a customer and a vehicle, sets a date and
 * start/end times, fills in the trip fields, attaches files, and submits one trip. Customer and
 * vehicle lists are fetched once when the view is created. They are handed to popup activities,
 * and the chosen name and id come back through the "Earthwork" and "vehicle" shared preferences,
 * which onResume reads and onDestroy clears. Attachments come from a file chooser or the camera,
 * are checked and sometimes compressed in onActivityResult, and are uploaded one at a time by
 * getattachmenturl. The returned URLs build up in string_array, which submitData sends with the
 * trip.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.CommanUtils;
import com.gardevio.quickhrmobileapp.CommonUtils;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Driver_customers_Datum;
import com.gardevio.quickhrmobileapp.Models.RemoveAttachment_Datum;
import com.gardevio.quickhrmobileapp.Models.VehicleResponse_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.CreateTrip_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Customerlist;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Driver_Location;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Driver_customers_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Popup_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.RemoveAttachment;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Vehicle;
import com.gardevio.quickhrmobileapp.Pojo_Classes.VehicleResponse;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every network call here runs through Retrofit enqueue, and every callback touches this
 * fragment's views and fields. All of them share the one progress_circle overlay and the one
 * animation field, so each new request restarts the bar and any finished request may hide it.
 */
public class DriverFragment extends Fragment {

    private TextView spin_customers, spin_vechicle, date_text, time_textfrom, time_textto, textview_timefrom, textview_timeto, icon_time;
    private TextView text_select, text_driver_arrow, text_vechicle_arrow;
    /**
     * vehiclelistnames, vehiclelistids, vehiclelistid and vehiclenamesids are filled together in
     * getvehicles in the same order, so index i points to the same vehicle in each list.
     */
    ArrayList<String> vehiclelistnames = new ArrayList<>();
    ArrayList<String> vehiclelistids = new ArrayList<>();
    ArrayList<String> vehiclelistid = new ArrayList<>();

    private LinearLayout liner_vechicle, liner_cust_spin;
    private Typeface flaticon, fontAwesomeFont;
    private TextView icon_date, icon_timeto;
    /**
     * Request code for the camera intent started in captureImage and matched in onActivityResult.
     */
    private static final int RC_TAKE_PHOTO = 101;
    private TextView text_submit, document_text, textview_trip, textview_date, textview_vehicle_id, textview_nooftrips,
            textview_billing, textview_location, textview_site, textview_pr_id, textview_do, textvirw_toonage;
    ObjectAnimator animation;
    File mPhotoFile = null;
    private TextView paperclip;
    Uri photoUri;
    Context context;
    Typeface typeface, typefacebold;
    /**
     * Both come from shared preferences in onResume and hold "" when nothing has been chosen yet;
     * the submit button refuses to call submitData while either is empty.
     */
    String vehicleid, cust_id;
    private LinearLayout linear_documents, linear_main;
    String[] choosegallery;
    /**
     * onActivityResult compares the literal 200 rather than this constant, so the two must stay
     * equal.
     */
    private static final int PICK_FILE_REQUEST = 200;
    private String authKey, email, employId, companyId;
    SharedPreferences preferences, preferencesvehicel;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    private LinearLayout linear_doc;
    ScrollView scroll_incident;
    ArrayList<Driver_Location> driver_locations;
    /**
     * Holds the name of the file as picked, taken before any compression, so it can differ from
     * the name of the file actually uploaded.
     */
    String locationText, Documentsfile;
    EditText edit_tonnage, edit_site_loaction, edit_trips, edit_do;
    ArrayList<Customerlist> customerlists;
    String[] frnames;
    private int mYear;
    ArrayList<Vehicle> vehicles;
    /**
     * One entry per customer, with id and name, built in getcustomers and passed whole to the
     * customer popup; it stays empty until that request succeeds.
     */
    ArrayList<Popup_Data> popup_dataArrayList = new ArrayList<>();

    private int mMonth;
    JSONArray mJSONArray;
    public static TimePicker timePicker;

    private int mDay;
    String string_array;
    /**
     * These hold values from the most recent upload or delete response and are overwritten on each
     * one.
     */
    String statusmessage, attachment_url, extension, delete;
    LinearLayout.LayoutParams layoutParams;
    LinearLayout linear;
    TextView textView, textView2;
    String[] urlsarray;
    public static final int MY_REQUEST_PERMISSIONS = 123;
    String clickable_value;
    ArrayList<String> customernameslist = new ArrayList<>();
    ArrayList<String> customeridlist = new ArrayList<>();
    /**
     * Display names of the uploaded attachments, kept in step with ulrattachlist so that the same
     * index refers to the same upload.
     */
    ArrayList<String> attachlist = new ArrayList<>();
    /**
     * Full attachment URLs returned by the server; joined with commas into string_array each time
     * an entry is added or removed.
     */
    ArrayList<String> ulrattachlist = new ArrayList<>();
    /**
     * Local path of the file to upload; getattachmenturl reads it, so it must be set, and
     * compressed if needed, before that call.
     */
    String selectedFilePath = "";
    String path;

    MainActivity mainActivity;
    ArrayList<String> vehiclenamesids = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides two controls owned by MainActivity while this screen is shown; these are static
        // fields on that activity and are not restored here.
        MainActivity.text_lang.setVisibility(View.INVISIBLE);
        MainActivity.logout.setVisibility(View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_driver, container, false);
        progress_circle = (RelativeLayout) rootView.findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar_);
        // The application context, not the activity, serves the toasts, asset fonts, the database
        // handler and the views built at run time in getattachmenturl.
        context = getActivity().getApplicationContext();
        time_textto = (TextView) rootView.findViewById(R.id.time_textto);
        time_textfrom = (TextView) rootView.findViewById(R.id.time_textfrom);
        date_text = (TextView) rootView.findViewById(R.id.date_text);
        textview_date = (TextView) rootView.findViewById(R.id.textview_date);
        icon_date = (TextView) rootView.findViewById(R.id.icon_date);
        textview_pr_id = (TextView) rootView.findViewById(R.id.textview_pr_id);
        document_text = (TextView) rootView.findViewById(R.id.document_text);
        textview_site = (TextView) rootView.findViewById(R.id.textview_site);
        textview_vehicle_id = (TextView) rootView.findViewById(R.id.textview_vehicle_id);
        textview_do = (TextView) rootView.findViewById(R.id.textview_do);
        textview_billing = (TextView) rootView.findViewById(R.id.textview_billing);
        textvirw_toonage = (TextView) rootView.findViewById(R.id.textvirw_toonage);
        textview_nooftrips = (TextView) rootView.findViewById(R.id.textview_nooftrips);
        text_submit = (TextView) rootView.findViewById(R.id.text_submit);
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Regular.otf");
        typefacebold = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
        date_text.setTypeface(DriverFragment.this.typeface);
        time_textfrom.setTypeface(DriverFragment.this.typeface);
        time_textto.setTypeface(DriverFragment.this.typeface);
        textview_pr_id.setTypeface(DriverFragment.this.typeface);
        textview_site.setTypeface(DriverFragment.this.typeface);
        textview_vehicle_id.setTypeface(DriverFragment.this.typeface);
        textview_do.setTypeface(DriverFragment.this.typeface);
        textview_billing.setTypeface(DriverFragment.this.typeface);
        textvirw_toonage.setTypeface(DriverFragment.this.typeface);
        textview_nooftrips.setTypeface(DriverFragment.this.typeface);
        document_text.setTypeface(DriverFragment.this.typeface);
        text_submit.setTypeface(typefacebold);
        textview_date.setTypeface(DriverFragment.this.typeface);
        // The date field starts as today's date in dd/MM/yyyy, the same form gettingFromDate
        // writes, so submitData sends one format whether or not the user picks a date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String datetime = simpleDateFormat.format(new Date());
        date_text.setText(datetime);
        paperclip = (TextView) rootView.findViewById(R.id.paperclip);
        edit_tonnage = (EditText) rootView.findViewById(R.id.edit_tonnage);
        edit_site_loaction = (EditText) rootView.findViewById(R.id.edit_site_loaction);
        edit_trips = (EditText) rootView.findViewById(R.id.edit_trips);
        edit_do = (EditText) rootView.findViewById(R.id.edit_do);
        scroll_incident = (ScrollView) rootView.findViewById(R.id.scroll_incident);

        text_driver_arrow = (TextView) rootView.findViewById(R.id.text_driver_arrow);
        textview_timefrom = (TextView) rootView.findViewById(R.id.textview_timefrom);
        textview_timeto = (TextView) rootView.findViewById(R.id.textview_timeto);
        icon_time = (TextView) rootView.findViewById(R.id.icon_time);
        icon_timeto = (TextView) rootView.findViewById(R.id.icon_timeto);
        text_vechicle_arrow = (TextView) rootView.findViewById(R.id.text_vechicle_arrow);
        choosegallery = getResources().getStringArray(R.array.choosegallery);
        flaticon = Typeface.createFromAsset(context.getAssets(), "Flaticon.ttf");
        fontAwesomeFont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        text_driver_arrow.setTypeface(fontAwesomeFont);
        text_vechicle_arrow.setTypeface(fontAwesomeFont);
        icon_time.setTypeface(fontAwesomeFont);
        icon_timeto.setTypeface(fontAwesomeFont);
        paperclip.setTypeface(fontAwesomeFont);
        icon_date.setTypeface(flaticon);
        liner_vechicle = (LinearLayout) rootView.findViewById(R.id.liner_vechicle);
        liner_cust_spin = (LinearLayout) rootView.findViewById(R.id.liner_cust_spin);
        linear_documents = (LinearLayout) rootView.findViewById(R.id.linear_documents);
        linear_main = (LinearLayout) rootView.findViewById(R.id.linear_main);
        linear_doc = (LinearLayout) rootView.findViewById(R.id.linear_doc);
        spin_customers = (TextView) rootView.findViewById(R.id.spin_customers);
        spin_vechicle = (TextView) rootView.findViewById(R.id.spin_vechicle);
        // Employee email, id, company id and auth key are read from the local database once here;
        // every request in this class is built from these four values.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        HashMap<String, String> employee = databaseHandler.getempdetails();
        Log.d("empdetails", "" + employee);
        email = employee.get("empemail");
        employId = employee.get("empid");
        companyId = employee.get("cmpid");
        authKey = employee.get("cmpauth");
        // Both lists are requested right away and run side by side; whichever response arrives
        // first may hide the shared progress overlay.
        getcustomers();
        getvehicles();

        // The icon next to the end time opens the picker that writes time_textto; icon_time below
        // writes time_textfrom.
        icon_timeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToshowTimePickerDialog();
            }
        });
        icon_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gettingFromDate();

            }
        });
        icon_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePickerDialog();
            }
        });
        text_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A customer must be chosen before a vehicle is checked, so only one message shows
                // per tap; the times, date and text fields are sent as they stand, even when
                // empty.
                if (cust_id == null || cust_id.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Project ID / Customer is mandatory", Toast.LENGTH_SHORT).show();
                } else if (vehicleid == null || vehicleid.equalsIgnoreCase("")) {
                    Toast.makeText(context, "Vehicle ID mandatory", Toast.LENGTH_SHORT).show();
                } else {
                    submitData();

                }
            }
        });
        linear_documents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getResources().getString(R.string.SelectOption));
                builder.setItems(choosegallery, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are matched by their English or Chinese label text, so an entry in
                        // the choosegallery array that matches neither does nothing when tapped.
                        if (choosegallery[which].equals("Choose from Gallery") || choosegallery[which].equals("从图库中选择")) {
                            Intent intent = new Intent();
                            intent.setType("*/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(intent, "Choose File to Upload.."), PICK_FILE_REQUEST);
                        } else if (choosegallery[which].equals("Take Photo") || choosegallery[which].equals("拍照")) {
                            if (!isDeviceSupportCamera()) {
                                Toast.makeText(context,
                                        "Sorry! Your device doesn't support camera",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                getCamera();
                            }
                        }
                    }
                });
                builder.show();
            }
        });
        liner_cust_spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever customers have loaded so far; a tap before getcustomers succeeds
                // sends an empty list.
                Intent intent = new Intent(getActivity(), Earthwork_Popop.class);
                intent.putExtra("recylist", popup_dataArrayList);
                getActivity().startActivity(intent);
            }
        });
        liner_vechicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // vehicles stays null until getvehicles succeeds, so a tap before then passes null
                // as the extra.
                Intent intent = new Intent(getActivity(), Vehicle_Search_Popup.class);
                intent.putExtra("vehicel_list", vehicles);
                getActivity().startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Opens a date picker seeded with today's date and writes the choice into date_text as
     * dd/MM/yyyy; exceptions are printed and the dialog is skipped.
     */
    public void gettingFromDate() {
        try {
            // mYear, mMonth and mDay are reset to the current date on every call, so the picker
            // always opens on today and not on the last date chosen.
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, so one is added before formatting;
                            // for example, month index 2 becomes 3.
                            monthOfYear = monthOfYear + 1;
                            // Day and month are padded by checking their digit count; day 5 with
                            // month index 2 gives "05/03/" followed by the year, and day 12 with
                            // month index 10 gives "12/11/" followed by the year.
                            if (String.valueOf(monthOfYear).length() > 1) {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date_text.setText(String.valueOf(dayOfMonth + "/" + monthOfYear + "/" + year));
                                } else {
                                    date_text.setText(String.valueOf("0" + dayOfMonth + "/" + monthOfYear + "/" + year));
                                }

                            } else {
                                if (String.valueOf(dayOfMonth).length() > 1) {
                                    date_text.setText(String.valueOf(dayOfMonth + "/" + "0" + monthOfYear + "/" + year));
                                } else {
                                    date_text.setText(String.valueOf("0" + dayOfMonth + "/" + "0" + monthOfYear + "/" + year));
                                }

                            }
                        }
                    }, mYear, mMonth, mDay);

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the file chooser; a cancelled pick, a missing intent or a missing Uri all return
        // without any message.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            try {
                if (data == null) {
                    return;
                } else if (data.getData() == null) {
                    return;
                } else {
                    // Resolves the content Uri to a file path; when it resolves to null the method
                    // returns silently and no upload starts.
                    path = FilePath.getPath(context, data.getData());
                    if (path != null) {
                        File f = new File(path);
                        boolean boolean_image = false;
                        //CHECKING IMAGE EXTENSIONS
                        String[] split = f.getName().split("\\.", 0);
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].equalsIgnoreCase("jpg") || split[i].equalsIgnoreCase("png")
                                    || split[i].equalsIgnoreCase("jpeg") || split[i].equalsIgnoreCase("tif")
                                    || split[i].equalsIgnoreCase("gif") || split[i].equalsIgnoreCase("JPG") ||
                                    split[i].equalsIgnoreCase("PNG") || split[i].equalsIgnoreCase("JPEG")) {
                                boolean_image = true;
                                break;
                            }
                        }
                        if (boolean_image) {
                            selectedFilePath = FilePath.getPath(context, data.getData());
                            if (selectedFilePath != null) {
                                // checkattachments is called on a new instance, but its verdict is
                                // read from the static CommanUtils.attach_boolean right
                                // afterwards, so this call must come first.
                                new CommanUtils().checkattachments(selectedFilePath);
                                if (CommanUtils.attach_boolean) {
                                    File file = new File(selectedFilePath);
                                    // File names containing a comma are rejected, since attachment
                                    // URLs are later joined with commas into string_array.
                                    if (file.getName().contains(",")) {
                                        Toast toast1 = Toast.makeText(getContext(), "" + getContext().getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                        View view2 = toast1.getView();
                                        view2.setPadding(10, 10, 10, 10);
                                        view2.setBackgroundResource(R.color.colorPrimaryDark);
                                        TextView v = view2.findViewById(android.R.id.message);
                                        v.setTextColor(Color.parseColor("#FFFFFF"));
                                        v.setTextSize(16);
                                        toast1.setGravity(Gravity.CENTER, 0, 0);
                                        toast1.show();
                                    } else {
                                        // The size is in whole kilobytes; a 3,145,728-byte file
                                        // gives 3072, which is over 2048, so it is compressed and
                                        // selectedFilePath then points to the compressed copy.
                                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                                        if (file_size > 2048) {
                                            selectedFilePath = CommonUtils.compressImage(selectedFilePath, context);
                                        }
                                        // getattachmenturl runs only on this path, after the
                                        // format, comma and size steps have all passed.
                                        Documentsfile = String.valueOf(file.getName());
                                        getattachmenturl();
                                    }
                                } else {
                                    // Shown when checkattachments rejects the format;
                                    // selectedFilePath keeps the rejected path, but no upload is
                                    // started.
                                    Toast toast = Toast.makeText(context, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 220);
                                    View view = toast.getView();
                                    view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                    TextView textView = view.findViewById(android.R.id.message);
                                    toast.show();
                                }
                            }
                        } else {
                            // Non-image files go through the same format check, comma check, size
                            // check and upload as images; the image flag only decides which of the
                            // two branches runs.
                            selectedFilePath = FilePath.getPath(context, data.getData());
                            if (selectedFilePath != null) {
                                new CommanUtils().checkattachments(selectedFilePath);
                                if (CommanUtils.attach_boolean) {
                                    File file = new File(selectedFilePath);
                                    if (file.getName().contains(",")) {
                                        Toast toast1 = Toast.makeText(getContext(), "" + getContext().getResources().getText(R.string.commactoast), Toast.LENGTH_LONG);
                                        View view2 = toast1.getView();
                                        view2.setPadding(10, 10, 10, 10);
                                        view2.setBackgroundResource(R.color.colorPrimaryDark);
                                        TextView v = view2.findViewById(android.R.id.message);
                                        v.setTextColor(Color.parseColor("#FFFFFF"));
                                        v.setTextSize(16);
                                        toast1.setGravity(Gravity.CENTER, 0, 0);
                                        toast1.show();
                                    } else {
                                        int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                                        if (file_size > 2048) {
                                            selectedFilePath = CommonUtils.compressImage(selectedFilePath, context);
                                        }
                                        Documentsfile = String.valueOf(file.getName());
                                        getattachmenturl();
                                    }
                                } else {
                                    Toast toast = Toast.makeText(context, "File Formats allowed - JPEG, JPG, PNG, PDF, Doc, Docx, Xlsx, Xls, Csv, Txt", Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, 0, 220);
                                    View view = toast.getView();
                                    view.setBackgroundResource(R.color.blue_btn_bg_pressed_color);
                                    TextView textView = view.findViewById(android.R.id.message);
                                    toast.show();
                                }
                            }
                        }
                        return;
                    } else {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            try {
                if (photoUri != null) {
                    // The photo is read from the file created in captureImage, not from the intent
                    // data, because the camera was told to write to that file through
                    // EXTRA_OUTPUT.
                    selectedFilePath = mPhotoFile.toString();
                    File file = new File(selectedFilePath);
                    int file_size = Integer.parseInt(String.valueOf(file.length() / 1024));
                    if (file_size > 2048) {
                        selectedFilePath = CommonUtils.compressImage(selectedFilePath, context);
                    }
                    Documentsfile = String.valueOf(file.getName());
                    getattachmenturl();
                } else {
                    Toast.makeText(context, "please select gallery option", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "please select gallery option", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * check device supports camera or not
     *
     * @return boolean value
     */
    private boolean isDeviceSupportCamera() {
        try {
            // FEATURE_CAMERA reports a back-facing camera; any exception from the check is treated
            // as no camera.
            return context.getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches the employee's vehicles and fills vehicles plus the four parallel vehicle lists;
     * nothing here resets those lists, so each call adds to what is already in them.
     */
    public void getvehicles() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar runs from 0 to 500 over 50 seconds and slows down as it goes; it is only a
        // visual cue and is not tied to the request's real progress.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();


        // Arguments go in the order employee id, company id, auth key.
        VehicleResponse vehiclerespose = new VehicleResponse(employId, companyId, authKey);

        RetrofitClient.getInstance().getMyApi().VEHICLE_RESPONSE_CALL(vehiclerespose).enqueue(new Callback<VehicleResponse>() {
            @Override
            public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
                // The overlay is hidden first, so it disappears even when the body is null.
                progress_circle.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "No Vehicles", Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = response.body().getCode();
                // Only a code of 200 together with a status of "success", in any letter case,
                // counts as success; any other reply shows the server's message.
                if (code == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    // If data holds several entries, only the last one's vehicle list is kept. An
                    // empty data array leaves vehicles null, and the size loop below then adds
                    // nothing.
                    for (VehicleResponse_Datum vehicleResponse_datum : response.body().getData()) {
                        vehicles = (ArrayList<Vehicle>) vehicleResponse_datum.getVehicles();
                    }
                    for (int i = 0; vehicles != null && i < vehicles.size(); i++) {
                        vehiclelistnames.add(vehicles.get(i).getVehicleName());
                        vehiclelistids.add(vehicles.get(i).getVehicleId());
                        vehiclelistid.add(vehicles.get(i).getId());
                        vehiclenamesids.add(vehicles.get(i).getVehicleName() + "/" + vehicles.get(i).getVehicleId());
                    }
                } else {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VehicleResponse> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "No Vehicles", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reads back the selections made in the popups; cust_id and vehicleid are replaced on
        // every resume, with "" when the preference is missing, and the labels change only when a
        // name is stored.
        preferences = getActivity().getSharedPreferences("Earthwork", 0);
        String name = preferences.getString("Name", "");
        cust_id = preferences.getString("id", "");
        if (!name.equalsIgnoreCase("")) {
            spin_customers.setText(name);
        }
        preferencesvehicel = getActivity().getSharedPreferences("vehicle", 0);
        String vehiclename = preferencesvehicel.getString("Name", "");
        // The value stored under "id" in the vehicle preferences becomes the vehicle id sent with
        // the trip.
        vehicleid = preferencesvehicel.getString("id", "");
        if (!vehiclename.equalsIgnoreCase("")) {
            spin_vechicle.setText(vehiclename);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // commit writes synchronously, so the next instance of this screen starts with no customer
        // or vehicle chosen.
        preferences.edit().clear().commit();
        preferencesvehicel.edit().clear().commit();
    }

    /**
     * Fetches the customer list and fills customernameslist, customeridlist and
     * popup_dataArrayList in the same order; like getvehicles, it adds to those lists without
     * clearing them.
     */
    public void getcustomers() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // This request type takes the company id before the employee id, the reverse of
        // VehicleResponse.
        Driver_customers_pojo driver_customers_pojo = new Driver_customers_pojo(companyId, employId, authKey);

        RetrofitClient.getInstance().getMyApi().customer(driver_customers_pojo).enqueue(new Callback<Driver_customers_pojo>() {
            @Override
            public void onResponse(Call<Driver_customers_pojo> call, Response<Driver_customers_pojo> response) {
                // On this path the overlay is hidden only when the body is null or the call fails.
                if (response.body() == null) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(context, "No Customers", Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = response.body().getCode();
                if (code == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    // As with vehicles, only the last entry's list is kept. An empty data array
                    // leaves customerlists null, which is reported as no customers.
                    for (Driver_customers_Datum driver_customers_datum : response.body().getData()) {
                        customerlists = (ArrayList<Customerlist>) driver_customers_datum.getCustomerlist();
                    }
                    if (customerlists == null || customerlists.isEmpty()) {
                        Toast.makeText(context, "No Customers", Toast.LENGTH_SHORT).show();
                    } else {
                        // Each customer adds one entry to all three lists, so index i matches
                        // across the name list, the id list and the popup data.
                        for (int i = 0; i < customerlists.size(); i++) {
                            customernameslist.add(customerlists.get(i).getCustomer());
                            Popup_Data popup_data = new Popup_Data();
                            popup_data.setId(customerlists.get(i).getId());
                            popup_data.setName(customerlists.get(i).getCustomer());
                            popup_dataArrayList.add(popup_data);
                            customeridlist.add(customerlists.get(i).getId());

                        }
                    }
                } else {
                    Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Driver_customers_pojo> call, Throwable t) {
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "No Customers", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the file at selectedFilePath as a multipart request. On success it records the
     * returned URL and display name, rebuilds string_array and adds a row with a delete button to
     * linear_doc.
     */
    public void getattachmenturl() {
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        RetrofitClient retrofitClient=RetrofitClient.getInstance();
        // The upload client uses the shared client's base URL but is built fresh with only a Gson
        // converter, so it has none of the shared client's other settings.
        String baseURL=retrofitClient.baseURL;

        // The service is created again on every upload; nothing from it is cached.
        APIService apiService = new Retrofit.Builder().
                baseUrl(baseURL)
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIService.class);

        // The id, company and auth key are sent as separate text parts next to the file part.
        RequestBody req_employ_id = RequestBody.create(MediaType.parse("multipart/form-data"), employId);
        RequestBody req_company_id = RequestBody.create(MediaType.parse("multipart/form-data"), companyId);
        RequestBody req_auth_key = RequestBody.create(MediaType.parse("multipart/form-data"), authKey);

        File file = new File(selectedFilePath);
        RequestBody filename = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The file goes in the form field "document", under the name of the file on disk, which
        // after compression is the compressed copy's name.
        MultipartBody.Part attacgment_data = MultipartBody.Part.createFormData("document", file.getName(), filename);

        apiService.ATTACHMENT_RESPONSE_CALL(req_employ_id, req_company_id, req_auth_key, attacgment_data).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                progress_circle.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(context, "No Attachment", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The Gson JsonObject is converted to text and parsed again with org.json; a
                // missing "code", "status" or "message" key throws JSONException, which is caught
                // and printed.
                String body = response.body().toString();

                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // The code is read as a string and compared with "200", so a numeric 200 in
                    // the reply also matches.
                    String code = jsonObject.getString("code");
                    String status = jsonObject.getString("status");
                    statusmessage = jsonObject.getString("message");

                    if (code.equalsIgnoreCase("200") && status.equalsIgnoreCase("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Only the first entry of "data" is used.
                        JSONObject argo1 = jsonArray.getJSONObject(0);

                        attachment_url = argo1.getString("attachment");
                        String slash = "/";
                        //Splitting the string
                        String[] url = attachment_url.split(slash);
                        String protocol = url[0];
                        String slashes = url[1];
                        String hostname = url[2];
                        String dir1 = url[3];
                        String dir2 = url[4];
                        String dir3 = url[5];
                        extension = url[6];
                        // The name and the URL are appended together so that the two lists keep
                        // matching indexes.
                        attachlist.add(extension);
                        ulrattachlist.add(attachment_url);

                        // string_array always holds every URL still attached, joined by commas; it
                        // stays null until the first upload succeeds.
                        string_array=TextUtils.join(",", ulrattachlist);

                        // A row and a delete listener are built for every attachment so far, but
                        // the fields linear, textView and textView2 end up holding only the last
                        // one built.
                        for (int i = 0; i < ulrattachlist.size(); i++) {

                            //Adding layout to linear layout
                            linear = new LinearLayout(context);
                            layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(10, 10, 20, 10);
                            linear.setOrientation(LinearLayout.HORIZONTAL);
                            // setBackground needs API 16, hence the version check; below that the
                            // row has no background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                linear.setBackground(getResources().getDrawable(R.drawable.deriver_shape));
                            }

                            //Adding text view to show the attachment name
                            textView = new TextView(context);
                            textView.setPadding(10, 10, 0, 10);
                            textView.setHeight(80);
                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(Color.parseColor("#000000"));
                            // The row shows the file name taken from the URL, not the local file
                            // name.
                            textView.setText(attachlist.get(i));
                            textView2 = new TextView(context);
                            textView2.setText(R.string.font_delete);
                            textView2.setTypeface(flaticon);
                            textView2.setGravity(Gravity.CENTER);
                            textView2.setPadding(80, 0, 0, 0);
                            textView2.setTextColor(Color.RED);
                            textView2.setTextSize(18);

                            // The row's name and URL are captured by value, as earlier removals
                            // shift the indexes of both lists.
                            final String namevalue = attachlist.get(i);
                            final String urlvalue = ulrattachlist.get(i);
                            textView2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The server delete is sent with the display name, while the
                                    // local lists are trimmed by the captured name and URL.
                                    clickable_value = namevalue;
                                    deleteurl(clickable_value);
                                    // The clicked icon's parent is its row, so the whole row
                                    // leaves linear_doc right away, whether or not the server
                                    // delete succeeds.
                                    linear_doc.removeView((View) v.getParent());
                                    // remove by value, earlier removals shift the indexes
                                    ulrattachlist.remove(urlvalue);
                                    attachlist.remove(namevalue);
                                    string_array=TextUtils.join(",", ulrattachlist);

                                }
                            });
                        }

                        // Only the last row built, which is the newest upload, is added here; each
                        // earlier upload added its own row when its response arrived.
                        linear.addView(textView);
                        linear.addView(textView2);
                        //Adding layout to linear layout
                        linear_doc.addView(linear, layoutParams);

                    } else {
                        // The server's message is shown and no lists change, so string_array stays
                        // as it was.
                        Toast.makeText(context, "" + statusmessage, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed upload leaves the attachment lists and string_array unchanged.
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(context, "No Attachment", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Pads to two digits: 7 gives "07" and 10 gives "10"; pad below does the same for minutes, so
     * 9 hours and 5 minutes becomes "09:05".
     */
    public String padhour(int c) {
        return (c >= 10 ? Integer.toString(c) : "0" + Integer.toString(c));
    }

    public String pad(int c) {
        return (c >= 10 ? Integer.toString(c) : "0" + Integer.toString(c));
    }

    /**
     * Opens a 24-hour picker set to the current time and writes the choice as HH:mm into
     * time_textfrom, the start time sent by submitData.
     */
    private void showTimePickerDialog() {

        TimePickerDialog.OnTimeSetListener timePickerListener =

                new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

                        StringBuffer strBuf = new StringBuffer();
                        strBuf.append(padhour(selectedHour)).append(":").append(pad(selectedMinute));
                        time_textfrom.setText(strBuf.toString());

                    }

                };

        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog;
        // The final true sets 24-hour mode, so selectedHour ranges from 0 to 23 and padhour never
        // has to handle AM or PM.
        timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog, timePickerListener, hour, minute, true);

        timePickerDialog.setTitle("Please select time.");

        timePickerDialog.show();

    }

    /**
     * Same picker as showTimePickerDialog, but the chosen time goes to time_textto, the end time.
     */
    private void ToshowTimePickerDialog() {

        TimePickerDialog.OnTimeSetListener timePickerListener =

                new TimePickerDialog.OnTimeSetListener() {

                    public void onTimeSet(TimePicker view, int selectedHour, int selectedMinute) {

                        StringBuffer strBuf = new StringBuffer();
                        strBuf.append(padhour(selectedHour)).append(":").append(pad(selectedMinute));
                        time_textto.setText(strBuf.toString());

                    }

                };

        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog;
        timePickerDialog = new TimePickerDialog(getActivity(), android.R.style.Theme_Holo_Dialog, timePickerListener, hour, minute, true);

        timePickerDialog.setTitle("Please select time.");

        timePickerDialog.show();

    }

    /**
     * Asks for storage and location access, then opens the camera only when camera permission is
     * already granted; when a request is shown, nothing launches on this tap.
     */
    void getCamera() {

        // Each request is made only when both permissions in its pair are missing; having either
        // one of the pair skips that request.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, MY_REQUEST_PERMISSIONS);
        }
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_REQUEST_PERMISSIONS);
        }
        // captureImage runs only on this else branch, so the first tap on a device without camera
        // permission just shows the permission prompt.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.CAMERA}, MY_REQUEST_PERMISSIONS);
        } else {
            captureImage(); // Launch camera
        }
    }

    /*
     * Removes an uploaded attachment on the server
     * */
    public void deleteurl(String filename) {
        // Sends a delete request for the attachment with the given display name and shows the
        // server's reply; the local row and lists are updated by the caller, not here.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // The filename passed in is the display name taken from the attachment URL.
        RemoveAttachment removeAttachment = new RemoveAttachment(employId, companyId, authKey, filename);
        RetrofitClient.getInstance().getMyApi().REMOVE_ATTACHMENT_CALL(removeAttachment).enqueue(new Callback<RemoveAttachment>() {
            @Override
            public void onResponse(Call<RemoveAttachment> call, Response<RemoveAttachment> response) {
                progress_circle.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = response.body().getCode();
                if (code == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                    // With several entries only the last attachment value is kept; with none,
                    // delete keeps whatever it held from an earlier call.
                    for (RemoveAttachment_Datum removeAttachment_datum : response.body().getData()) {
                        delete = removeAttachment_datum.getAttachment();
                    }
                    Toast.makeText(context, "" + delete, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RemoveAttachment> call, Throwable t) {

                progress_circle.setVisibility(View.GONE);
                Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the camera app writing into a new image file; the result arrives in onActivityResult
     * under RC_TAKE_PHOTO.
     */
    private void captureImage() {
        try {
            // The camera is launched only when an app can handle ACTION_IMAGE_CAPTURE; otherwise
            // the method does nothing.
            Intent callCameraApplicationIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (callCameraApplicationIntent.resolveActivity(context.getPackageManager()) != null) {
                // Cleared so that a capture which fails to set up leaves photoUri null, which
                // onActivityResult reports as an error.
                photoUri = null;
                // Create the image file
                try {
                    mPhotoFile = ImagePickerUtils.createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }

                // Continue only if the File was successfully created
                if (mPhotoFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        photoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", mPhotoFile);
                    } else {
                        photoUri = Uri.fromFile(mPhotoFile);
                    }

                    // EXTRA_OUTPUT makes the camera save the full image into mPhotoFile instead of
                    // returning a thumbnail in the result intent.
                    callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    callCameraApplicationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(callCameraApplicationIntent, RC_TAKE_PHOTO);
                }
            }
        } catch (Exception e) {
            Toast.makeText(context, "please select gallery option", Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Submits the trip details
     * */
    public void submitData() {
        // Sends one trip made from the form fields, the chosen customer and vehicle, and the
        // comma-joined attachment URLs; on success it shows the server's message and opens
        // MainActivity.
        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        // Every field is sent as plain text, so empty inputs go as empty strings; the times are
        // HH:mm only if the pickers were used.
        String endtime = time_textto.getText().toString(),
                start_time = time_textfrom.getText().toString(),
                date = date_text.getText().toString(),
                weight = edit_tonnage.getText().toString(),
                number_of_trips = edit_trips.getText().toString(),
                billing_location = edit_site_loaction.getText().toString(),
                do_number = edit_do.getText().toString();
        // string_array is null when nothing was uploaded, and is passed as it is.
        CreateTrip_Response createTrip_response =
                new CreateTrip_Response(employId, companyId, cust_id, vehicleid, do_number, start_time, endtime, weight, number_of_trips, billing_location, authKey, date, string_array);
        RetrofitClient.getInstance().getMyApi().CREATE_TRIP_RESPONSE_CALL(createTrip_response).enqueue(new Callback<CreateTrip_Response>() {
            @Override
            public void onResponse(Call<CreateTrip_Response> call, Response<CreateTrip_Response> response) {
                progress_circle.setVisibility(View.GONE);
                if (response.body() == null) {
                    Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = response.body().getCode();
                // A reply that is not 200 with status "success" hides the overlay and shows no
                // message.
                if (code == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                    Toast.makeText(context, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // A new MainActivity is started from the application context; this fragment's
                    // activity stays in the back stack.
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<CreateTrip_Response> call, Throwable t) {
                // On failure the form keeps all its values, so submitting again resends the same
                // trip.
                progress_circle.setVisibility(View.GONE);
                Toast.makeText(context, "NetWork Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
