/*
 * Lists the employee's own leaves for one year. The start year comes from the year_leave extra, or
 * the current year when it is absent. The spinner offers five years around it, and choosing one
 * sets cyear and calls getLeaves, which posts the employee, company, auth key, year and leaveId.
 * Each successful reply gets a new Leave_View_Adapter whose callback opens a row's attachment URL
 * in Announcement_attach. onRestart reloads the list whenever the screen returns to view.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Leave_Status_data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Leaves_Status_Results;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The employee's own leaves of one year (PENDING tile or push with year_leave and leaveId); rows
 * can be deleted, re-edited, or open their attachment.
 */
public class View_Leave extends AppCompatActivity {
    Spinner view_leave_spinner;
    RecyclerView view_leave_recycler;
    View nodatalayout;
    ArrayList<String> spinner_years = new ArrayList<>();
    /**
     * cyear is the year sent to the server and follows the spinner. leaveid comes from the
     * launching intent and goes with every request; it is null when the extra is absent.
     */
    String cyear, leaveid, employId, companyId, authKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_leave);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        nodatalayout = findViewById(R.id.nodatafoundview);
        view_leave_recycler = findViewById(R.id.view_leave_recycler);
        view_leave_recycler.setLayoutManager(new LinearLayoutManager(this));
        view_leave_spinner = findViewById(R.id.view_leave_spinner);

        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        employId = user.get("empid");
        companyId = user.get("cmpid");
        authKey = user.get("cmpauth");

        cyear = getIntent().getStringExtra("year_leave");
        leaveid = getIntent().getStringExtra("leaveId");
        // A missing year_leave falls back to the current year. For start year Y the list is Y-2,
        // Y-1, Y, Y+1, Y+2, so index 2 is always the start year.
        int year = cyear == null ? Calendar.getInstance().get(Calendar.YEAR) : Integer.parseInt(cyear);
        cyear = String.valueOf(year);
        for (int i = 0; i < 5; i++) {
            spinner_years.add(String.valueOf(year - 2 + i));
        }
        view_leave_spinner.setAdapter(new ArrayAdapter<>(this, R.layout.view_leave_year, R.id.text_spinner, spinner_years));
        view_leave_spinner.setSelection(2);
        // onCreate does not call getLeaves itself. The first load comes from the spinner reporting
        // its initial selection here, and each later choice reloads for that year.
        view_leave_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cyear = spinner_years.get(i);
                getLeaves();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Back brings MainActivity forward with add set to leave and clears activities above it.
        findViewById(R.id.back_layout).setOnClickListener(v -> {
            Intent intent = new Intent(View_Leave.this, MainActivity.class);
            intent.putExtra("add", "leave");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    /**
     * Reloads whenever the screen comes back into view, so changes made on a screen opened from
     * here are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getLeaves();
    }

    public void getLeaves() {
        Leaves_Status_Results body = new Leaves_Status_Results(employId, companyId, authKey, "Android", cyear, leaveid);
        RetrofitClient.getInstance().getMyApi().getLeavesView(body).enqueue(new Callback<Leaves_Status_Results>() {
            @Override
            public void onResponse(Call<Leaves_Status_Results> call, Response<Leaves_Status_Results> response) {
                try {
                    // A null body or null data list throws inside the try and is shown as a
                    // network issue. A reply that is not a 200 success shows the server's message
                    // instead.
                    if (response.body().getCode() == 200 && response.body().getStatus().equalsIgnoreCase("success")) {
                        ArrayList<Leave_Status_data> data = new ArrayList<>(response.body().getData());
                        // A fresh adapter is built on each load, and its callback opens the tapped
                        // row's URL in Announcement_attach under the anouncement extra.
                        view_leave_recycler.setAdapter(new Leave_View_Adapter(View_Leave.this, data, (view, position, url) -> {
                            Intent i = new Intent(View_Leave.this, Announcement_attach.class);
                            i.putExtra("anouncement", url);
                            startActivity(i);
                        }));
                        // A year with no leaves shows the no-data view in place of the list.
                        nodatalayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
                        view_leave_recycler.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                    } else {
                        Toast.makeText(View_Leave.this, response.body().getMessage() + "", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(View_Leave.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Leaves_Status_Results> call, Throwable t) {
                Toast.makeText(View_Leave.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
