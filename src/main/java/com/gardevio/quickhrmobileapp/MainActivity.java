/*
 * The home screen shown after sign-in. onCreate reads the stored session (email, employee id,
 * company id, auth key, employee data) from the local database and sends the user to the login
 * screen if that fails. It hosts one fragment at a time in the content frame, switched from a
 * navigation drawer or from an "add" extra on the launch intent. Each resume fetches company
 * details and a set of menu flags from the server, and the flags rebuild the drawer list. The
 * chosen language is saved in the "settings" preferences and applied by recreating the activity.
 * Logout clears preferences and local tables, opens the login screen and tells the server to drop
 * the device.
 */
package com.gardevio.quickhrmobileapp;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.Claims_Fragment_New;
import com.gardevio.quickhrmobileapp.Activitys.DashBoard_Frg;
import com.gardevio.quickhrmobileapp.Activitys.DriverFragment;
import com.gardevio.quickhrmobileapp.Activitys.Equipment_Fragment;
import com.gardevio.quickhrmobileapp.Activitys.GuideActivity;
import com.gardevio.quickhrmobileapp.Activitys.Leave_fragment_new;
import com.gardevio.quickhrmobileapp.Activitys.LoginActivity;
import com.gardevio.quickhrmobileapp.Activitys.Payslip_new;
import com.gardevio.quickhrmobileapp.Activitys.SettingsActivity;
import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Details_CompanyDetails;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeJobInfo;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeSalInfo;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Models.SupervisorMenuDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Clear_data_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.SupervisorMenu;
import com.gardevio.quickhrmobileapp.Timesheet.TimesheetFragment;
import com.gardevio.quickhrmobileapp.firebase.MyFirebaseInstanceIdService;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most views live in static fields that each onCreate assigns again, so they always point at the
 * views of the most recently created instance.
 */
public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    public static TextView txt_dashboard;
    public static TextView menu_icon;
    public static TextView version;
    /**
     * The fragment now in the content frame. It is reassigned before every replace transaction,
     * both from the drawer and from the "add" extra in onResume.
     */
    public static Fragment fragment;
    public static LinearLayout attencacne_bar;
    public static ImageView logout, spv_filter_bar;
    public static ImageView filter_bar, timesheetstatus, dollar;
    String name_drawer[];
    String[] addingarray, withoutspv, type_name_drawer, cmp_name_drawer, name_drawer_supervisor;
    public static TextView txt_emp_name, txt_email;
    public static TextView text_calendar, claimsts_text_calendar;
    /* permission request code */
    public static final int PERMISSION_REQUEST = 200;
    /**
     * Header bars whose visibility the drawer handler sets for each fragment. Only the dashboard
     * entry shows icons_layout; the other fragment entries hide all of these bars.
     */
    public static LinearLayout icons_layout, supervisor_bar;
    ListView mDrawerList;
    DrawerLayout drawer;
    public static TextView company_name;
    /**
     * The drawer labels in display order. The click handler reads the label with
     * mylist.get(position), so this list must be the same one passed to the adapter now on
     * mDrawerList.
     */
    ArrayList<String> mylist, mylist2;

    /* exit double back press  */
    private static long back_pressed;
    SharedPreferences sharedpreferences;
    Details_CompanyDetails companyDetails;
    EmployeeDetails employeeDetails;
    ArrayList<Emp_Details_Datum> dataemp;
    ArrayList<Details_EmployeeSalInfo> employeeSalInfos;
    ArrayList<Details_EmployeeJobInfo> employeeJobInfo;
    public static SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The session fields email, emp_id, company_Id and authKey come from the local database in
     * onCreate. They are sent with every server request here: the details call, the menu call and
     * the logout clear call.
     */
    String os = "Android", employCode, employPassword, email, emp_id, company_Id, authKey, employ_Details, emp_data, refresh_token, resp, fname, lname, newversion, employAdmin, txt_empid, companyname, supv_id;
    String ipType;
    /**
     * Shared by the details callback and the menu callback. Each one overwrites it with its own
     * reply code before checking it.
     */
    int responsecode;
    boolean isForceUpdate = true;
    /**
     * Module flags taken from the menu reply. They are false until the first successful reply, so
     * the drawer built in onCreate holds only the base array plus settings and guide.
     */
    boolean superviosr, companyType, schedule, leavecalendar, driverModule, DailyTimesheet, Leftmenu_Timesheet, User_status;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    ArrayList<SupervisorMenuDatum> supervisorMenuData;
    public static ImageView refresh;
    public static final String MyPREFERENCES = "companyid";
    public static LinearLayout claimsts_bar;
    public static ImageView claimtype_icon;
    MyFirebaseInstanceIdService myFirebaseInstanceIdService;
    /**
     * Used as the delay of the logout runnable. With zero, the runnable runs on a later pass of
     * the main loop, after the dialog click callback that posted it has returned.
     */
    private static final int SPLASH_DISPLAY_LENGTH = 0;
    static final private int TIME_DELAY = 2000;
    /**
     * Used as the fallback language when no choice has been saved under My_Lang.
     */
    private String mLanguageCode = "en";
    Bundle bundle;
    public static ImageView text_lang;
    private static final String TAG = MainActivity.class.getSimpleName();
    LinearLayout version_linear,left_drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Applies the saved language before the drawer string array is read on the next line, so
        // the base drawer labels come out in that language.
        loadLocale();
        cmp_name_drawer= getResources().getStringArray(R.array.cmp_drawer_array);
        menu_icon = (TextView) findViewById(R.id.menu_icon);
        txt_dashboard = (TextView) findViewById(R.id.txt_dashboard);

        version_linear = (LinearLayout) findViewById(R.id.version_linear);
        attencacne_bar = (LinearLayout) findViewById(R.id.attencacne_bar);
        icons_layout = (LinearLayout) findViewById(R.id.icons_layout);
        claimsts_bar=(LinearLayout)findViewById(R.id.claimsts_bar);
        supervisor_bar = (LinearLayout) findViewById(R.id.supervisor_bar);

        Typeface custom_font_bold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        typefacebold = Typeface.createFromAsset(this.getAssets(), "fonts/SF-UI-Display-Bold.otf");
        typefaceregular = Typeface.createFromAsset(this.getAssets(), "fonts/SF-UI-Display-Regular.otf");

        /* Bold font */
        txt_dashboard.setTypeface(typefacebold);
        // Both are icon fonts: Flaticon draws the menu glyph and fontawesome draws the two
        // calendar text views further down.
        Typeface font = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        Typeface fonts = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        menu_icon.setTypeface(font);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        text_lang = (ImageView)findViewById(R.id.text_lang);
        // Restores the session from the local database. The "employee_data" value is also copied
        // into employAdmin, which onCreateOptionsMenu later parses as a JSON array.
        try {
            DatabaseHandler db = new DatabaseHandler(MainActivity.this);
            HashMap<String, String> emp = new HashMap<>();
            emp = db.getempdetails();
            if (emp != null) {
                Log.d("empdetails", "" + emp.keySet());
                email = emp.get("empemail");
                emp_id = emp.get("empid");
                company_Id = emp.get("cmpid");
                authKey = emp.get("cmpauth");
                emp_data = emp.get("employee_data");
                employAdmin = emp_data;
                Log.d("EmpData", "" + emp_data);
            } else {
                // With no stored employee row, the database is cleared and the login screen opened
                // with CLEAR_TOP. onCreate still runs to its end after finish(), so the views
                // below are bound anyway.
                new DatabaseHandler(this).delete();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the session resets the tables rather than calling
            // delete, then goes to login the same way as a missing row.
            new DatabaseHandler(this).resetTables();
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        logout = (ImageView) findViewById(R.id.logout);
        filter_bar = (ImageView) findViewById(R.id.filter_bar);
        spv_filter_bar = (ImageView) findViewById(R.id.spv_filter_bar);
        timesheetstatus = (ImageView) findViewById(R.id.timesheetstatus);
        dollar = (ImageView) findViewById(R.id.dollar);
        text_calendar = (TextView) findViewById(R.id.text_calendar);
        claimsts_text_calendar=(TextView) findViewById(R.id.claimsts_text_calendar);
        text_calendar.setTypeface(fonts);
        claimsts_text_calendar.setTypeface(fonts);

        // Language picker. The menu item title is compared with the literals "ENGLISH" and "中文",
        // and any other title falls back to English. recreate() rebuilds the activity so that
        // onCreate reloads the saved language.
        text_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PopupMenu popupMenu = new PopupMenu(MainActivity.this, text_lang);
                popupMenu.getMenuInflater().inflate(R.menu.menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getTitle().equals("ENGLISH")) {
                            setLocal("en");
                            recreate();
                        } else if (item.getTitle().equals("中文")) {
                            setLocal("zh");
                            recreate();
                        } else {
                            setLocal("en");
                            recreate();
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });

        // Every create starts on the dashboard. An "add" extra can replace it again in onResume.
        fragment = new DashBoard_Frg();
        txt_dashboard.setText(R.string.dashboard);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();

        /*runtime permissions*/
        // Only one permission request can be open at a time, so every missing permission goes
        // into one request. Each block checks only the first permission it lists; for example,
        // the storage block asks for write access only when read access is missing.
        ArrayList<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);

        }

        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }

        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(MainActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissions.addAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        }
        if (!permissions.isEmpty()) {
            ActivityCompat.requestPermissions(MainActivity.this, permissions.toArray(new String[0]), PERMISSION_REQUEST);
        }


        mDrawerList = (ListView) findViewById(R.id.navList_item);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        company_name = (TextView) findViewById(R.id._company_name);

        version = (TextView) findViewById(R.id.version);
        // The version name comes from the "Version" preferences. If the key was never written,
        // string concatenation shows the text "null" after the label.
        SharedPreferences versionpref = getSharedPreferences("Version", Context.MODE_PRIVATE);
        String versionname = versionpref.getString("version", null);

        version.setText(getResources().getString(R.string.Version) + " : " + versionname);

        // Builds the drawer before any menu reply has arrived, so all module flags are still false
        // here.
        displaymenu();

        // Each opening of the drawer sends a new menu request. Its reply rebuilds the list through
        // displaymenu while the drawer may still be open.
        menu_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.LEFT);
                version_linear.setEnabled(false);
                empDetails();
            }
        });

        // Acts on the label text, not the position. Each case accepts the English word
        // (case-insensitive) or the Chinese label. Fragment entries swap the content frame and set
        // the header bars; payslip, schedule, settings and guide start separate activities. A
        // label that matches no case does nothing.
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String menu_name = mylist.get(i);
                if (menu_name.equalsIgnoreCase("DASHBOARD") || menu_name.equalsIgnoreCase("仪表板")) {
                    /*fragment initialize*/
                    fragment = new DashBoard_Frg();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.dashboard);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.VISIBLE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                } else if (menu_name.equalsIgnoreCase("LEAVE") ||menu_name.equalsIgnoreCase("请假")) {
                    fragment = new Leave_fragment_new();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.side_menu_leave);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.GONE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                } else if (menu_name.equalsIgnoreCase("CLAIM") || menu_name.equalsIgnoreCase("报销")) {
                    fragment = new Claims_Fragment_New();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.side_menu_CLAIM);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.GONE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                } else if (menu_name.equalsIgnoreCase("PAYSLIP") ||menu_name.equalsIgnoreCase("工资单")) {
                    Intent intent = new Intent(MainActivity.this, Payslip_new.class);
                    startActivity(intent);
                    drawer.closeDrawers();
                } else if (menu_name.equalsIgnoreCase("Schedule") || menu_name.equalsIgnoreCase("班期")) {
                    Intent intent = new Intent(MainActivity.this, TimeSheet.class);
                    startActivity(intent);
                    drawer.closeDrawers();
                } else if (menu_name.equalsIgnoreCase("SETTINGS") || menu_name.equalsIgnoreCase("设置")) {
                    Intent intent = new Intent(MainActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    drawer.closeDrawers();
                } else if (menu_name.equalsIgnoreCase("GUIDE") || menu_name.equalsIgnoreCase("说明手册")) {
                    Intent intent = new Intent(MainActivity.this, GuideActivity.class);
                    startActivity(intent);
                    drawer.closeDrawers();
                } else if (menu_name.equalsIgnoreCase("INCIDENT") || menu_name.equalsIgnoreCase("事故报告")) {
                    fragment = new Incedent_Dashboard();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.side_menu_Incident);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.GONE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                } else if (menu_name.equalsIgnoreCase("EARTHWORK") ||menu_name.equalsIgnoreCase("土方工程")) {
                    fragment = new DriverFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.earthwork);
                    drawer.closeDrawer(Gravity.START);
                    // Unlike the other fragment entries, earthwork makes the filter icon and
                    // calendar text invisible (they keep their space) and leaves icons_layout and
                    // the other bars as they were.
                    filter_bar.setVisibility(View.INVISIBLE);
                    text_calendar.setVisibility(View.INVISIBLE);
                    supervisor_bar.setVisibility(View.GONE);
                } else if (menu_name.equalsIgnoreCase("EQUIPMENT") ||menu_name.equalsIgnoreCase("设备")) {
                    fragment = new Equipment_Fragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.equipment);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.GONE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                }else if (menu_name.equalsIgnoreCase("TIMESHEET")||menu_name.equalsIgnoreCase("工时表") ) {
                    fragment = new TimesheetFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                    txt_dashboard.setText(R.string.timesheet);
                    drawer.closeDrawer(Gravity.START);
                    icons_layout.setVisibility(View.GONE);
                    attencacne_bar.setVisibility(View.GONE);
                    claimsts_bar.setVisibility(View.GONE);
                    supervisor_bar.setVisibility(View.GONE);
                }
            }
        });

        // The FilterAction preferences are cleared on every tap of the logout icon, before the
        // confirmation dialog, so they are gone even if the user chooses No.
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("FilterAction", 0);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("action");
                editor.clear();
                editor.apply();
                editor.commit();

                SweetAlertDialog sDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sDialog.setTitleText(getResources().getString(R.string.Signout))
                        .setConfirmText(getResources().getString(R.string.SwitchYes))
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // On confirm: loggingOut posts the local reset, clear_deviceid
                                // sends its request at once, and the SETPIN preferences are
                                // cleared. The server request is enqueued before the posted reset
                                // runs, and it uses the ids still held in fields.
                                sDialog.dismissWithAnimation();
                                loggingOut();
                                clear_deviceid();
                                SharedPreferences preferences = getSharedPreferences("SETPIN", 0);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.remove("confirmpin");
                                editor.clear();
                                editor.apply();
                                editor.commit();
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
    }

    /**
     * Sets the JVM default locale, pushes it into the base context's resource configuration, and
     * saves the code under My_Lang in the "settings" preferences. For example, setLocal("zh")
     * makes later resource lookups resolve Chinese strings and makes loadLocale pick "zh" from
     * then on.
     */
    public void setLocal(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        //save data to shared pref
        SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    // Load save lang from shared pref
    public void loadLocale() {
        // An empty or missing My_Lang value falls back to mLanguageCode, which is "en". Otherwise
        // the saved code is applied again through setLocal.
        SharedPreferences prefs = getSharedPreferences("settings", Activity.MODE_PRIVATE);
        String lang = prefs.getString("My_Lang", "");
        if (lang.equalsIgnoreCase("")) {
            setLocal(mLanguageCode);
        } else {
            setLocal(lang);
        }
    }


    /**
     * Reads the registration id stored under "regId" in the "ah_firebase" preferences, logs it,
     * and shows it in a toast, or a not-received message when it is null or empty.
     */
    private void displayFirebaseRegId() {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", 0);
        String regId = pref.getString("regId", null);

        Log.e(TAG, "Firebase reg id: " + regId);

        if (!TextUtils.isEmpty(regId))
            Toast.makeText(this, "Firebase Reg Id: " + regId, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, "Firebase Reg Id is not received yet!", Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches employee and company details using the session fields, the "Android" os string and
     * the current Firebase token. The only visible effect is the company name in the drawer; the
     * other parsed details are kept in fields.
     */
    private void empDetails2() {

        refresh_token = FirebaseInstanceId.getInstance().getToken();

        try {
            Emp_Details_Response emp_details_response = new Emp_Details_Response(email, authKey, company_Id, os, refresh_token);
            Call<Emp_Details_Response> call = RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response);
            call.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, final Response<Emp_Details_Response> response) {
                    // A null body, such as from an error status or an unparsable reply, shows the
                    // HTTP message and stops.
                    if (response.body() == null) {
                        Toast.makeText(MainActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        if (dataemp.size() > 0) {
                            // Each pass overwrites the same fields, so the last datum wins. With
                            // three entries, the company, employee, job and salary fields all hold
                            // the third entry's values.
                            for (int i = 0; i < dataemp.size(); i++) {
                                companyDetails = dataemp.get(i).getCompanyDetails();
                                employeeDetails = dataemp.get(i).getEmployeeDetails();
                                employeeJobInfo = (ArrayList<Details_EmployeeJobInfo>) dataemp.get(i).getEmployeeJobInfo();
                                employeeSalInfos = (ArrayList<Details_EmployeeSalInfo>) dataemp.get(i).getEmployeeSalInfo();
                            }
                            // Uses the company details of the last datum and sets the drawer title
                            // only when its name is non-null.
                            if (companyDetails.getCompanyName() != null) {
                                company_name.setText("" + companyDetails.getCompanyName());
                            }
                        } else {
                            Toast.makeText(MainActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MainActivity.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    Toast.makeText(MainActivity.this, "Network issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("catch", e.getMessage());
            Toast.makeText(this, "Network issue", Toast.LENGTH_SHORT).show();
        }
    }

    Typeface typefacebold, typefaceregular;

    /**
     * Builds the list in a fixed order: base array, then timesheet if Leftmenu_Timesheet, incident
     * if companyType, earthwork and equipment if driverModule, then settings and guide. For
     * example, with the timesheet and driver flags set the list is base, timesheet, earthwork,
     * equipment, settings, guide. An entry only acts when its text matches a literal in the click
     * handler.
     */
    public void displaymenu() {
        /* set datas to Array list and set to adapter for custom font*/
        mylist = new ArrayList<>();
        mylist.addAll(Arrays.asList(cmp_name_drawer));
        if(Leftmenu_Timesheet){
            mylist.add(getResources().getString(R.string.timesheet));
            DrawerListAdapter adapter = new DrawerListAdapter(this, R.layout.drawer_item, mylist);
            mDrawerList.setAdapter(adapter);
        }
        if(companyType) {
            mylist.add(getResources().getString(R.string.side_menu_Incident));
            DrawerListAdapter adapter = new DrawerListAdapter(this, R.layout.drawer_item, mylist);
            mDrawerList.setAdapter(adapter);
        }
        if(driverModule) {
            mylist.add(getResources().getString(R.string.earthwork));
            mylist.add(getResources().getString(R.string.equipment));
            DrawerListAdapter adapter = new DrawerListAdapter(this, R.layout.drawer_item, mylist);
            mDrawerList.setAdapter(adapter);

        }
        mylist.add(getResources().getString(R.string.action_settings));
        mylist.add(getResources().getString(R.string.action_guide));
        // Only this last adapter matters, since it replaces any adapter set in the branches above
        // and holds the complete list.
        DrawerListAdapter adapter = new DrawerListAdapter(this, R.layout.drawer_item, mylist);
        mDrawerList.setAdapter(adapter);
    }

    /**
     * Shows a progress dialog and posts the local sign-out with zero delay. The tables are reset,
     * the login screen opened with CLEAR_TOP and this activity finished. If the reset throws, the
     * dialog is dismissed and the user stays here.
     */
    public void loggingOut() {
        try {
            final ProgressDialog logoutdialog = new ProgressDialog(this);
            logoutdialog.setMessage("Signing Out Wait!");
            logoutdialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        DatabaseHandler db = new DatabaseHandler(MainActivity.this);
                        db.resetTables();
                        Log.d("Row_count", "" + db.getRowCount());
                        logoutdialog.dismiss();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        logoutdialog.dismiss();
                    }
                }
            }, SPLASH_DISPLAY_LENGTH);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends company id, employee id and auth key so the server can clear this device. The reply is
     * only checked for a null body and otherwise has no effect; a failure shows a toast.
     */
    private void clear_deviceid() {
        Clear_data_Response clear_data_response = new Clear_data_Response(company_Id, emp_id,authKey);
        Call<Clear_data_Response> call = RetrofitClient.getInstance().getMyApi().Logoout_clear(clear_data_response);
        call.enqueue(new Callback<Clear_data_Response>() {
            @Override
            public void onResponse(Call<Clear_data_Response> call, Response<Clear_data_Response> response) {
                if (response.body() == null) {
                    return;
                }
                int responsecode = response.body().getCode();
                if (responsecode == 200) {
                    String status = response.body().getStatus();
                    if (status.equalsIgnoreCase("success")) {
                    }
                }
            }

            @Override
            public void onFailure(Call<Clear_data_Response> call, Throwable t) {
                Toast.makeText(MainActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An open drawer is closed first. Otherwise back_pressed, a static field, is compared with the
     * time now. For example, a press at 10000 ms followed by one at 11500 ms exits, since 10000 +
     * 2000 > 11500, while a second press at 12500 ms shows the snackbar again and restarts the
     * window.
     */
    @Override
    public void onBackPressed() {
        /*close drawer*/
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            /* double tap back for exit*/
            if (back_pressed + 2000 > System.currentTimeMillis()) {

                if (Build.VERSION.SDK_INT >= 16) {
                    // finishAffinity also finishes the activities below this one in the task. The
                    // guard keeps it to API 16 and later, where the method exists.
                    finishAffinity();
                }
                finish();
                moveTaskToBack(true);
                super.onBackPressed();

            } else {
                Snackbar snackbar = Snackbar.make(drawer, "Press once again to exit!", Snackbar.LENGTH_LONG);
                // snackbar_text is the message view id from the material library, used here to
                // recolor and centre the hint.
                TextView mainTextView =  snackbar.getView().findViewById(R.id.snackbar_text);
                mainTextView.setTextColor(Color.YELLOW);
                mainTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
                snackbar.show();
            }
            // Updated on every press outside the drawer, whether it exited or showed the hint, so
            // the 2000 ms window always counts from the last press.
            back_pressed = System.currentTimeMillis();
        }
    }

    /**
     * action_item3 is shown only when employee_data parses as a JSON array with more than one
     * element. For example, two entries make it visible and one hides it. A parse error leaves the
     * visibility set in the menu XML.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation, menu);
        try {
            JSONArray jsonArray = new JSONArray(employAdmin);
            if (jsonArray.length() > 1) {
                menu.findItem(R.id.action_item3).setVisible(true);
            } else {
                menu.findItem(R.id.action_item3).setVisible(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Cannot be dismissed by back or outside touch. Update opens the store page for this package
     * through a market URI and then cancels the dialog.
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.youAreNotUpdatedTitle));
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent notificat = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(notificat);
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        empDetails2();
        empDetails();
        // Read from the intent that started the activity, so the same extra switches the fragment
        // again on every later resume. The values are distinct, so at most one branch runs.
        // Payslip, settings and guide all map to the dashboard, and the five attendance and
        // schedule values map to the timesheet fragment; the header bars are not changed here.
        String add_val = getIntent().getStringExtra("add");
        if (add_val != null) {
            if (add_val.equalsIgnoreCase("leave")) {
                fragment = new Leave_fragment_new();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                txt_dashboard.setText(R.string.side_menu_leave);
            }
            if (add_val.equalsIgnoreCase("claim")) {
                fragment = new Claims_Fragment_New();
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
                txt_dashboard.setText(R.string.side_menu_CLAIM);
            }
            if (add_val.equalsIgnoreCase("payslip")) {
                fragment = new DashBoard_Frg();
                txt_dashboard.setText(R.string.dashboard);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("settings")) {
                fragment = new DashBoard_Frg();
                txt_dashboard.setText(R.string.dashboard);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("guide")) {
                fragment = new DashBoard_Frg();
                txt_dashboard.setText(R.string.dashboard);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("supervisor")) {
                fragment = new TimesheetFragment();
                txt_dashboard.setText(R.string.timesheet);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("MyAttendance")) {
                fragment = new TimesheetFragment();
                txt_dashboard.setText(R.string.timesheet);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("allattendance")) {
                fragment = new TimesheetFragment();
                txt_dashboard.setText(R.string.timesheet);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("myschedule")) {
                fragment = new TimesheetFragment();
                txt_dashboard.setText(R.string.timesheet);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("claimstimeshet")) {
                fragment = new TimesheetFragment();
                txt_dashboard.setText(R.string.timesheet);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
            if (add_val.equalsIgnoreCase("incident")) {
                fragment = new Incedent_Dashboard();
                txt_dashboard.setText(R.string.side_menu_Incident);
                getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
            }
        }
        // Applies the saved language again, so a change saved by another screen is in force before
        // the menu replies rebuild the drawer.
        loadLocale();
        empDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Requests the menu flags with employee id, company id and auth key. A null body throws inside
     * the try and is only logged, which leaves the flags and the drawer as they were.
     */
    private void empDetails() {
        try {
            SupervisorMenu supervisorMenu = new SupervisorMenu(emp_id, company_Id, authKey);
            Call<SupervisorMenu> call = RetrofitClient.getInstance().getMyApi().menusupervisor(supervisorMenu);

            call.enqueue(new Callback<SupervisorMenu>() {
                @Override
                public void onResponse(Call<SupervisorMenu> call, final Response<SupervisorMenu> response) {
                    try {
                        responsecode = response.body().getCode();
                        resp = response.body().getStatus();
                        if (responsecode == 200 && resp.equalsIgnoreCase("success")) {
                            supervisorMenuData = (ArrayList<SupervisorMenuDatum>) response.body().getData();
                            // Every datum overwrites all flags and rebuilds the drawer, so the
                            // last datum decides the final menu. With two data, the list first
                            // reflects the first datum's flags and then the second's.
                            for (SupervisorMenuDatum supervisor_data : supervisorMenuData) {
                                superviosr=supervisor_data.getSuperEmpClkChk();
                                companyType=supervisor_data.getCompanyType();
                                schedule=supervisor_data.getSchedule();
                                leavecalendar=supervisor_data.getLeavecalendar();
                                driverModule=supervisor_data.getDriverModule();
                                DailyTimesheet=supervisor_data.getDailyTimesheet();
                                Leftmenu_Timesheet=supervisor_data.getTimesheet();
                                User_status=supervisor_data.getUserstatus();
                                // A false user status wipes the local tables, opens the login
                                // screen and closes this one. The second menu reply of a resume
                                // finds it closing and opens no second login.
                                if(!User_status && !isFinishing()){
                                    new DatabaseHandler(MainActivity.this).resetTables();
                                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                                // The language is applied before displaymenu so that the resource
                                // labels it adds match the saved choice.
                                loadLocale();
                                displaymenu();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<SupervisorMenu> call, Throwable t) {
                    Toast.makeText(MainActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("Responsesss", e.getMessage());
            Toast.makeText(this, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }
}
