package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.GridViewAdapter;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Ket_Results;
import com.gardevio.quickhrmobileapp.R;
import com.gardevio.quickhrmobileapp.Spv_Schedule.Supervisor_Schedule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home: the dashboard tiles plus one entry each for clock-in, FaceID, schedule, job details and profile edit.
 * Fragments replace MainActivity's content_frame, as the drawer does.
 */
public class DashBoard_Frg extends Fragment {

    private static final String[] TITLES = {"PROFILE", "PAYSLIP", "CALENDAR", "LEAVE", "CLAIM", "KET"};
    private static final String[] TITLES_ZH = {"个人资料", "薪水单", "日历", "请假", "报销", "主要聘用条件"};

    private String employId, companyId, authKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        HashMap<String, String> session = new DatabaseHandler(getActivity()).getempdetails();
        employId = session.get("empid");
        companyId = session.get("cmpid");
        authKey = session.get("cmpauth");

        boolean chinese = "zh".equals(getResources().getConfiguration().locale.getLanguage());
        String[] titles = chinese ? TITLES_ZH : TITLES;
        GridView grid = view.findViewById(R.id.dash_grid);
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
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    /** Check-in with face and location; the screen reads the session and the current time from its extras. */
    private void openClockIn() {
        Date now = new Date();
        Intent intent = new Intent(getActivity(), FaceTrackerActivity.class);
        intent.putExtra("empid", employId);
        intent.putExtra("cmpid", companyId);
        intent.putExtra("authkey", authKey);
        intent.putExtra("camera_show", true);
        intent.putExtra("value", "1");
        intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now));
        intent.putExtra("time", new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        for (String key : new String[]{"face_image", "addressValue", "longitude_value", "latitude_value", "sh_id", "temprature", "remarks"}) {
            intent.putExtra(key, "");
        }
        startActivity(intent);
    }

    /** FaceID registration reads the employee from the "Facial" preferences. */
    private void openFaceId() {
        getActivity().getSharedPreferences("Facial", Context.MODE_PRIVATE).edit()
                .putString("empid", employId).putString("cmpid", companyId).putString("authkey", authKey).apply();
        startActivity(new Intent(getActivity(), MultipleImages.class));
    }

    /** Asks the server for the employee's KET document and opens it. */
    private void openKet() {
        RetrofitClient.getInstance().getMyApi().getKetpdf(new Ket_Results(employId, companyId, authKey)).enqueue(new Callback<Ket_Results>() {
            @Override
            public void onResponse(Call<Ket_Results> call, Response<Ket_Results> response) {
                if (!isAdded()) {
                    return;
                }
                Ket_Results body = response.body();
                if (body != null && body.getCode() != null && body.getCode() == 200 && "success".equalsIgnoreCase(body.getStatus())
                        && body.getData() != null && !body.getData().isEmpty() && body.getData().get(0).getKetUrl() != null) {
                    startActivity(new Intent(getActivity(), Ket_Doc.class).putExtra("ket", body.getData().get(0).getKetUrl()));
                } else {
                    Toast.makeText(getActivity(), body == null ? response.message() : "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ket_Results> call, Throwable t) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Network Issue", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
