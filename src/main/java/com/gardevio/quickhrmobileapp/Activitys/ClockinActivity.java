/*
 * Lets one employee clock in another on an attendance date. onCreate reads the acting user's ids
 * and auth key from the session database, the target employee from the extras, and the date from
 * the "AttendanceDate" preferences, falling back to today. loadOptions asks the server for the
 * project and shift choices and keeps their ids in projectIds and shiftIds, in the same order as
 * the spinner entries. submit sends the picked ids, the time and the remarks, and closes the
 * screen on success.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Attendance_Project_Datum;
import com.gardevio.quickhrmobileapp.Models.Attendance_projects;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.ProjectResponseAttendance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Shift_Attendance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.SubmitTImesheetResponse;
import com.gardevio.quickhrmobileapp.R;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets an admin clock in an employee who has not clocked in on the attendance date (extras
 * profile, name, id and logempid = the employee's eid): addDailyLog offers the projects and shifts,
 * submitEmpDailyLog records the clock-in.
 */
public class ClockinActivity extends AppCompatActivity {

    /**
     * employId, companyId and authKey identify the logged-in user on every request; clockEmpId is
     * the employee being clocked in; onDate is the yyyy-MM-dd date sent with both requests.
     */
    String employId, companyId, authKey, clockEmpId, onDate;
    /**
     * Each list holds server ids parallel to its spinner's names, so spinner position i maps to
     * element i; an empty list means the spinner is hidden and an empty id is sent.
     */
    ArrayList<String> projectIds = new ArrayList<>(), shiftIds = new ArrayList<>();
    Spinner projectSpinner, shiftSpinner;
    TextView timeText;
    EditText remarks;
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clockin);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        projectSpinner = findViewById(R.id.clockin_project);
        shiftSpinner = findViewById(R.id.clockin_shift);
        timeText = findViewById(R.id.clockin_time);
        remarks = findViewById(R.id.clockin_remarks);
        progress = findViewById(R.id.clockin_progress);
        findViewById(R.id.back_layout).setOnClickListener(v -> finish());

        HashMap<String, String> empdetails = new DatabaseHandler(this).getempdetails();
        employId = empdetails.get("empid");
        companyId = empdetails.get("cmpid");
        authKey = empdetails.get("cmpauth");
        clockEmpId = getIntent().getStringExtra("logempid");
        // A non-empty value saved under "Date" wins; a missing or empty one falls back to today in
        // yyyy-MM-dd form.
        onDate = getSharedPreferences("AttendanceDate", MODE_PRIVATE).getString("Date", "");
        if (onDate.equals("")) {
            onDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        }

        String photo = getIntent().getStringExtra("profile");
        ImageView photoView = findViewById(R.id.clockin_photo);
        // An empty or null photo URL shows the default image without a network load; otherwise
        // Picasso shows that same image as placeholder and on error.
        if (TextUtils.isEmpty(photo)) {
            photoView.setImageResource(R.drawable.quick1);
        } else {
            Picasso.with(this).load(photo).placeholder(R.drawable.quick1).error(R.drawable.quick1).into(photoView);
        }
        ((TextView) findViewById(R.id.clockin_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.clockin_empid)).setText(getIntent().getStringExtra("id"));
        ((TextView) findViewById(R.id.clockin_date)).setText(onDate);
        // The time starts at the current HH:mm and stays in 24-hour form, which the click
        // listener's split relies on.
        timeText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        timeText.setOnClickListener(v -> {
            // Splitting "HH:mm" gives the picker's starting hour and minute, e.g. "09:05" opens at
            // 9 and 5; the chosen time is written back zero-padded as "%02d:%02d".
            String[] hm = timeText.getText().toString().split(":");
            new TimePickerDialog(this, (picker, h, m) -> timeText.setText(String.format(Locale.US, "%02d:%02d", h, m)),
                    Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
        });
        findViewById(R.id.clockin_submit).setOnClickListener(v -> submit());
        loadOptions();
    }

    void loadOptions() {
        progress.setVisibility(View.VISIBLE);
        // The request names both the acting employee and clockEmpId, with onDate, so the choices
        // returned are for that employee on that day.
        ProjectResponseAttendance request = new ProjectResponseAttendance(employId, clockEmpId, companyId, authKey, onDate);
        RetrofitClient.getInstance().getMyApi().projects_response_attendace(request).enqueue(new Callback<ProjectResponseAttendance>() {
            @Override
            public void onResponse(Call<ProjectResponseAttendance> call, Response<ProjectResponseAttendance> response) {
                progress.setVisibility(View.GONE);
                ProjectResponseAttendance body = response.body();
                // Any reply other than code 200 with status "success" shows the server message, or
                // "Network Issue" when there is no body, and leaves the spinners untouched.
                if (body == null || body.getCode() == null || body.getCode() != 200 || !"success".equalsIgnoreCase(body.getStatus())) {
                    Toast.makeText(ClockinActivity.this, body == null ? "Network Issue" : "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A success with null data leaves both spinners as laid out.
                if (body.getData() == null) {
                    return;
                }
                // Each datum clears and refills both id lists and resets both spinners, so with
                // several entries only the last one's projects and shifts remain.
                for (Attendance_Project_Datum datum : body.getData()) {
                    ArrayList<String> names = new ArrayList<>();
                    projectIds.clear();
                    // Projects are offered only when checkProjects is true and the list is
                    // present; otherwise an empty list hides the spinner and its label.
                    if (Boolean.TRUE.equals(datum.getCheckProjects()) && datum.getProjects() != null) {
                        for (Attendance_projects p : datum.getProjects()) {
                            projectIds.add(p.getId());
                            names.add(p.getProjectName());
                        }
                    }
                    show(projectSpinner, R.id.clockin_project_label, names);
                    names = new ArrayList<>();
                    shiftIds.clear();
                    if (Boolean.TRUE.equals(datum.getCheckShifts()) && datum.getShifts() != null) {
                        for (Shift_Attendance s : datum.getShifts()) {
                            shiftIds.add(s.getId());
                            names.add(s.getShiftName());
                        }
                    }
                    show(shiftSpinner, R.id.clockin_shift_label, names);
                }
            }

            @Override
            public void onFailure(Call<ProjectResponseAttendance> call, Throwable t) {
                progress.setVisibility(View.GONE);
                Toast.makeText(ClockinActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void show(Spinner spinner, int labelId, ArrayList<String> names) {
        // The spinner and its label are shown only when there are names; an adapter is set even
        // for an empty list, replacing any earlier entries.
        int visibility = names.isEmpty() ? View.GONE : View.VISIBLE;
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setVisibility(visibility);
        findViewById(labelId).setVisibility(visibility);
    }

    void submit() {
        // With no ids the spinner is hidden and an empty string is sent; otherwise the selected
        // position indexes the parallel id list.
        String projectId = projectIds.isEmpty() ? "" : projectIds.get(projectSpinner.getSelectedItemPosition());
        String shiftId = shiftIds.isEmpty() ? "" : shiftIds.get(shiftSpinner.getSelectedItemPosition());
        progress.setVisibility(View.VISIBLE);
        // Sends the acting and target employee, the date, the HH:mm time, the chosen project and
        // shift, the remarks and the platform tag "Android".
        SubmitTImesheetResponse request = new SubmitTImesheetResponse(employId, clockEmpId, companyId, authKey, onDate,
                timeText.getText().toString(), projectId, shiftId, remarks.getText().toString(), "Android");
        RetrofitClient.getInstance().getMyApi().SUBMIT_TIMESHEET_RESPONSE_CALL(request).enqueue(new Callback<SubmitTImesheetResponse>() {
            @Override
            public void onResponse(Call<SubmitTImesheetResponse> call, Response<SubmitTImesheetResponse> response) {
                progress.setVisibility(View.GONE);
                SubmitTImesheetResponse body = response.body();
                if (body == null) {
                    Toast.makeText(ClockinActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The server message shows on every reply that has a body; only code 200 with
                // status "success" closes the screen.
                Toast.makeText(ClockinActivity.this, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                if (body.getCode() != null && body.getCode() == 200 && "success".equalsIgnoreCase(body.getStatus())) {
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SubmitTImesheetResponse> call, Throwable t) {
                // On failure the screen stays open, so the submit can be tapped again.
                progress.setVisibility(View.GONE);
                Toast.makeText(ClockinActivity.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
