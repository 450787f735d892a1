/*
 * Renders a claims dashboard screen as a fragment that sits inside MainActivity. onCreateView
 * reads the employee's email, ids and auth key from the local database into fields, sets up the
 * bottom navigation and wires grid taps to claim screens. Each onResume fetches the employee's
 * details first, picks the grid menu from the claim-approver flag and then chains the claim-count
 * request that fills the labels and pie chart. The later network calls read the fields set in
 * onCreateView, so the view must be created before either call runs.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Adapeter_Claims_frag;
import com.gardevio.quickhrmobileapp.BottomNavigationViewHelper;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimList_Data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimList_Results;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.PieModel;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Claims_Fragment_New extends Fragment{
    /**
     * Application context, used for the toasts shown from the network callbacks.
     */
    Context context;
    ObjectAnimator animation;
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    /**
     * email, companyId, authKey, employId and emp_data are filled from the local database in
     * onCreateView and reused by both network requests.
     */
    String email,companyId,authKey,employId,date,year,ipType,emp_data;
    String employAdmin,employCode,employPassword,employ_Details,isclaim;
    View claim;
    Adapeter_Claims_frag adapterclaims;
    GridView grid;
    /**
     * Replaced with the data list of every successful claim-count response.
     */
    ArrayList<ClaimList_Data> claimList_data;
    PieChart mPieChart;
    TextView text_apprved,text_pending,text_rejected,text_total,txt_total,txt_approve,txt_pending,txt_rejected;
    MainActivity mainActivity;
    /**
     * Labels from the claimmenu array, matched by position in the grid click handler to choose
     * which screen to open.
     */
    String[] num_claims;
    String os = "android";
    EmployeeDetails employeeDetails;
    int responsecode;
    String Response_Message;
    ArrayList<Emp_Details_Datum> dataemp;
    /**
     * Set from the last employee record of the details response; a response with no records leaves
     * the previous value, false at first.
     */
    boolean isclaimapprover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, hides parts of MainActivity's header, loads the stored employee
        // data and registers the grid and navigation listeners. The grid adapter itself is set
        // later, in empDetails.
        claim = inflater.inflate(R.layout.fragment_claims__fragment__new,container,false);
        // These are static views on MainActivity, so hiding them here changes the host activity's
        // header while this screen is shown.
        MainActivity.text_lang.setVisibility(View.INVISIBLE);
        MainActivity.icons_layout.setVisibility(View.GONE);
        MainActivity.attencacne_bar.setVisibility(View.GONE);
        // The font is read from the app assets on every view creation and applied to all eight
        // count labels below.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/SF-UI-Display-Regular.otf");
        // The locale is applied before getStringArray further down, so the claimmenu labels are
        // resolved in the saved language.
        loadLocale();

        progress_circle=(RelativeLayout)claim. findViewById(R.id.progress_circle);
        progressBar=(ProgressBar) claim.findViewById(R.id.progressBar_);

        context =getActivity().getApplicationContext();
        mPieChart = (PieChart) claim.findViewById(R.id.piechart);
        txt_total=(TextView) claim.findViewById(R.id.txt_total) ;
        text_total=(TextView) claim.findViewById(R.id.text_total) ;
        text_apprved=(TextView) claim.findViewById(R.id.text_apprved) ;
        txt_approve=(TextView) claim.findViewById(R.id.txt_approve) ;
        txt_pending=(TextView) claim.findViewById(R.id.txt_pending) ;
        text_pending=(TextView) claim.findViewById(R.id.text_pending) ;
        txt_rejected=(TextView) claim.findViewById(R.id.txt_rejected) ;
        text_rejected=(TextView) claim.findViewById(R.id.text_rejected) ;
        txt_total.setTypeface(typeface);
        text_total.setTypeface(typeface);
        text_apprved.setTypeface(typeface);
        txt_approve.setTypeface(typeface);
        txt_pending.setTypeface(typeface);
        text_pending.setTypeface(typeface);
        txt_rejected.setTypeface(typeface);
        text_rejected.setTypeface(typeface);

        grid=(GridView) claim.findViewById(R.id.grid);

        DatabaseHandler db=new DatabaseHandler(getActivity());
        HashMap items=db.getempdetails();
        // only the keys are logged, the values hold the auth key
        Log.d("empdetails",""+items.keySet());
        // Each value is cast to String, so a key with a non-String value throws
        // ClassCastException; a missing key leaves the field null.
        email= (String) items.get("empemail");
        employId=(String) items.get("empid");
        companyId=(String) items.get("cmpid");
        authKey=(String) items.get("cmpauth");
        emp_data =(String) items.get("employee_data");

        // Needs claim and emp_data set first: it looks up the navigation view inside claim and
        // parses emp_data.
        bottom_navgation();
        num_claims=getResources().getStringArray(R.array.claimmenu);
        // Each label is compared with two fixed spellings, the English one and the Chinese one, so
        // a tapped label matching neither opens nothing.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(num_claims[position].equals("APPLY") || num_claims[position].equals("应用")){
                    Intent intent = new Intent(getActivity(), Apply_Claim.class);
                    startActivity(intent);
                }else if(num_claims[position].equals("PENDING") || num_claims[position].equals("待批准")){
                    Intent intent = new Intent(getActivity(), Claims_View_New.class);
                    startActivity(intent);
                }else if(num_claims[position].equals("APPROVED") || num_claims[position].equals("批准")) {
                    Intent intent = new Intent(getActivity(), Approve_claims.class);
                    startActivity(intent);
                }else if(num_claims[position].equals("REJECTED") || num_claims[position].equals("被拒绝")) {
                    Intent intent = new Intent(getActivity(), Rejected_Claims.class);
                    startActivity(intent);

                }else if(num_claims[position].equals("PENDING APPROVAL") || num_claims[position].equals("待审批")) {
                    Intent intent = new Intent(getActivity(), Approved_Rejected_Claims.class);
                    startActivity(intent);

                }
            }
        });

        return claim;
    }
    /**
     * Applies the language to the default Locale and the activity's resources, then stores it
     * under My_Lang in the settings preferences so loadLocale can restore it.
     */
    public void setLocal(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", language);
        // apply writes the preference asynchronously, so the call returns before the value reaches
        // disk.
        editor.apply();
    }
    // load language saved in shared preferences
    public void loadLocale() {
        // Reads the saved language and passes it back through setLocal, which also writes the same
        // value back to preferences.
        SharedPreferences prefs = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Builds the bottom navigation from the menu and launches the handbook, announcements or
     * company-switch flow when an item is tapped.
     */
    public void bottom_navgation(){
        final BottomNavigationView navigation =  claim.findViewById(R.id.bottom_navigation);
        BottomNavigationViewHelper.removeShiftMode(navigation);
        try {
            // emp_data holds a JSON array with one entry per employee record. If it has exactly
            // one entry or is empty, the switch-company item is removed. If parsing throws
            // JSONException, the item stays.
            JSONArray jsonArray = new JSONArray(emp_data);
            if(jsonArray.length() > 1){
                navigation.getMenu();

            }
            else {
                // switching company only makes sense with more than one employee record
                navigation.getMenu().removeItem(R.id.action_item3);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Returning false below means the tapped item is never marked as selected, so the bar
        // keeps its initial selection after any tap.
        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_item1:
                        Intent intent = new Intent(getActivity(), HandBook.class);
                        startActivity(intent);
                        break;
                    case R.id.action_item2:
                        Intent intent2 = new Intent(getActivity(), Announcements.class);
                        startActivity(intent2);

                        break;

                    // Asks for confirmation first; only the confirm button starts the switch.
                    case R.id.action_item3:
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                .setTitleText(getActivity().getResources().getString(R.string.SwitchCompany))
                                .setContentText(getActivity().getResources().getString(R.string.Switchdoyou))
                                .setConfirmText(getActivity().getResources().getString(R.string.SwitchYes))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                        Bundle b = new Bundle();
                                        Intent intent3 = new Intent(getActivity(), CheckingList.class);
                                        // The full employee-record JSON is passed unchanged under
                                        // the key "value" for CheckingList to read.
                                        b.putString("value",emp_data);
                                        intent3.putExtras(b);
                                        startActivity(intent3);
                                    }
                                })
                                .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .show();
                        break;
                }

                return false;
            }
        });


    }


    /**
     * Requests the claim counts for employId in companyId and fills the four count labels and the
     * pie chart. It is called only from empDetails after a successful details response.
     */
    public void getClaimsBalance() {
        progress_circle.setVisibility(View.VISIBLE);
        // Animates the bar from 0 to 500 over 50,000 ms; the overlay is hidden when the response
        // or failure arrives, not when the animation ends.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        // Clears the chart before every request so slices from earlier resumes do not pile up.
        mPieChart.clearChart();

        try {
            final ClaimList_Results claimList_results=new ClaimList_Results(employId,companyId,authKey);
            Call<ClaimList_Results> call = RetrofitClient.getInstance().getMyApi().getCliamsgraph(claimList_results);
            // enqueue runs the request in the background, and Retrofit on Android delivers these
            // callbacks on the main thread, so they may update views directly.
            call.enqueue(new Callback<ClaimList_Results>() {
                @Override
                public void onResponse(Call<ClaimList_Results> call, Response<ClaimList_Results> response) {
                    progress_circle.setVisibility(View.GONE);
                    try{
                        // A null body throws here, and the catch below then shows "Data Not
                        // Available".
                        String status = response.body().getStatus();
                        Log.e("Cliams",status);
                        if (response.body().getCode() == 200 && status.equalsIgnoreCase("success")) {
                            claimList_data= (ArrayList) response.body().getData();
                            int total = 0,pending=0,approved=0,rejected=0;
                            // Each pass overwrites the counters and labels, so the last element
                            // decides what is shown. An empty list leaves all four at zero.
                            for (ClaimList_Data data: claimList_data){
                                total = data.getTotal();
                                // Pending, approved and rejected arrive as strings. A non-numeric
                                // value throws here and ends up in the catch below, which shows
                                // "Data Not Available".
                                pending= Integer.parseInt(data.getPending());
                                approved= Integer.parseInt(data.getApproved());
                                rejected= Integer.parseInt(data.getRejected());
                                txt_total.setText(""+data.getTotal());
                                txt_approve.setText(data.getApproved());
                                txt_pending.setText(data.getPending());
                                txt_rejected.setText(data.getRejected());
                            }
                            // With all four counts at zero, for example an empty data list, the
                            // chart stays empty and only a toast is shown.
                            if(total==0 && approved==0 && rejected==0 && pending==0){
                                Toast.makeText(getActivity(),"Graph Not Available",Toast.LENGTH_LONG).show();
                            }
                            else if(total != 0 && approved != 0 && rejected != 0 && pending == 0){
                                mPieChart.addPieSlice(new PieModel("TOTAL", total, Color.parseColor("#002769")));
                                mPieChart.addPieSlice(new PieModel("APPROVED", approved, Color.parseColor("#1ed21e")));
                                mPieChart.addPieSlice(new PieModel("REJECTED", rejected, Color.parseColor("#f12e2e")));
                            }
                            else{
                                // Every other mix draws all four slices, even a zero one; e.g.
                                // total 5, approved 0, pending 5, rejected 0 lands here.
                                mPieChart.addPieSlice(new PieModel("TOTAL", total, Color.parseColor("#002769")));
                                mPieChart.addPieSlice(new PieModel("APPROVED", approved, Color.parseColor("#1ed21e")));
                                mPieChart.addPieSlice(new PieModel("PENDING", pending, Color.parseColor("#ffe00f")));
                                mPieChart.addPieSlice(new PieModel("REJECTED", rejected, Color.parseColor("#f12e2e")));
                            }
                        }else {
                            // Shows the server's message for a non-200 code or a status other than
                            // success.
                            Toast.makeText(context, ""  + response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        Toast.makeText(context,"Data Not Available",Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ClaimList_Results> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(context,"Data Not Available",Toast.LENGTH_LONG).show();
                }
            });
        }catch (Exception e)
        {
            // Covers exceptions thrown while building or enqueuing the request, before any
            // callback runs.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Toast.makeText(context,"Network Issue",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Fetches the employee's details, picks the grid menu from the claim-approver flag and then
     * starts getClaimsBalance. The claim counts are therefore requested only after this call
     * succeeds.
     */
    private void empDetails(){
        // The Firebase messaging token is sent with the request along with the email, company id,
        // auth key and the "android" os value.
        String fcm_method = FirebaseInstanceId.getInstance().getToken();
        Log.d("Emp_Details_",""+employCode+"\n"+companyId+"\n"+os);

        progress_circle.setVisibility(View.VISIBLE);
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        // This animation runs 5,000 ms, shorter than the 50-second one in getClaimsBalance, which
        // shows the overlay again right after.
        animation.setDuration(5000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Emp_Details_Response emp_details_response = new Emp_Details_Response(email,authKey,companyId,os,fcm_method);
            Call<Emp_Details_Response> call = RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response);
            call.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    try {
                        progress_circle.setVisibility(View.GONE);
                        responsecode = response.body().getCode();
                        Response_Message = response.body().getMessage();
                        // Both the 200 code and a success status are required; otherwise only the
                        // server message is toasted and no claim counts are requested.
                        if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                            dataemp=(ArrayList)response.body().getData();
                            // The flag is overwritten on each pass, so with several records the
                            // last one's approver setting wins.
                            for (Emp_Details_Datum response1 : dataemp) {
                                employeeDetails = response1.getEmployeeDetails();
                                isclaimapprover = employeeDetails.getIsClaimApprover();

                            }
                            // Non-approvers get the claimmenu1 labels, and approvers get the full
                            // claimmenu list. A new adapter is set each time the details load.
                            if(!isclaimapprover){
                                String[] menu = getResources().getStringArray(R.array.claimmenu1);
                                adapterclaims = new Adapeter_Claims_frag(getActivity(),menu, null);
                                grid.setAdapter(adapterclaims);
                            }else {
                                String[] menu = getResources().getStringArray(R.array.claimmenu);
                                adapterclaims = new Adapeter_Claims_frag(getActivity(),menu, null);
                                grid.setAdapter(adapterclaims);
                            }

                            // Chained here so the claim request starts only after the menu has
                            // been set from a successful details response.
                            getClaimsBalance();



                        } else {

                            Toast.makeText(context, "" + Response_Message, Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        // Exceptions here, such as a null body, only hide the overlay and log; no
                        // toast is shown and getClaimsBalance is not called.
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    // A transport failure stops the chain, so the claim counts and chart are not
                    // refreshed.
                    progress_circle.setVisibility(View.GONE);
                    Log.d("Error_issue",""+t);
                    Toast.makeText(context, "Data Not Available", Toast.LENGTH_SHORT).show();

                }
            });

        } catch (Exception e) {
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Toast.makeText(context, "Network Issue", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any launched claim screen reloads the menu and
        // counts.
        empDetails();

    }
}
