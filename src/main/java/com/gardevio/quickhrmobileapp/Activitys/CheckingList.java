/*
 * Lets a user choose which company to sign into after login, then fetches that company's employee
 * details and records the session locally before opening MainActivity. The "value" intent extra is
 * a JSON array of company records. gettingDetails lists them when there are several, or picks the
 * single record directly. Both paths end in gettingDatabaseValues, which finds the chosen record's
 * email and authkey and calls empDetails2. empDetails2 sends them with the Firebase token to the
 * employee-details endpoint, and on success updates or inserts the stored login row and starts
 * MainActivity.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Details_CompanyDetails;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Datum;
import com.gardevio.quickhrmobileapp.Models.Emp_Details_Response;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Login_Datum;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.firebase.MyFirebaseInstanceIdService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckingList extends AppCompatActivity {

    ListView listView1, listView2;
    String os = "android";
    ArrayList<Login_Datum> object_data;
    ArrayList<String> checkingList1 = new ArrayList<String>();
    /**
     * checkingList2 holds the names shown in listView2 and companyList2 the matching company ids;
     * both are appended in the same branch, so list position i maps to the id at index i.
     */
    ArrayList<String> checkingList2 = new ArrayList<String>();
    ArrayList<String> companyList1 = new ArrayList<String>();
    ArrayList<String> companyList2 = new ArrayList<String>();
    /**
     * data keeps the raw JSON string from the intent; it is parsed again by gettingDatabaseValues
     * and stored in the database as-is.
     */
    String data, jsonData, spinnerType, companyId, comp_name, email, authKey, employeeid, password, refreshedToken;
    int responsecode;
    ArrayList<Emp_Details_Datum> dataemp;
    TextView basic, essentials;
    MyFirebaseInstanceIdService myFirebaseInstanceIdService;
    String res;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking_list);

        //View
        getSupportActionBar().hide();

        //Notification purpose
        myFirebaseInstanceIdService = new MyFirebaseInstanceIdService();
        // The service's refresh hook is called directly, then the current token is read; getToken
        // can return null before a token exists, and that value is sent unchanged in the request.
        myFirebaseInstanceIdService.onTokenRefresh();
        refreshedToken = FirebaseInstanceId.getInstance().getToken();

        listView2 = (ListView) findViewById(R.id.checking_list_view_two);
        basic = (TextView) findViewById(R.id.basic);
        essentials = (TextView) findViewById(R.id.essentials);
        progress_circle = (RelativeLayout) findViewById(R.id.progress_circle);
        progressBar = (ProgressBar) findViewById(R.id.progressBar_);

        gettingDetails();

        // The tapped position indexes companyList2 to get the company id; spinnerType is taken
        // from the essentials label's current text, not from the record's version.
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                comp_name = parent.getItemAtPosition(position).toString();
                companyId = companyList2.get(position);
                spinnerType = essentials.getText().toString();
                gettingDatabaseValues();
            }
        });
    }

    private void gettingDetails() {
        try {
            // A missing or malformed extra makes the JSONArray constructor throw, which ends in
            // the catch below with an error toast.
            data = getIntent().getStringExtra("value");
            JSONArray jsonArray = new JSONArray(data);
            Log.d("Tab", "" + jsonArray);
            // Clearing first keeps the parallel lists from collecting duplicates if this runs more
            // than once.
            checkingList1.clear();
            checkingList2.clear();
            companyList1.clear();
            companyList2.clear();
            // With more than one record the user picks from a list; otherwise the first record is
            // used directly, and an empty array makes getJSONObject(0) throw into the catch.
            if (jsonArray.length() > 1) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The version is trimmed and compared case-insensitively, so " 1 " matches.
                    // Records with any other version are left out of both lists, which keeps their
                    // indexes aligned.
                    if (jsonObject.getString("version").trim().equalsIgnoreCase("1")) {
                        basic.setText("Select Company");
                        checkingList2.add(jsonObject.getString("comp_name"));
                        companyList2.add(jsonObject.getString("company_id"));

                        // The adapter is rebuilt on each matching record, so after the loop it
                        // shows every accepted company.
                        listView2.setAdapter(new ArrayAdapter<>(CheckingList.this, R.layout.check_spinner, R.id.text_spinner, checkingList2));
                    } else if (jsonObject.getString("version").trim().equalsIgnoreCase("2")) {
                        basic.setText("Select Company");
                        checkingList2.add(jsonObject.getString("comp_name"));
                        companyList2.add(jsonObject.getString("company_id"));
                        listView2.setAdapter(new ArrayAdapter<>(this, R.layout.check_spinner, R.id.text_spinner, checkingList2));
                    } else {
                        Toast.makeText(CheckingList.this, "Getting Different Version", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonObject.getString("version").trim().equalsIgnoreCase("1")) {
                    comp_name = jsonObject.getString("comp_name");
                    companyId = jsonObject.getString("company_id");
                    // Version "1" maps to "Basic" and version "2" to "Essentials".
                    spinnerType = "Basic";
                    gettingDatabaseValues();
                } else if (jsonObject.getString("version").trim().equalsIgnoreCase("2")) {
                    comp_name = jsonObject.getString("comp_name");
                    companyId = jsonObject.getString("company_id");
                    spinnerType = "Essentials";
                    gettingDatabaseValues();
                } else {
                    Toast.makeText(CheckingList.this, "Getting Different Version", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Information not coming properly!", Toast.LENGTH_SHORT).show();
        }
    }

    private void gettingDatabaseValues() {
        try {
            // The same JSON string is re-parsed, and the first record whose trimmed company_id
            // equals companyId (ignoring case) is used. The break ensures only one request is
            // sent; with no match, nothing is requested or shown.
            if (data.length() > 0) {
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("company_id").trim().equalsIgnoreCase(companyId)) {
                        email = jsonObject.getString("email");
                        authKey = jsonObject.getString("authkey");
                        empDetails2();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void empDetails2() {
        progress_circle.setVisibility(View.VISIBLE);
        // The bar animates from 0 to 500 over 50 seconds regardless of how the request is going;
        // progress_circle is hidden again in every outcome below.
        animation = ObjectAnimator.ofInt(progressBar, "progress", 0, 500);
        animation.setDuration(50000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        try {
            Emp_Details_Response apiResponse = new Emp_Details_Response(email, authKey, companyId, os, refreshedToken);
            Call<Emp_Details_Response> call2 = RetrofitClient.getInstance().getMyApi().getEmpDetails2(apiResponse);
            // The request runs asynchronously, and Retrofit delivers these callbacks on the
            // Android main thread, so views can be touched here.
            call2.enqueue(new Callback<Emp_Details_Response>() {
                @Override
                public void onResponse(Call<Emp_Details_Response> call, Response<Emp_Details_Response> response) {
                    progress_circle.setVisibility(View.GONE);
                    // Error responses carry no parsed body
                    if (response.body() == null) {
                        Toast.makeText(CheckingList.this, "" + response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    responsecode = response.body().getCode();
                    // Success needs both code 200 and a status of "success", compared ignoring
                    // case; anything else shows the server's message.
                    if (responsecode == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        GsonBuilder builder2 = new GsonBuilder();
                        dataemp = (ArrayList<Emp_Details_Datum>) response.body().getData();
                        // The employee list is serialized to JSON here, but it is handed to
                        // MainActivity only on the insert path.
                        String empDetails = builder2.create().toJson(dataemp);
                        // Each pass overwrites employeeid, so the last entry's id wins; with two
                        // entries the id comes from index 1, and an empty list leaves the previous
                        // value.
                        for (int i = 0; i < dataemp.size(); i++) {
                            Emp_Details_Datum details_datum = dataemp.get(i);
                            Details_CompanyDetails companyDetails = details_datum.getCompanyDetails();
                            employeeid = companyDetails.getEmployeeId();
                        }
                        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());
                        // If a login row already exists it is updated; otherwise a new one is
                        // inserted, and only that first-login path passes the employee details on.
                        if (databaseHandler.getRowCount() > 0) {
                            databaseHandler.updatelogin(email, employeeid, companyId, authKey, data);
                            Intent intent1 = new Intent(CheckingList.this, MainActivity.class);
                            CheckingList.this.startActivity(intent1);
                            finish();
                        } else {
                            databaseHandler.inseremployee(email, employeeid, companyId, authKey, data);
                            Bundle args = new Bundle();
                            Intent intent = new Intent(CheckingList.this, MainActivity.class);
                            // The same bundle is attached both as a nested "BUNDLE" extra and
                            // merged flat, so "empdetails" can be read either way.
                            args.putSerializable("empdetails", empDetails);
                            intent.putExtra("BUNDLE", args);
                            intent.putExtras(args);
                            CheckingList.this.startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(CheckingList.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Emp_Details_Response> call, Throwable t) {
                    progress_circle.setVisibility(View.GONE);
                    Toast.makeText(CheckingList.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // This catch covers only failures raised while building or enqueuing the call; network
            // errors go to onFailure instead.
            progress_circle.setVisibility(View.GONE);
            e.printStackTrace();
            Log.i("catch", e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the same company list from a serialized Login_Datum list under "BUNDLE"/"value",
     * using the same version rules as gettingDetails. Unlike gettingDetails it appends without
     * clearing the lists first, and an empty list shows a toast.
     */
    public void getdata() {
        Bundle args = getIntent().getBundleExtra("BUNDLE");
        object_data = (ArrayList<Login_Datum>) args.getSerializable("value");

        if (object_data.size() > 0) {
            for (int i = 0; i < object_data.size(); i++) {
                if (object_data.get(i).getVersion().equalsIgnoreCase("1")) {
                    basic.setText("Select Company");
                    checkingList2.add(object_data.get(i).getCompName());
                    companyList2.add(object_data.get(i).getCompanyId());
                    listView2.setAdapter(new ArrayAdapter<>(this, R.layout.check_spinner, R.id.text_spinner, checkingList2));

                } else if (object_data.get(i).getVersion().equalsIgnoreCase("2")) {
                    basic.setText("Select Company");
                    checkingList2.add(object_data.get(i).getCompName());
                    companyList2.add(object_data.get(i).getCompanyId());
                    listView2.setAdapter(new ArrayAdapter<>(this, R.layout.check_spinner, R.id.text_spinner, checkingList2));
                } else {
                    Toast.makeText(CheckingList.this, "Getting Different Version", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(CheckingList.this, "Getting Different Version", Toast.LENGTH_SHORT).show();
        }
    }
}
