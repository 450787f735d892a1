/*
 * Shows the OT timesheet status of each month for one of the last three years. Choosing a year in
 * the spinner sends a status request for that year with the stored credentials. The reply's months
 * are handed to OTStatusAdapter together with that year, while a progress bar covers the wait.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.OTStatusAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ot_Status_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ot_Status_Response;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OT timesheet status of each month of a year picked from a spinner. Tapping a month (OTStatusAdapter)
 * hands it to OT_Timesheet through the "ot_status" preferences and closes this screen.
 */
public class OtTimesheetStatus extends AppCompatActivity {

    ProgressBar progress;
    RecyclerView list;
    String employId, companyId, authKey;
    ArrayList<String> years = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ot_timesheet_status);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        progress = findViewById(R.id.ot_status_progress);
        list = findViewById(R.id.ot_status_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());

        HashMap<String, String> empdetails = new DatabaseHandler(this).getempdetails();
        employId = empdetails.get("empid");
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Adds the years from two back up to the current one, oldest first, so the current year is
        // the last entry.
        for (int i = 2; i >= 0; i--) {
            years.add(String.valueOf(year - i));
        }
        Spinner spinner = findViewById(R.id.ot_status_year);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, years));
        // Selects the current year. The spinner reports its initial selection to the listener once
        // laid out, which triggers the first load without an explicit call.
        spinner.setSelection(years.size() - 1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadStatus(years.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void loadStatus(final String year) {
        progress.setVisibility(View.VISIBLE);
        Ot_Status_Response request = new Ot_Status_Response(employId, companyId, year, authKey);
        RetrofitClient.getInstance().getMyApi().OT_STATUS_RESPONSE_CALL(request).enqueue(new Callback<Ot_Status_Response>() {
            @Override
            public void onResponse(Call<Ot_Status_Response> call, Response<Ot_Status_Response> response) {
                progress.setVisibility(View.GONE);
                Ot_Status_Response body = response.body();
                if (body == null) {
                    Toast.makeText(OtTimesheetStatus.this, "Network Issue", Toast.LENGTH_SHORT).show();
                } else if (body.getCode() != null && body.getCode() == 200 && "success".equalsIgnoreCase(body.getStatus())) {
                    // A null data list becomes empty, and a non-null one is copied, so the adapter
                    // always gets a list. An empty result still replaces the old adapter, then
                    // shows a toast.
                    ArrayList<Ot_Status_Datum> data = body.getData() == null ? new ArrayList<>() : new ArrayList<>(body.getData());
                    list.setAdapter(new OTStatusAdapter(OtTimesheetStatus.this, data, year));
                    if (data.isEmpty()) {
                        Toast.makeText(OtTimesheetStatus.this, "No Data Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A rejected reply removes the previous year's rows, so they are not left
                    // under the newly chosen year.
                    list.setAdapter(null);
                    // The concatenation turns a null message into the text "null" before it is
                    // shown.
                    Toast.makeText(OtTimesheetStatus.this, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ot_Status_Response> call, Throwable t) {
                // On a network failure the progress bar is hidden, but the previous adapter stays,
                // so the last loaded year's rows remain visible.
                progress.setVisibility(View.GONE);
                Toast.makeText(OtTimesheetStatus.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
