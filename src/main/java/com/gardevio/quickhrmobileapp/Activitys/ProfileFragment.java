/*
 * Profile screen showing the logged-in employee's date of birth, email, mobile number, employee id
 * and gender. On creation it applies the saved language, binds the views, reads the login email,
 * company id and auth key from the local database, and asks the server for the employee's details,
 * sending the platform name and the Firebase token with them. A successful reply fills the text
 * views, and other outcomes show a toast. Replies that arrive after the fragment has lost its
 * context are dropped.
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
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Models.EmployeeDetails;
import com.gardevio.quickhrmobileapp.R;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    TextView textView2, textView1, textView3, textView4, textView5, gender, email_id, DOB,
            mobilenumber, emp_id, id;
    String email, employId, companyId;
    /**
     * Entries from the last successful reply.
     */
    ArrayList<Emp_Details_Datum> dataemp;
    /**
     * Server message from the last reply that had a body; the failure toast reuses it.
     */
    String errormsg;
    int responsecode;

    RelativeLayout progress_circle;
    ObjectAnimator animation;
    ProgressBar progressBar;
    String employCode, employPassword, employ_Details;
    String refresh_token;
    String authKey;
    /**
     * Platform name sent with the details request.
     */
    String os = "android";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Applies the saved language before the details request is made.
        loadLocale();

        progress_circle = v.findViewById(R.id.progress_circle);
        progressBar = v.findViewById(R.id.progressBar_);


        emp_id = v.findViewById(R.id.emp_id);
        mobilenumber = v.findViewById(R.id.mobilenumber);
        email_id = v.findViewById(R.id.email_id);
        gender = v.findViewById(R.id.gender);
        DOB = v.findViewById(R.id.BOD);
        id = v.findViewById(R.id.textView1);

        textView1 = v.findViewById(R.id.textView1);
        textView2 = v.findViewById(R.id.textView2);
        textView3 = v.findViewById(R.id.textView3);
        textView4 = v.findViewById(R.id.textView4);
        textView5 = v.findViewById(R.id.textView5);
        // Icon font for the glyph text views. The id field and textView1 are bound to the same
        // view.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "Flaticon.ttf");
        id.setTypeface(font);

        textView1.setTypeface(font);
        textView2.setTypeface(font);
        textView3.setTypeface(font);
        textView4.setTypeface(font);
        textView5.setTypeface(font);
        // Login values stored locally supply the request's email, company id and auth key.
        DatabaseHandler db = new DatabaseHandler(getActivity());
        HashMap<String, String> employemail = db.getempdetails();
        // Only the keys are logged; the map holds the auth key.
        Log.d("empdetails", "" + employemail.keySet());
        email = employemail.get("empemail");
        employId = employemail.get("empid");
        companyId = employemail.get("cmpid");
        authKey = employemail.get("cmpauth");

        empDetails2();

        return v;
    }

    /**
     * Switches the default locale and this context's resources to lang. It also saves lang under
     * "My_Lang" in "settings", so loadLocale can restore it later.
     */
    public void setLocal(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
        SharedPreferences.Editor editor = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        editor.apply();

    }

    public void loadLocale() {
        // Reads the saved language, or "" when none was saved, and reapplies it through setLocal,
        // which also writes it back.
        SharedPreferences prefs = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("My_Lang", "");
        setLocal(language);
    }



    /*Get details of employee*/

    private void empDetails2() {

        // The device's Firebase token is sent with the request.
        refresh_token = FirebaseInstanceId.getInstance().getToken();
        try {
            Emp_Details_Response emp_details_response = new Emp_Details_Response(email, authKey,
                    companyId, os, refresh_token);

            Call<Emp_Details_Response> call = RetrofitClient.getInstance().getMyApi().getEmpDetails2(emp_details_response);
            call.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    // A reply that lands after the user left the profile has no context to show.
                    if (getContext() == null) {
                        return;
                    }
                    // An HTTP error has no body, so only the HTTP message is shown.
                    if (response.body() == null) {
                        Toast.makeText(getContext(), "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    errormsg = response.body().getMessage();
                    // Success needs code 200 and status "success", case ignored. Otherwise the
                    // HTTP status message, not the body's message, is shown.
                    if ((responsecode == 200) && (response.body().getStatus().equalsIgnoreCase("success"))) {
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        EmployeeDetails employeeDetails = null;
                        String outputDateStr = null;
                        // Each pass overwrites employeeDetails, so the details shown come from the
                        // last entry.
                        for (int i = 0; i < dataemp.size(); i++) {
                            dataemp.get(i).getCompanyDetails();
                            employeeDetails = dataemp.get(i).getEmployeeDetails();
                        }
                        // The date of birth arrives as yyyy-MM-dd and is shown as dd/MM/yyyy. If
                        // parsing fails, outputDateStr stays null and the view shows "null".
                        String inputDate = employeeDetails.getDateOfBirth();
                        SimpleDateFormat inputDateformat = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat outputDateformat = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            outputDateStr = outputDateformat.format(inputDateformat.parse(inputDate));
                        } catch (ParseException e) {
                          e.printStackTrace();
                        }


                        DOB.setText("" + outputDateStr);
                        // String.valueOf renders a missing value as "null".
                        email_id.setText(String.valueOf(employeeDetails.getEmail()));
                        mobilenumber.setText(String.valueOf(employeeDetails.getMobile()));
                        emp_id.setText(String.valueOf(employeeDetails.getEmpId()));
                        gender.setText(String.valueOf(employeeDetails.getSex()));

                    } else
                        Toast.makeText(getContext(), "" + response.message(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    if (getContext() == null) {
                        return;
                    }
                    // Shows errormsg from the last reply that had a body; before any such reply it
                    // is null and appears as "null".
                    Toast.makeText(getContext(), "" + errormsg, Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("catch", e.getMessage());
        }
    }

}
