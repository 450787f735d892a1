/*
 * Shows a grid of timesheet shortcuts whose entries depend on per-employee flags fetched from the
 * server, with a bottom navigation bar beneath it. onCreateView loads the employee and company
 * credentials from the local database, then empDetails posts them to the supervisor-menu endpoint
 * and, when the response arrives, rebuilds mylist and the grid adapter from a base string array
 * plus one label per enabled flag. The grid click listener reads the same mylist and opens an
 * activity by matching the tapped label's text. bottom_navgation uses the stored employee JSON to
 * decide whether the switch-company item stays.
 */
package com.gardevio.quickhrmobileapp.Timesheet;

import android.animation.ObjectAnimator;
import android.content.Intent;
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
import android.widget.TextClock;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Activitys.Announcements;
import com.gardevio.quickhrmobileapp.Activitys.Attendace_Activity;
import com.gardevio.quickhrmobileapp.Activitys.CheckingList;
import com.gardevio.quickhrmobileapp.Activitys.HandBook;
import com.gardevio.quickhrmobileapp.Activitys.Supervisor_Activity;
import com.gardevio.quickhrmobileapp.Activitys.TimeSheet;
import com.gardevio.quickhrmobileapp.BottomNavigationViewHelper;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.ClaimsTimesheetActivity;
import com.gardevio.quickhrmobileapp.ClaimTimesheet.My_Attendance;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.SupervisorMenuDatum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.SupervisorMenu;
import com.gardevio.quickhrmobileapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesheetFragment extends Fragment {

    String authKey;
    Timesheet_Adapter timesheet_adapter;
    String email, employId, companyId;
    View timesheet;
    String ipType,employAdmin, year,date,  employCode, employ_Details,employPassword;
    int responsecode;
    /**
     * Shared between the response callback, which replaces it, and the click listener, which reads
     * it by position; it stays empty until a successful response arrives.
     */
    ArrayList<String > mylist=new ArrayList<>();
    ProgressBar progressBar;
    RelativeLayout progress_circle;
    ObjectAnimator animation;
    /**
     * Base grid labels from the claimTimesheet array; every rebuilt list starts with all of them,
     * in array order.
     */
    String[] num_claims;
    private GridView grid;
    /**
     * Flags copied from the server response; each enabled one among superviosr, schedule,
     * myattendance, claimTimesheet, ottimesheet and DailyTimesheet adds one grid entry.
     */
    boolean superviosr,schedule,myattendance;
    boolean companyType,driverModule,claimTimesheet,ottimesheet;
    boolean  leavecalendar,DailyTimesheet;
    TextClock textClock;
    ArrayList<SupervisorMenuDatum>supervisorMenuData;
    String resp,resmsg;
    public static Fragment fragment;
    MainActivity mainActivity;
    String emp_data;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on MainActivity's static views being created before this fragment; it hides the
        // language toggle and logout control while this screen is shown.
        MainActivity.text_lang.setVisibility(View.INVISIBLE);
        MainActivity. logout.setVisibility(View.GONE);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         timesheet = inflater.inflate(R.layout.fragment_timesheet, container, false);
        progress_circle = (RelativeLayout) timesheet.findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) timesheet.findViewById(R.id.progressBar_);
        grid = (GridView) timesheet.findViewById(R.id.grid);
        // The credential fields must be filled here, before empDetails and bottom_navgation run,
        // because the request body and the bottom bar's JSON check both read them.
        DatabaseHandler db =new DatabaseHandler(getActivity());
        HashMap<String, String> emplist = db.getempdetails();
        Log.d("empdetails", "" + emplist.keySet());
        email = emplist.get("empemail");
        employId = emplist.get("empid");
        companyId = emplist.get("cmpid");
        authKey = emplist.get("cmpauth");
        emp_data = emplist.get("employee_data");


        // The request is only queued here; its callback runs after this method returns, so
        // num_claims, which is loaded a few lines below, is already set when the list is built.
        empDetails();
        bottom_navgation();

        textClock = (TextClock) timesheet.findViewById(R.id.textClock);
        // The clock always shows Singapore time, whatever the device's zone is.
        textClock.setTimeZone("Singapore");
        // This pattern applies only when the device uses 12-hour time, and shows hours, minutes
        // and seconds.
        textClock.setFormat12Hour("kk:mm:ss");

        num_claims = getResources().getStringArray(R.array.claimTimesheet);


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Entries are matched by their displayed text in English or Chinese, so a label
                // changed in resources must also be changed here and in Timesheet_Adapter; a label
                // that matches none of these branches does nothing when tapped.
                if (mylist.get(position).equals("ALL ATTENDANCE") || mylist.get(position).equals("所有出席人数")){

                    Intent attendace_Activity=new Intent(getContext(), Attendace_Activity.class);
                    startActivity(attendace_Activity);
                }
                else if (mylist.get(position).equals("SUPERVISOR") || mylist.get(position).equals("监工")){
                    Intent supervisor_activity=new Intent(getContext(), Supervisor_Activity.class);
                    startActivity(supervisor_activity);
                }
                else if (mylist.get(position).equals("CLAIMS TIMESHEET") || mylist.get(position).equals("索赔时间表")){
                    Intent claims_timesheet = new Intent(getContext(), ClaimsTimesheetActivity.class);
                    getContext(). startActivity(claims_timesheet);
                }
                else if (mylist.get(position).equals("MY ATTENDANCE") || mylist.get(position).equals("我的出席")){
                    Intent My_Attendance=new Intent(getContext(), My_Attendance.class);
                    startActivity(My_Attendance);
                }
                else if (mylist.get(position).equalsIgnoreCase("MY SCHEDULE") || mylist.get(position).equalsIgnoreCase("我的日程安排")){
                    Intent TimeSheet=new Intent(getContext(), TimeSheet.class);
                    startActivity(TimeSheet);
                }
                else if (mylist.get(position).equalsIgnoreCase("CLAIMS OT TIMESHEET") || mylist.get(position).equalsIgnoreCase("提交加班时间表")){
                    Intent OT_Timesheet=new Intent(getContext(), OT_Timesheet.class);
                    startActivity(OT_Timesheet);
                }

            }
        });

        return timesheet;
    }

    /**
     * Configures the bottom bar: it may drop the switch-company item, then routes taps on the
     * handbook, announcements and switch-company items.
     */
    public void bottom_navgation(){
        BottomNavigationView bottomNavigationView= (BottomNavigationView)timesheet. findViewById (R.id. bottom_navigation );
        BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);


        // The switch-company item is kept only when the employee data holds more than one entry
        try {
        // For example, an array holding one employee entry leads to the item being removed. If
        // emp_data cannot be parsed, the exception is caught before removeItem runs, so the item
        // stays.
        JSONArray employee_a=new JSONArray(emp_data);
        if (employee_a.length()>1){
        bottomNavigationView.getMenu();
        }
        else {
        bottomNavigationView.getMenu().removeItem(R.id.action_item3);
            }
        } catch (JSONException e) {
        e.printStackTrace();
        }
        // Item IDs other than the three handled below fall through and do nothing.
        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_item1:
                                Intent  handbook=new Intent(getContext(),HandBook.class);
                                startActivity(handbook);
                                break;
                            case R.id.action_item2:
                                Intent Announcements=new Intent(getContext(), Announcements.class);
                                startActivity(Announcements);
                                break;
                            case R.id.action_item3:
                                // Asks for confirmation first; only the confirm button leaves this
                                // screen, and cancel just closes the dialog.
                                new SweetAlertDialog(getContext(), 4)
                                        .setTitleText(getContext().getResources().getString(R.string.SwitchCompany))
                                        .setContentText(getContext().getResources().getString(R.string.Switchdoyou))
                                        .setConfirmText(getContext().getResources().getString(R.string.SwitchYes))
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                Bundle b = new Bundle();
                                                Intent checkinglist = new Intent(getContext(), CheckingList.class);
                                                // The full employee JSON is passed under the key
                                                // "value" so CheckingList can offer the other
                                                // entries.
                                                b.putString("value", emp_data);
                                                checkinglist.putExtras(b);
                                                getContext().startActivity(checkinglist);
                                            }
                                        })
                                        .setCancelButton(R.string.SwitchNo, new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                            }
                                        })
                                        .show();

                                break;
                        }
                        // Returning false tells BottomNavigationView not to mark the tapped item
                        // as selected, so no tab stays highlighted after a tap.
                        return false;
                    }
                });

    }


    /**
     * Shows the progress overlay, then requests the menu flags for this employee and company. It
     * rebuilds the grid on success, and on an error status or failure it hides the overlay and
     * shows a toast.
     */
    private void empDetails() {
        progress_circle.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Animates the bar's progress from 0 to 500 over 50,000 ms (50 s), slowing near the end.
        // The overlay is hidden as soon as any response or failure arrives.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();

        try {
            // The body carries the employee ID, company ID and auth key read from the database in
            // onCreateView.
            SupervisorMenu supervisorMenu =new SupervisorMenu(employId, companyId, authKey);
            Call<SupervisorMenu> classCall= RetrofitClient
                    .getInstance()
                    .getMyApi()
                    .menusupervisor( supervisorMenu);
            classCall.enqueue(new Callback<SupervisorMenu>() {
                @Override
                public void onResponse(Call<SupervisorMenu> call, Response<SupervisorMenu> response) {

                    try {
                        // The overlay is hidden first, so it also disappears on the error and
                        // exception paths below.
                        progress_circle.setVisibility(View.GONE);
                        responsecode = response.body().getCode();
                        resp = response.body().getStatus();
                        resmsg= response.body().getMessage();
                        // Both checks are required: a code of 200 with any status other than
                        // "success" (compared ignoring case) goes to the toast branch.
                        if (responsecode == 200 && resp.equalsIgnoreCase("success")) {
                            supervisorMenuData = (ArrayList<SupervisorMenuDatum>)  response.body().getData();

                            // Each datum rebuilds mylist from scratch, so when several data are
                            // returned, only the last one's flags decide the final grid.
                            for (SupervisorMenuDatum datum : supervisorMenuData) {
                                superviosr = datum.getSuperEmpClkChk();
                                companyType = datum.getCompanyType();
                                schedule = datum.getSchedule();
                                leavecalendar = datum.getLeavecalendar();
                                driverModule = datum.getDriverModule();
                                DailyTimesheet = datum.getDailyTimesheet();
                                myattendance = datum.getMyAttendance();
                                claimTimesheet = datum.getClaimTimesheet();
                                ottimesheet = datum.getClaimOtTimesheet();
                                // Starts with the base labels, for example n entries. With
                                // schedule and superviosr true the grid ends with n + 2 entries,
                                // the schedule label before the supervisor label.
                                mylist =new ArrayList<>();
                                mylist.addAll(Arrays.asList(num_claims));
                                timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                grid.setAdapter(timesheet_adapter);

                                // Optional entries are appended in this fixed order: schedule, my
                                // attendance, daily timesheet, supervisor, claims timesheet, OT
                                // timesheet. A fresh adapter is set after each one.
                                if (schedule){

                                    mylist.add(getResources().getString(R.string.myschedule));
                                   timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                   grid.setAdapter(timesheet_adapter);

                                }
                                if (myattendance){
                                    mylist.add(getResources().getString(R.string.myAttendace));
                                    timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                    grid.setAdapter(timesheet_adapter);

                                }
                                if (DailyTimesheet){
                                    mylist.add(getResources().getString(R.string.action_attendance));
                                    timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                    grid.setAdapter(timesheet_adapter);

                                }
                                if (superviosr){
                                    mylist.add(getResources().getString(R.string.side_menu_Supervisor));
                                    timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                    grid.setAdapter(timesheet_adapter);

                                }
                                if (claimTimesheet){
                                    mylist.add(getResources().getString(R.string.action_claims_timeshet));
                                    timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                    grid.setAdapter(timesheet_adapter);

                                }
                                if (ottimesheet){
                                    mylist.add(getResources().getString(R.string.titleot));

                                    timesheet_adapter=new Timesheet_Adapter(getActivity(),mylist,null);
                                    grid.setAdapter(timesheet_adapter);

                                }


                            }

                        }else {
                            // Shows the server's message; the message was read before the checks,
                            // so it is whatever the body carried.
                            progress_circle.setVisibility(View.GONE);
                            Toast.makeText(getContext(),""+resmsg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Catches problems while handling the response, such as a missing body,
                        // which throws when getCode is called. The overlay is hidden and the grid
                        // is left as it was.
                        progress_circle.setVisibility(View.GONE);
                        e.printStackTrace();
                        Log.i("catch", e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<SupervisorMenu> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    // The fragment may already be detached when the failure arrives; getContext is
                    // then null and the toast is skipped.
                    if (getContext() != null) {
                        Toast.makeText(getContext(),""+t.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building or queuing the call, before any callback can
            // run; the toast shows whatever resmsg held at that point.
            e.printStackTrace();
            progress_circle.setVisibility(View.GONE);
            Log.i("Responsesss", e.getMessage());
            Toast.makeText(getContext(),""+resmsg,Toast.LENGTH_SHORT).show();
        }
    }



}
