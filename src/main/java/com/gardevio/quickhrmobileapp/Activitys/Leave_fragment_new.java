/*
 * Shows an employee's leave summary as a menu grid, a row of totals and a pie chart, above a
 * bottom navigation bar. onCreateView applies the saved language, binds the views, reads email,
 * ids, auth key and the company list from the local database, asks for runtime permissions and
 * builds the bottom bar. Each onResume calls empDetails, whose response picks the grid's menu from
 * the leave-approver flag and, when a connection is reported, chains into
 * gettingBalanceInformation. That request stores the per-type leave JSON in balanceInformation and
 * calls allApprovedInformation, which sums it into the text views and chart. The fields carry this
 * state from one asynchronous callback to the next.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Adapter_Leaves_frag;
import com.gardevio.quickhrmobileapp.BottomNavigationViewHelper;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.DateFormat;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.Leave_Detials_model;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose fields hold view references plus the credentials and server results shared by the
 * network callbacks; they are filled in onCreateView and in the callbacks, not in a constructor.
 */
public class Leave_fragment_new extends Fragment {
    GridView gridView;
    /**
     * Menu labels from R.array.leavemenu. The grid click handler always looks up the clicked
     * position in this array, and approvers also see it as the grid's content.
     */
    String[] num;
    PieChart mPieCharts;
    View leave;
    /**
     * Application context set in onCreateView and used for the database, toasts, the network check
     * and the navigation intents, so those calls do not hold on to the activity.
     */
    Context context;
    /**
     * Company auth key read from the local database and sent with both the employee-details and
     * the balance request.
     */
    String authKey;
    int responsecode;
    /**
     * emp_data holds the employee_data string from the database. bottom_navgation parses it as a
     * JSON array, and the switch-company dialog passes it on unchanged.
     */
    String Response_Message, email, emp_data;
    String ipType;
    String os = "android";
    /**
     * Totals row: each txt_ view gets a number in allApprovedInformation, and all of these views
     * share the regular typeface.
     */
    TextView text_total, text_available, text_approved, text_rejected, text_pending;
    TextView txt_available, txt_approve_leave, txt_rejected_leave, txt_appiled_leave, text_applied, txt_pending2_leave, txt_pending_leave;
    String companyId, employId;
    ArrayList<Emp_Details_Datum> dataemp;
    String employCode, employAdmin;
    /**
     * Current year as four digits from the default-locale calendar. It is sent with the balance
     * request, so the totals cover that year.
     */
    String year;
    String leaveType;
    /**
     * Raw JSON text of the first data entry's leaves object. gettingBalanceInformation writes it
     * and allApprovedInformation reads it. It starts empty, and an empty value makes the summary
     * show only a toast.
     */
    String balanceInformation = "";
    String mesg;
    Typeface typefaceregular;
    Adapter_Leaves_frag adapter_leaves_frag;
    ProgressBar progressBar;
    /**
     * Progress animator, replaced on each request. The callbacks hide the surrounding
     * progress_circle, but the animator is left running.
     */
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    /**
     * Leave-approver flag from the employee-details response. When the data list has several
     * entries, the last one decides it.
     */
    boolean isleave;
    MainActivity mainActivity;
    /**
     * Request code passed to ActivityCompat.requestPermissions; the host activity's
     * permission-result callback receives it.
     */
    public static final int MY_REQUEST_PERMISSIONS = 123;
    String date, employ_Details;
    String employPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the view and loads local state without any network call. Loading from the server is
     * left to onResume, which runs after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        leave = inflater.inflate(R.layout.fragment_leave_fragment_new, container, false);
        gridView = (GridView) leave.findViewById(R.id.grid_leave);


        // Hides the language text, icon row and attendance bar that MainActivity exposes through
        // static views, so this screen shows none of them.
        MainActivity.text_lang.setVisibility(View.INVISIBLE);
        MainActivity.icons_layout.setVisibility(View.GONE);
        MainActivity.attencacne_bar.setVisibility(View.GONE);
        // Applies the saved language before any resources are read below, so the menu labels and
        // later strings resolve in that language.
        loadLocale();



        typefaceregular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/SF-UI-Display-Regular.otf");


        progress_circle = (RelativeLayout) leave.findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) leave.findViewById(R.id.progressBar_);
        context = getActivity().getApplicationContext();

        mPieCharts = (PieChart) leave.findViewById(R.id.piechart_leave);
        txt_available = (TextView) leave.findViewById(R.id.txt_available);
        text_total = (TextView) leave.findViewById(R.id.text_total);
        text_available = (TextView) leave.findViewById(R.id.text_available);
        text_approved = (TextView) leave.findViewById(R.id.text_approved);
        txt_approve_leave = (TextView) leave.findViewById(R.id.txt_approve_leave);
        text_rejected = (TextView) leave.findViewById(R.id.text_rejected);
        txt_rejected_leave = (TextView) leave.findViewById(R.id.txt_rejected_leave);
        txt_appiled_leave = (TextView) leave.findViewById(R.id.txt_appiled_leave);
        text_applied = (TextView) leave.findViewById(R.id.text_applied);
        text_pending = (TextView) leave.findViewById(R.id.text_pending);
        txt_pending_leave = (TextView) leave.findViewById(R.id.txt_pending_leave);
        txt_pending2_leave = (TextView) leave.findViewById(R.id.txt_pending2_leave);

        txt_available.setTypeface(typefaceregular);
        text_available.setTypeface(typefaceregular);
        text_applied.setTypeface(typefaceregular);
        txt_appiled_leave.setTypeface(typefaceregular);
        text_approved.setTypeface(typefaceregular);
        txt_approve_leave.setTypeface(typefaceregular);
        text_rejected.setTypeface(typefaceregular);
        txt_rejected_leave.setTypeface(typefaceregular);
        text_total.setTypeface(typefaceregular);
        txt_pending2_leave.setTypeface(typefaceregular);
        text_pending.setTypeface(typefaceregular);
        txt_pending_leave.setTypeface(typefaceregular);


        // Read after loadLocale, so the labels come in the chosen language. That is why the click
        // handler below checks two spellings of each label.
        num = getResources().getStringArray(R.array.leavemenu);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Compares the clicked label with each English label and its paired alternative
                // and opens the matching screen: APPLY opens Apply_Leave, PENDING opens
                // View_Leave, BALANCE opens Leaves_View_Balance, APPROVED opens Approve_Leave,
                // REJECTED opens Leave_Rejected and PENDING APPROVAL opens Pending_Approve_Leaves.
                // A label that matches none of these does nothing. Read the nesting from the
                // inside out: each else belongs to the test directly above it.
                if (!num[position].equals("APPLY") && !num[position].equals("应用")) {
                    if (!num[position].equals("PENDING") && !num[position].equals("待批准")) {
                        if (!num[position].equals("BALANCE") && !num[position].equals("平衡")) {
                            if (!num[position].equals("APPROVED") && !num[position].equals("批准")) {
                                if (!num[position].equals("REJECTED") && !num[position].equals("被拒绝")) {
                                    if (num[position].equals("PENDING APPROVAL") || num[position].equals("待审批")) {
                                        Intent list2 = new Intent(getActivity(), Pending_Approve_Leaves.class);
                                        startActivity(list2);
                                    }

                                } else {
                                    Intent listTaxExamp = new Intent(getActivity(), Leave_Rejected.class);
                                    startActivity(listTaxExamp);
                                }

                            } else {
                                Intent list2 = new Intent(getActivity(), Approve_Leave.class);
                                startActivity(list2);

                            }
                        } else {
                            Intent listTaxExamp = new Intent(getActivity(), Leaves_View_Balance.class);
                            startActivity(listTaxExamp);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), View_Leave.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(getActivity(), Apply_Leave.class);
                    startActivity(intent);
                }
            }
        });



        // Computed once each time the view is created. onResume reuses this value rather than
        // reading the calendar again.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        year = sdf.format(c.getTime());

        // On API levels above 17, sets a thread policy that permits every operation on the calling
        // thread.
        if (Build.VERSION.SDK_INT > 17) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Each value is read by key from the map that getempdetails returns. HashMap.get gives
        // null for any key the map lacks, and that null is what gets stored in the field.
        DatabaseHandler db = new DatabaseHandler(context);

        HashMap<String, String> empdetails = db.getempdetails();
        Log.d("empdetails","" + empdetails.keySet());
        email = empdetails.get("empemail");
        employId = empdetails.get("empid");
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");
        emp_data = empdetails.get("employee_data");

        // Both calls use context and emp_data, so they run only after those fields are set above.
        getPermissions();

        bottom_navgation();

        return leave;
    }

    /**
     * Sets the JVM default locale and the activity's resource configuration to the given language,
     * then saves it under My_Lang in the settings preferences so a later loadLocale can restore
     * it.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reads My_Lang from the settings preferences, falling back to getString's default when it is
     * unset, and passes it to setLocal, which writes the same value back.
     */
    public void loadLocale() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Posts email, auth key, company id, os and the Firebase token to the employee-details
     * endpoint. Retrofit runs the callbacks on the main thread on Android, so they can touch views
     * directly.
     */
    private void empDetails() {
        String fcm_token = FirebaseInstanceId.getInstance().getToken();
        Log.d("Emp_Details_",  employCode + "\n" +
                companyId + "\n" + os);
        progress_circle.setVisibility(View.VISIBLE);


        // Moves the progress bar from 0 to 500 over five seconds, slowing toward the end, while
        // the request is pending.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(5000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();


        try {
            final Emp_Details_Response emp_details_response = new Emp_Details_Response( email, authKey, companyId, os, fcm_token);

            // enqueue returns at once. The outer catch only covers building and queuing the call;
            // errors in the response are handled inside the callbacks.
            RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {

                    try {
                        progress_circle.setVisibility(View.GONE);

                        // A null body throws here and lands in the catch below, which hides the
                        // progress circle and logs the error without showing a toast.
                        responsecode = response.body().getCode();
                        Response_Message = response.body().getMessage();

                        // Success needs both code 200 in the body and a status equal to success,
                        // ignoring case. Anything else shows the server's message as a toast.
                        if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {

                            dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();

                            for (Emp_Details_Datum f : dataemp) {

                                isleave = f.getEmployeeDetails().getIsLeaveApprover();

                            }

                            // Non-approvers get the leavemenu1 labels and approvers the full num
                            // list. The adapter is rebuilt on every resume.
                            if (!isleave) {
                                String[] num2 = getResources().getStringArray(R.array.leavemenu1);
                                adapter_leaves_frag = new Adapter_Leaves_frag(getActivity(), num2, null);
                                gridView.setAdapter(adapter_leaves_frag);
                            } else {

                                adapter_leaves_frag = new Adapter_Leaves_frag(getActivity(), num, null);
                                gridView.setAdapter(adapter_leaves_frag);
                            }


                            // The balance request is chained only after the menu is set, and only
                            // when networkCondition reports a connection.
                            boolean networkcondition = DateFormat.networkCondition(context);

                            if (networkcondition) {

                                gettingBalanceInformation();
                            } else {
                                Toast.makeText(context, "Network Not Available", Toast.LENGTH_SHORT).show();

                            }
                        } else {

                            Toast.makeText(context, "" + Response_Message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception excp) {

                        progress_circle.setVisibility(View.GONE);
                        excp.printStackTrace();
                        Log.i("catch", excp.getMessage());
                    }


                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {

                    // Transport failures hide the progress circle and show a generic toast. The
                    // grid keeps whatever adapter it already had.
                    progress_circle.setVisibility(View.GONE);
                    Log.d("Error_issue", ""+t);
                    Toast.makeText(context,"Network Issue",Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets up the bottom bar in the inflated layout: removes shift mode, trims the menu according
     * to emp_data, and routes taps to HandBook, Announcements or a switch-company dialog.
     */
    public void bottom_navgation() {

        BottomNavigationView bottomNavigationView = (BottomNavigationView) leave.findViewById(R.id.bottom_navigation);

        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
        bottomNavigationView.getMenu();
        try {
            // If emp_data cannot be parsed as a JSON array, the exception is caught and printed,
            // and action_item3 stays in the menu.
            JSONArray jsob = new JSONArray(emp_data);
            // The switch-company item is only offered when more than one company entry exists
            if (jsob.length() > 1) {
                bottomNavigationView.getMenu();

            } else {

                bottomNavigationView.getMenu().removeItem(R.id.action_item3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Returning false for every item means the bar does not mark the tapped item as selected;
        // each tap only starts its target.
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_item1:
                                Intent list = new Intent(context, HandBook.class);
                                startActivity(list);
                                break;
                            case R.id.action_item2:
                                Intent list2 = new Intent(context, Announcements.class);
                                startActivity(list2);
                                break;
                            case R.id.action_item3:
                                // Asks for confirmation before switching company. Confirming
                                // dismisses the dialog and opens CheckingList with emp_data under
                                // the value key; cancelling only dismisses it.
                                SweetAlertDialog pDialog2 = new SweetAlertDialog(getActivity(), 4)
                                        .setTitleText(getActivity().getResources().getString(R.string.SwitchCompany))
                                        .setContentText(getActivity().getResources().getString(R.string.Switchdoyou))
                                        .setConfirmText(getActivity().getResources().getString(R.string.SwitchYes))
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                Bundle b = new Bundle();
                                                Intent i = new Intent(context, CheckingList.class);
                                                b.putString("value", emp_data);
                                                //Add the bundle to the intent
                                                i.putExtras(b);
                                                startActivity(i);
                                            }
                                        })
                                        .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {

                                                sDialog.dismissWithAnimation();
                                            }
                                        });
                                pDialog2.show();
                                break;


                        }


                        return false;
                    }
                });


    }

    /**
     * Requests leave balances for the company, employee and year, keeps the first data entry's
     * leaves object as text in balanceInformation, and on HTTP 200 calls allApprovedInformation to
     * show it.
     */
    public void gettingBalanceInformation() {

        progress_circle.setVisibility(View.VISIBLE);


        // The same progress animation as in empDetails, but ten times longer: fifty seconds for
        // the balance request.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000); //in milliseconds
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Leave_Detials_model bodydetils = new Leave_Detials_model(companyId, employId, year, "Android", authKey);

            RetrofitClient.getInstance().getMyApi().getleavebalance(bodydetils).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    try {
                        progress_circle.setVisibility(View.GONE);
                        JSONObject jsonObject1 = new JSONObject();
                        // The body is read before the status check. A missing body, an empty data
                        // array or a missing leaves key throws into the catch and shows the
                        // Network Issue toast.
                        JsonArray aj = response.body().getAsJsonArray("data");
                        balanceInformation = aj.get(0).getAsJsonObject().get("leaves").toString();

                        Log.d("Balance_info", balanceInformation);
                        jsonObject1 = new JSONObject(balanceInformation);
                        if (response.code() == 200) {

                            allApprovedInformation();
                        } else {


                            Toast.makeText(getContext(), "Network Issue", Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getContext(), "Network Issue", Toast.LENGTH_SHORT).show();
                    }


                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    // Transport failures only hide the progress circle. No toast is shown, and the
                    // totals keep their previous text.
                    progress_circle.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(context, "Network Issue", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds up every leave type in balanceInformation into six totals, writes them to the text
     * views and rebuilds the pie chart from the totals that are not zero.
     */
    public void allApprovedInformation() {
        // Boxed Double accumulators. Each field is parsed with Double.valueOf, so a missing field
        // or non-numeric text throws into the catch; the toast is then shown and the texts keep
        // their old values, because the texts are written only after the loop.
        Double totalLeaves = 0.0, totalApplied = 0.0, totalApproved = 0.0, totalRejected = 0.0, balanceLeaves = 0.0, pendingLeaves = 0.0;

        // Cleared first so slices from an earlier resume are not kept. If all totals turn out
        // zero, the chart stays blank.
        mPieCharts.clearChart();

        if (balanceInformation != null && balanceInformation.trim().length() != 0) {
            try {

                JSONObject before = new JSONObject(balanceInformation);
                System.out.println("tab...." + before);
                // Each key is a leave type. Its value is an object whose EarnedLeaves, applied,
                // approved, rejected, available and Pending fields are read as strings and
                // converted.
                Iterator<String> keysIterator = before.keys();

                while (keysIterator.hasNext()) {
                    String key = (String) keysIterator.next();
                    leaveType = String.valueOf(key);
                    String BalanceValues = String.valueOf(before.get(key));
                    JSONObject jsonObject = new JSONObject(BalanceValues);

                    // Medical and No Pay leaves are excluded from the total and available counts
                    if (key.equalsIgnoreCase("Medical")) {
                        // This subtraction cancels the addition below. With Casual earned 10 and
                        // Medical earned 5, the Medical pass adds minus 5 and then plus 5, so the
                        // total ends at 10, while Medical's applied, approved, rejected and
                        // pending still count.
                        totalLeaves = totalLeaves - Double.valueOf(jsonObject.getString("EarnedLeaves"));
                        balanceLeaves = balanceLeaves - Double.valueOf(jsonObject.getString("available"));
                    }
                    if (key.equalsIgnoreCase("No Pay")) {
                        totalLeaves = totalLeaves - Double.valueOf(jsonObject.getString("EarnedLeaves"));
                        balanceLeaves = balanceLeaves - Double.valueOf(jsonObject.getString("available"));
                    }

                    totalLeaves = totalLeaves + Double.valueOf(jsonObject.getString("EarnedLeaves"));
                    totalApplied = totalApplied + Double.valueOf(jsonObject.getString("applied"));
                    totalApproved = totalApproved + Double.valueOf(jsonObject.getString("approved"));
                    totalRejected = totalRejected + Double.valueOf(jsonObject.getString("rejected"));
                    balanceLeaves = balanceLeaves + Double.valueOf(jsonObject.getString("available"));
                    pendingLeaves = pendingLeaves + Double.valueOf(jsonObject.getString("Pending"));


                }

                // Double to string to float: a total of 12.5 becomes 12.5f and shows as 12.5, and
                // a whole 10.0 shows as 10.0 in its text view.
                float http_result_code = Float.valueOf(String.valueOf(totalLeaves));
                float http_result_code1 = Float.valueOf(String.valueOf(totalApplied));
                float http_result_code2 = Float.valueOf(String.valueOf(totalApproved));
                float http_result_code3 = Float.valueOf(String.valueOf(totalRejected));
                float http_result_code4 = Float.valueOf(String.valueOf(balanceLeaves));
                float http_result_code5 = Float.valueOf(String.valueOf(pendingLeaves));

                txt_pending_leave.setText("" + http_result_code5);
                txt_appiled_leave.setText("" + http_result_code1);
                txt_approve_leave.setText("" + http_result_code2);
                txt_rejected_leave.setText("" + http_result_code3);
                txt_available.setText("" + http_result_code4);
                // txt_pending2_leave receives the total leaves, while the pending count goes to
                // txt_pending_leave.
                txt_pending2_leave.setText("" + http_result_code);

                // The chain picks slices by which totals are zero, testing the branches in order.
                // When all six are zero nothing is added and the chart stays blank. Every branch
                // that adds slices adds TOTAL last.
                if (http_result_code == 0 && http_result_code4 == 0 && http_result_code1 == 0 && http_result_code2 == 0 && http_result_code3 == 0 && http_result_code5 == 0) {


                } else if ((http_result_code != 0) && (http_result_code4 == 0) && (http_result_code1 == 0) && (http_result_code2 == 0) && (http_result_code3 == 0) && (http_result_code5 == 0)) {


                    // Only the total is nonzero, so it becomes the single slice.
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 == 0) && (http_result_code2 == 0) && (http_result_code3 == 0) && (http_result_code5 == 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));

                } else if ((http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code2 == 0) && (http_result_code3 == 0) && (http_result_code5 == 0)) {

                    // Total, available and applied are nonzero, while approved, rejected and
                    // pending are zero.
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));

                } else if ((http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code2 == 0) && (http_result_code3 != 0) && (http_result_code5 == 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // REJECTED
                    mPieCharts.addPieSlice(new PieModel("REJECTED", http_result_code3, Color.parseColor("#f12e2e")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code2 == 0) && (http_result_code3 != 0) && (http_result_code5 != 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // PENDING
                    mPieCharts.addPieSlice(new PieModel("PENDING", http_result_code5, Color.parseColor("#000000")));
                    // REJECTED
                    mPieCharts.addPieSlice(new PieModel("REJECTED", http_result_code3, Color.parseColor("#f12e2e")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code3 == 0) && (http_result_code2 == 0) && (http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code5 != 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // PENDING
                    mPieCharts.addPieSlice(new PieModel("PENDING", http_result_code5, Color.parseColor("#000000")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code3 == 0) && (http_result_code2 != 0) && (http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code5 != 0)) {

                    // Example: total 20, available 12, applied 8, approved 6, rejected 0, pending
                    // 2. Each earlier branch fails because it needs approved or available to be
                    // zero, so this branch adds AVAILABLE, APPLIED, APPROVED, PENDING and TOTAL.
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // APPROVED
                    mPieCharts.addPieSlice(new PieModel("APPROVED", http_result_code2, Color.parseColor("#1ed21e")));
                    // PENDING
                    mPieCharts.addPieSlice(new PieModel("PENDING", http_result_code5, Color.parseColor("#000000")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code3 == 0) && (http_result_code5 == 0) && (http_result_code2 != 0) && (http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // APPROVED
                    mPieCharts.addPieSlice(new PieModel("APPROVED", http_result_code2, Color.parseColor("#1ed21e")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else if ((http_result_code3 != 0) && (http_result_code2 != 0) && (http_result_code != 0) && (http_result_code4 != 0) && (http_result_code1 != 0) && (http_result_code5 == 0)) {
                    // AVAILABLE
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // APPROVED
                    mPieCharts.addPieSlice(new PieModel("APPROVED", http_result_code2, Color.parseColor("#1ed21e")));
                    // REJECTED
                    mPieCharts.addPieSlice(new PieModel("REJECTED", http_result_code3, Color.parseColor("#f12e2e")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                } else {
                    // Reached for any mix not matched above, such as available zero with applied
                    // nonzero, or all six nonzero. Every slice is added here, including ones whose
                    // value is zero.
                    mPieCharts.addPieSlice(new PieModel("AVAILABLE", http_result_code4, Color.parseColor("#002769")));
                    // APPLIED
                    mPieCharts.addPieSlice(new PieModel("APPLIED", http_result_code1, Color.parseColor("#92e9ff")));
                    // APPROVED
                    mPieCharts.addPieSlice(new PieModel("APPROVED", http_result_code2, Color.parseColor("#1ed21e")));
                    // PENDING
                    mPieCharts.addPieSlice(new PieModel("PENDING", http_result_code5, Color.parseColor("#000000")));
                    // REJECTED
                    mPieCharts.addPieSlice(new PieModel("REJECTED", http_result_code3, Color.parseColor("#f12e2e")));
                    // TOTAL
                    mPieCharts.addPieSlice(new PieModel("TOTAL", http_result_code, Color.parseColor("#ffe00f")));
                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Reached when no leaves text was stored; it shows the same toast as a network error.
            Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Requests all eight listed permissions together when any of the six checked ones is missing.
     * The Wi-Fi and network-state entries are part of the request but cannot trigger it on their
     * own.
     */
    void getPermissions() {
        String[] mPermissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), mPermissions, MY_REQUEST_PERMISSIONS);
        }
    }



    /**
     * Reloads employee details, and through them the balances, every time the fragment resumes, so
     * the grid, totals and chart refresh after returning from the screens opened here. Anything
     * empDetails throws before queuing is printed, and super.onResume still runs.
     */
    @Override
    public void onResume() {
        try {
            empDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();


    }
}
