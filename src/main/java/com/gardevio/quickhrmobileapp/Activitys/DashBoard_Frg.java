/*
 * Builds the home screen inside MainActivity: a grid of six tiles labelled in English or Chinese
 * by the device language, plus entries for clock-in, FaceID registration, schedule, job details
 * and profile editing. Tiles and entries either start an activity or swap a fragment into
 * MainActivity's content_frame. The clock-in entry runs a chain of server calls, each answered
 * through Reply: clock info, then for a clock-in the popup settings and the projects or shifts.
 * The chain ends in locate, which gathers the location and any temperature and starts
 * FaceTrackerActivity. Every request shares the employee id, company id and auth key read from the
 * session database when the view is created.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.GridViewAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.CheckPopup_Datum;
import com.gardevio.quickhrmobileapp.Models.Clockinfo_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Attendance_pojos.Shift_Attendance;
import com.gardevio.quickhrmobileapp.Pojo_Classes.CheckPopup_Result;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClockInfo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ket_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ProjectShift;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Shifts_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.getprojects_Results;
import com.gardevio.quickhrmobileapp.Pojo_Classes.projects_data;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the dashboard tiles plus one entry each for clock-in, FaceID, schedule, job details and profile edit.
 * Fragments replace MainActivity's content_frame, as the drawer does.
 */
public class DashBoard_Frg extends Fragment {

    /**
     * Order matters: openTile maps grid positions 0 to 4 to fixed screens and any other position,
     * here 5 (KET), to openKet; both arrays must keep the same length and order.
     */
    private static final String[] TITLES = {"PROFILE", "PAYSLIP", "CALENDAR", "LEAVE", "CLAIM", "KET"};
    private static final String[] TITLES_ZH = {"个人资料", "薪水单", "日历", "请假", "报销", "主要聘用条件"};

    private String employId, companyId, authKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        // The leave, claims, timesheet, incident and earthwork screens hide these; home shows them again.
        MainActivity.text_lang.setVisibility(View.VISIBLE);
        MainActivity.logout.setVisibility(View.VISIBLE);
        HashMap<String, String> session = new DatabaseHandler(getActivity()).getempdetails();
        employId = session.get("empid");
        companyId = session.get("cmpid");
        authKey = session.get("cmpauth");

        // Chinese titles are used only when the configured locale's language is "zh"; every other
        // language gets the English ones.
        boolean chinese = "zh".equals(getResources().getConfiguration().locale.getLanguage());
        String[] titles = chinese ? TITLES_ZH : TITLES;
        GridView grid = view.findViewById(R.id.dash_grid);
        // The icon array has one entry per title, matching the titles' length.
        grid.setAdapter(new GridViewAdapter(getActivity(), titles, new int[titles.length]));
        grid.setOnItemClickListener((parent, v, position, id) -> openTile(position));

        view.findViewById(R.id.entry_clock_in).setOnClickListener(v -> openClockIn());
        view.findViewById(R.id.entry_face_id).setOnClickListener(v -> openFaceId());
        view.findViewById(R.id.entry_schedule).setOnClickListener(v -> startActivity(new Intent(getActivity(), Supervisor_Schedule.class)));
        view.findViewById(R.id.entry_job).setOnClickListener(v -> show(new JobFragment()));
        view.findViewById(R.id.entry_profile_edit).setOnClickListener(v -> startActivity(new Intent(getActivity(), Profile_edit.class)));
        return view;
    }

    private void openTile(int position) {
        switch (position) {
            case 0: show(new ProfileFragment()); break;
            case 1: startActivity(new Intent(getActivity(), Payslip_new.class)); break;
            case 2: startActivity(new Intent(getActivity(), Calendar_Parallx.class)); break;
            case 3: show(new Leave_fragment_new()); break;
            case 4: show(new Claims_Fragment_New()); break;
            default: openKet();
        }
    }

    private void show(Fragment fragment) {
        // replace drops whatever fragment is in content_frame, and the transaction is not added to
        // the back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /**
     * Clock in or out: the clock settings, on clock-in the project or shift choice, the location, the temperature
     * where asked, then the face screen, which clocks in ("1") or out ("2") once the face matches. Without a
     * registered FaceID (no facial image) the user is sent to FACE ID first.
     */
    private void openClockIn() {
        // Without fine location this tap only asks for it, with request code 1, and stops; the
        // clock flow starts on a later tap once the permission is held.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        // The clock info picks the path: no facial image blocks the clock; info "clockout" in any
        // case goes straight to locate with value "2" and the shift and project on record;
        // anything else is a clock-in that first asks for a shift.
        RetrofitClient.getInstance().getMyApi().getInfo(new ClockInfo(employId, companyId, authKey)).enqueue(new Reply<ClockInfo>() {
            @Override
            void onReply(ClockInfo body) {
                if (success(body.getCode(), body.getStatus(), body.getMessage())) {
                    // Only the first data entry is read.
                    Clockinfo_Datum info = body.getData().get(0);
                    if (info.getFacialImage() == null || info.getFacialImage().isEmpty()) {
                        Toast.makeText(getActivity(), "Please register your FaceID first (FACE ID)", Toast.LENGTH_SHORT).show();
                    } else if ("clockout".equalsIgnoreCase(info.getInfo())) {
                        locate(info, "2", info.getShiftid(), info.getProjectid());
                    } else {
                        chooseShift(info);
                    }
                }
            }
        });
    }

    /** Asks for a project and its shift, or a shift, as the server says (showshifts), then goes on to the location. */
    private void chooseShift(Clockinfo_Datum info) {
        // The popup settings choose one of three paths: project true lists projects, else data
        // true lists shifts, else the clock-in goes ahead with neither.
        RetrofitClient.getInstance().getMyApi().getpopup(new CheckPopup_Result(employId, companyId, authKey)).enqueue(new Reply<CheckPopup_Result>() {
            @Override
            void onReply(CheckPopup_Result body) {
                if (!success(body.getCode(), body.getStatus(), body.getMessage())) {
                    return;
                }
                CheckPopup_Datum choice = body.getData().get(0);
                if (Boolean.TRUE.equals(choice.getProject())) {
                    RetrofitClient.getInstance().getMyApi().getprojects(new getprojects_Results(employId, companyId, authKey)).enqueue(new Reply<getprojects_Results>() {
                        @Override
                        void onReply(getprojects_Results body) {
                            if (!success(body.getCode(), body.getStatus(), body.getMessage())) {
                                return;
                            }
                            // The project list is the inner data of the first entry.
                            List<projects_data> projects = body.getData().get(0).getData();
                            List<String> names = new ArrayList<>();
                            for (projects_data p : projects) names.add(p.getProjectName());
                            pick(R.string.projects, names, which -> {
                                // which is the dialog row index, and it equals the index in
                                // projects because names were added in the same order.
                                projects_data project = projects.get(which);
                                List<ProjectShift> shifts = project.getProjectShifts();
                                // A project with shifts switched off, or with no shifts, clocks in
                                // with an empty shift id.
                                if (!Boolean.TRUE.equals(project.getProjectShiftsStatus()) || shifts == null || shifts.isEmpty()) {
                                    locate(info, "1", "", project.getProjectId());
                                    return;
                                }
                                List<String> shiftNames = new ArrayList<>();
                                for (ProjectShift s : shifts) shiftNames.add(s.getShiftName());
                                // The chosen row indexes shifts directly, since shiftNames was
                                // filled in list order.
                                pick(R.string.SHIFTS, shiftNames, shift -> locate(info, "1", shifts.get(shift).getShiftId(), project.getProjectId()));
                            });
                        }
                    });
                } else if (Boolean.TRUE.equals(choice.getData())) {
                    RetrofitClient.getInstance().getMyApi().getshifts(new Shifts_Results(employId, companyId, authKey)).enqueue(new Reply<Shifts_Results>() {
                        @Override
                        void onReply(Shifts_Results body) {
                            if (!success(body.getCode(), body.getStatus(), body.getMessage())) {
                                return;
                            }
                            List<String> names = new ArrayList<>();
                            for (Shift_Attendance s : body.getData()) names.add(s.getShiftName());
                            // Shift ids here come from Shift_Attendance.getId, and the project id
                            // is left empty.
                            pick(R.string.SHIFTS, names, which -> locate(info, "1", body.getData().get(which).getId(), ""));
                        }
                    });
                } else {
                    // When neither projects nor shifts are asked for, the clock-in goes ahead with
                    // both ids empty.
                    locate(info, "1", "", "");
                }
            }
        });
    }

    /**
     * Shows the items as a list dialog titled by the string resource and passes the tapped row
     * index to then; dismissing the dialog ends the flow without locating.
     */
    private void pick(int title, List<String> items, IntConsumer then) {
        new AlertDialog.Builder(getActivity()).setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> then.accept(which)).show();
    }

    /**
     * The last known location (network, else GPS) and its address. Outside the geofence, or with no fix, the
     * address stays empty and the face screen refuses the clock with "Please check location".
     */
    @SuppressLint("MissingPermission")
    private void locate(Clockinfo_Datum info, String value, String shiftId, String projectId) {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // The network provider's last fix is tried first and GPS only if it has none; no fresh fix
        // is requested, so a null from both leaves latitude, longitude and address empty.
        Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        String address = "", latitude = "", longitude = "";
        if (location != null) {
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            // Coordinates are expected as "lat,lng"; any other shape, including a null turned into
            // "null" by valueOf, skips the geofence check and keeps inRange true.
            String[] site = String.valueOf(info.getCoordinates()).split(",");
            float[] distance = new float[1];
            boolean inRange = true;
            if (Boolean.TRUE.equals(info.getGeofencing()) && site.length == 2) {
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), Double.parseDouble(site[0]), Double.parseDouble(site[1]), distance);
                // distanceBetween writes metres into distance[0]; e.g. with site "1.3000,103.8000"
                // and range "200", a fix 150 m away gives 150 <= 200 and stays in range, while 250
                // m away leaves the address empty.
                inRange = distance[0] <= Double.parseDouble(info.getDistanceRange());
            }
            try {
                // Geocoding asks for at most one address; an IOException is only logged, which
                // leaves the address empty while the coordinates are still sent.
                List<Address> found = new Geocoder(getActivity(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty() && inRange) {
                    address = found.get(0).getAddressLine(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Date and time come from one instant, so they agree, and are formatted with
        // Locale.ENGLISH.
        Date now = new Date();
        Intent intent = new Intent(getActivity(), FaceTrackerActivity.class);
        intent.putExtra("empid", employId);
        intent.putExtra("cmpid", companyId);
        intent.putExtra("authkey", authKey);
        intent.putExtra("face_image", info.getFacialImage());
        // A null camera flag passes false.
        intent.putExtra("camera_show", Boolean.TRUE.equals(info.getCamera()));
        intent.putExtra("value", value);
        intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
        intent.putExtra("time", new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        intent.putExtra("addressValue", address);
        intent.putExtra("latitude_value", latitude);
        intent.putExtra("longitude_value", longitude);
        // Null ids become empty strings, so these extras are never null.
        intent.putExtra("sh_id", shiftId == null ? "" : shiftId);
        intent.putExtra("project_id", projectId == null ? "" : projectId);
        intent.putExtra("remarks", "");
        // An empty temperature is sent unless the temperature dialog below replaces it.
        intent.putExtra("temprature", "");
        // Without the temperature setting the face screen opens at once; with it, only the
        // dialog's OK button opens it, and dismissing the dialog ends the flow.
        if (!Boolean.TRUE.equals(info.getTemperature())) {
            startActivity(intent);
            return;
        }
        EditText temperature = new EditText(getActivity());
        // Numeric input with a decimal point, e.g. "36.8"; the text is sent as typed, even when
        // empty.
        temperature.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(getActivity()).setTitle("Temperature").setView(temperature)
                .setPositiveButton(R.string.ok, (dialog, which) -> startActivity(intent.putExtra("temprature", temperature.getText().toString())))
                .show();
    }

    /** A success reply (code 200, status success), else its message shown. */
    private boolean success(Integer code, String status, String message) {
        // The code must be exactly 200 and the status "success" in any case; a null code fails,
        // and the toast reads "null" when the message is absent.
        if (code != null && code == 200 && "success".equalsIgnoreCase(status)) {
            return true;
        }
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /** A reply handled only while the dashboard is shown; no body or no connection shows "Network Issue". */
    private abstract class Reply<T> implements Callback<T> {
        /**
         * Subclasses get only non-null bodies, and only while the fragment is attached.
         */
        abstract void onReply(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A detached fragment or a null body, e.g. from a non-2xx HTTP reply, goes to
            // onFailure with a null Throwable, which shows a toast only while attached; a reply
            // after leaving the dashboard is dropped silently.
            if (isAdded() && response.body() != null) {
                onReply(response.body());
            } else {
                onFailure(call, null);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (isAdded()) {
                Toast.makeText(getActivity(), "Network Issue", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** FaceID registration reads the employee from the "Facial" preferences. */
    private void openFaceId() {
        // apply updates the in-memory preferences at once, so the values are readable by the time
        // MultipleImages starts, even though the disk write is asynchronous.
        getActivity().getSharedPreferences("Facial", Context.MODE_PRIVATE).edit()
                .putString("empid", employId).putString("cmpid", companyId).putString("authkey", authKey).apply();
        startActivity(new Intent(getActivity(), MultipleImages.class));
    }

    /** Asks the server for the employee's KET document and opens it. */
    private void openKet() {
        RetrofitClient.getInstance().getMyApi().getKetpdf(new Ket_Results(employId, companyId, authKey)).enqueue(new Callback<Ket_Results>() {
            @Override
            public void onResponse(Call<Ket_Results> call, Response<Ket_Results> response) {
                // A reply that arrives after the fragment is detached is ignored.
                if (!isAdded()) {
                    return;
                }
                Ket_Results body = response.body();
                // Ket_Doc opens only for a 200 success with a non-null URL in the first data
                // entry; otherwise a missing body shows the HTTP status message and a present body
                // shows the server message.
                if (body != null && body.getCode() != null && body.getCode() == 200 && "success".equalsIgnoreCase(body.getStatus())
                        && body.getData() != null && !body.getData().isEmpty() && body.getData().get(0).getKetUrl() != null) {
                    startActivity(new Intent(getActivity(), Ket_Doc.class).putExtra("ket", body.getData().get(0).getKetUrl()));
                } else {
                    Toast.makeText(getActivity(), body == null ? response.message() : "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ket_Results> call, Throwable t) {
                // Failures show a toast only while the fragment is attached.
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network Issue", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
