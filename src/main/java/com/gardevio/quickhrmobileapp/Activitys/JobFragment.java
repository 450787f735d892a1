/*
 * Shows the signed-in employee's job and pay details. onCreateView applies the saved language,
 * inflates the layout, binds the text views and icon-font labels, and reads the email, employee
 * id, company id and auth key from the local database. It then starts empDetails2, which posts
 * those values, the platform name and the Firebase token in one asynchronous call. The callback
 * fills in the supervisor, designation, employment type and join date, plus a pay label and amount
 * chosen by payroll type and frequency. The request values and the parsed pay values live in
 * fields shared between these methods and the callback.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeJobInfo;
import com.gardevio.quickhrmobileapp.Models.Details_EmployeeSalInfo;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobFragment extends Fragment {

    /**
     * Holds the data list from the last successful response. It is assigned only inside the
     * response callback.
     */
    ArrayList<Emp_Details_Datum> dataemp;

    /**
     * joindate holds the raw yyyy-MM-dd string from the server and finaldate its dd/MM/yyyy form.
     * email, companyId and authKey are loaded from the local database and sent with the request.
     */
    String joindate, employCode, employPassword, employ_Details, employId, companyId, authKey, email, errormsg, finaldate;
    TextView job_joindate, txt_basicpay, job_designation, job_emptype, job_supervior, job_basicpay,
            circle_emptype, circle_designation, txt_joidate, job_department, circle_basicpay, circle_supervisor, circle_jobemp_department;
    ObjectAnimator animation;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    /**
     * Code from the response body. A reply is treated as data only when this is 200 and the status
     * text is success.
     */
    int responsecode;
    /**
     * Firebase instance token, fetched each time empDetails2 runs and sent along with the request.
     */
    String refresh_token;
    /**
     * Platform name sent with every details request.
     */
    String os = "android";
    /**
     * Pay values copied from the response's salary entries. Which one is displayed depends on
     * pay_type and pay_frequence.
     */
    String basic_pay, fixed_pay, daily_rate_value, hourly_rate_value, pay_type, pay_frequence;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This runs before inflation, so the layout's texts use the loaded language too.
        loadLocale();
        View view = inflater.inflate(R.layout.fragment_job, container, false);

        progress_circle = view.findViewById(R.id.progress_circle);
        progressBar = view.findViewById(R.id.progressBar_);
        job_joindate = view.findViewById(R.id.job_joindate);
        txt_basicpay = view.findViewById(R.id.txt_basicpay);
        job_designation = view.findViewById(R.id.job_designation);
        job_emptype = view.findViewById(R.id.job_emptype);
        job_supervior = view.findViewById(R.id.job_supervior);
        job_basicpay = view.findViewById(R.id.job_basicpay);
        circle_emptype = view.findViewById(R.id.circle_emptype);
        circle_designation = view.findViewById(R.id.circle_designation);
        txt_joidate = view.findViewById(R.id.txt_joidate);
        circle_basicpay = view.findViewById(R.id.circle_basicpay);
        circle_supervisor = view.findViewById(R.id.circle_supervisor);
        // Loads the icon font from assets. The circle labels and txt_joidate show glyphs from this
        // font rather than words.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Flaticon.ttf");
        circle_basicpay.setTypeface(typeface);
        circle_supervisor.setTypeface(typeface);
        circle_emptype.setTypeface(typeface);
        circle_designation.setTypeface(typeface);
        txt_joidate.setTypeface(typeface);

        DatabaseHandler databaseHandler = new DatabaseHandler(getActivity());
        // Reads the keys empemail, empid, cmpid and cmpauth below. A missing key yields null in
        // the matching field.
        HashMap<String, String> empdetails = databaseHandler.getempdetails();
        // Only the keys are logged so the stored auth key stays out of the log
        Log.d("empdetails", "" + empdetails.keySet());
        email = (empdetails.get("empemail"));
        employId = (empdetails.get("empid"));
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");

        // Runs only after every view is bound, because the callback writes into those views.
        empDetails2();


        return view;
    }


    /**
     * Makes lang the default locale and pushes it into the resource configuration, so later
     * resource lookups use it. It also saves lang under My_Lang in the settings preferences, where
     * loadLocale reads it back. Needs an attached context.
     */
    public void setLocal(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getContext().getResources().updateConfiguration(configuration, getContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();
    }

    /**
     * Reapplies the language saved under My_Lang through setLocal. When nothing was saved, the
     * preference default is passed on unchanged.
     */
    public void loadLocale() {
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }

    /**
     * Builds the request from the database values, the platform name and the Firebase token, then
     * enqueues it. On Android, Retrofit runs onResponse or onFailure later on the main thread, so
     * both callbacks can touch views directly.
     */
    private void empDetails2() {

        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {
            Emp_Details_Response response = new Emp_Details_Response(email, authKey, companyId, os, refresh_token);
            RetrofitClient.getInstance().getMyApi().getEmpDetails2(response).enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    // The fragment may have been detached while the call was in flight. With no
                    // context, the callback stops before touching the Toast or the views.
                    if (getContext() == null) {
                        return;
                    }
                    // Retrofit returns a null body for non-2xx HTTP replies, so the HTTP status
                    // message is shown instead.
                    if (response.body() == null) {
                        Toast.makeText(getContext(), "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();

                    // Both checks must pass: the in-body code and the status text. The status
                    // comparison ignores case, so Success and SUCCESS are both accepted.
                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        EmployeeDetails employeeDetails = null;
                        ArrayList<Details_EmployeeJobInfo> details_employeeJobInfo = null;
                        ArrayList<Details_EmployeeSalInfo> details_employeeSalInfo = null;

                        // Each pass overwrites the three locals. Only the last element's details,
                        // job list and salary list reach the code below; with two entries, the
                        // second wins.
                        for (int i = 0; i < dataemp.size(); i++) {
                            dataemp.get(i).getCompanyDetails();
                            employeeDetails = dataemp.get(i).getEmployeeDetails();
                            details_employeeJobInfo = (ArrayList<Details_EmployeeJobInfo>) dataemp.get(i).getEmployeeJobInfo();
                            details_employeeSalInfo = (ArrayList<Details_EmployeeSalInfo>) dataemp.get(i).getEmployeeSalInfo();

                        }
                        String supervisor = employeeDetails.getSupervisor();
                        job_supervior.setText(supervisor);

                        // Same last-wins rule: with several job entries, joindate and the two
                        // views end up holding the final entry's values.
                        for (Details_EmployeeJobInfo details1 : details_employeeJobInfo) {
                            joindate = details1.getJoinDate();
                            job_designation.setText(details1.getDesignationId());
                            job_emptype.setText(details1.getEmployementType());

                        }
                        // Copies pay values into the shared fields. The last salary entry's values
                        // are the ones used for display below.
                        for (Details_EmployeeSalInfo details2 : details_employeeSalInfo) {
                            pay_type = details2.getPayrollType();
                            pay_frequence = details2.getPayFrequency();
                            daily_rate_value = details2.getDailyRateValue();
                            hourly_rate_value = details2.getHourlyRateValue();
                            basic_pay = details2.getBasicPay();
                            fixed_pay = details2.getFixedPay();

                        }


                        // Converts the server's yyyy-MM-dd date to dd/MM/yyyy; for example,
                        // 2021-03-05 becomes 05/03/2021. If joindate is null or fails to parse,
                        // finaldate keeps its previous value, which is null on the first response.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy");
                        Date parsed = null;
                        try {
                            if (joindate != null) {
                                parsed = formatter.parse(joindate);
                                finaldate = s.format(parsed);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        job_joindate.setText(finaldate);


                        // The pay type picks the label and amount. Monthly branches on frequency:
                        // daily gives the daily rate, hourly gives the hourly rate, anything else
                        // gives basic pay. Bi-Monthly shows basic pay and Daily shows fixed pay.
                        // All comparisons ignore case, and any other type leaves the layout's own
                        // label and value.
                        if ("Monthly".equalsIgnoreCase(pay_type)) {
                            if (pay_frequence.equalsIgnoreCase("daily")) {
                                txt_basicpay.setText(R.string.job_DailyPay);
                                job_basicpay.setText(String.valueOf(daily_rate_value));
                            } else if (pay_frequence.equalsIgnoreCase("hourly")) {
                                txt_basicpay.setText(R.string.job_HourlyPay);
                                job_basicpay.setText(String.valueOf(hourly_rate_value));
                            } else {
                                txt_basicpay.setText(R.string.job_BasicPay);
                                job_basicpay.setText(String.valueOf(basic_pay));
                            }
                        }
                        if ("Bi-Monthly".equalsIgnoreCase(pay_type)) {
                            txt_basicpay.setText(R.string.job_BasicPay);
                            job_basicpay.setText(String.valueOf(basic_pay));
                        }
                        if ("Daily".equalsIgnoreCase(pay_type)) {
                            txt_basicpay.setText(R.string.job_FixedPay);
                            job_basicpay.setText(String.valueOf(fixed_pay));
                        }


                    } else {

                        // Shows the server's message from the body when the code or status check
                        // fails.
                        Toast.makeText(getContext(), "" + errormsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    // The same detach guard as in onResponse, since a failure can also arrive
                    // after the fragment has left.
                    if (getContext() == null) {
                        return;
                    }
                    // Shows the failure reason reported for this call.
                    Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueueing the call land here. Network
            // failures arrive through onFailure instead.
            e.printStackTrace();
            Log.i("catch", e.getMessage());
        }
    }
}
