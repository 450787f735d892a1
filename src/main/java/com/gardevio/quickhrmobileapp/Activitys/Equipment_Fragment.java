/*
 * Logs a piece of equipment's use on a project. The user's ids and auth key are read from the
 * local database. Projects are fetched once when the view is built. Choosing a project resets the
 * equipment choice and fetches that project's equipment. Submit posts the picked ids with the
 * shown date, times and remarks. The pickers, the network callbacks and submit all share the two
 * lists and the two id fields, so the equipment list stays empty until a project has been picked
 * and its reply has arrived.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gardevio.quickhrmobileapp.API.APIService;
import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Models.Eqp_projects_Datum;
import com.gardevio.quickhrmobileapp.Models.Equipment_list_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Eqp_Projectlist;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Eqp_projects_pojo;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_create;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_list_data;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Equipment_list_response;
import com.gardevio.quickhrmobileapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Records the use of a piece of equipment on a project: date, times and remarks. */
public class Equipment_Fragment extends Fragment {
    /**
     * An empty projectId or equipmentId means nothing has been picked; submit refuses to send in
     * that case.
     */
    String empId, companyId, authkey, projectId = "", equipmentId = "";
    /**
     * Filled only by the loadProjects and loadEquipment callbacks. A dialog's row index maps to
     * the same index in these lists.
     */
    List<Eqp_Projectlist> projects = new ArrayList<>();
    List<Equipment_list_data> equipment = new ArrayList<>();
    TextView dateText, projectText, equipmentText, fromText, toText;
    EditText remarks;
    APIService api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_equipment, container, false);
        // The employee id, company id and company auth key taken here are sent with every request
        // this fragment makes.
        HashMap<String, String> user = new DatabaseHandler(getContext()).getempdetails();
        empId = user.get("empid");
        companyId = user.get("cmpid");
        authkey = user.get("cmpauth");
        api = RetrofitClient.getInstance().getMyApi();
        dateText = root.findViewById(R.id.eqp_date);
        projectText = root.findViewById(R.id.eqp_project);
        equipmentText = root.findViewById(R.id.eqp_equipment);
        fromText = root.findViewById(R.id.eqp_from);
        toText = root.findViewById(R.id.eqp_to);
        remarks = root.findViewById(R.id.eqp_remarks);
        dateText.setText(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date()));
        dateText.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // The picker's month is zero-based, hence m + 1. For example, day 5 of month index 2
            // becomes "05/03/" followed by the year, the same dd/MM/yyyy form as the default date.
            new DatePickerDialog(getActivity(), (p, y, m, d) -> dateText.setText(String.format(Locale.ENGLISH, "%02d/%02d/%d", d, m + 1, y)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
        });
        fromText.setOnClickListener(v -> pickTime(fromText));
        toText.setOnClickListener(v -> pickTime(toText));
        projectText.setOnClickListener(v -> {
            if (projects.isEmpty()) {
                Toast.makeText(getContext(), "No Projects", Toast.LENGTH_SHORT).show();
                return;
            }
            // Names are built at tap time, so the dialog's index i refers to the same entry in
            // projects.
            String[] names = new String[projects.size()];
            for (int i = 0; i < names.length; i++) names[i] = projects.get(i).getProjectName();
            new AlertDialog.Builder(getActivity()).setItems(names, (d, i) -> {
                projectId = projects.get(i).getId();
                projectText.setText(names[i]);
                // The equipment choice belonged to the previous project, so it is dropped.
                // loadEquipment also empties the list at once, so old equipment cannot be picked
                // while the new list is loading.
                equipmentId = "";
                equipmentText.setText("Select Equipment");
                loadEquipment();
            }).show();
        });
        equipmentText.setOnClickListener(v -> {
            if (equipment.isEmpty()) {
                Toast.makeText(getContext(), "No Equipment", Toast.LENGTH_SHORT).show();
                return;
            }
            String[] names = new String[equipment.size()];
            for (int i = 0; i < names.length; i++) names[i] = equipment.get(i).getEquipmentName();
            new AlertDialog.Builder(getActivity()).setItems(names, (d, i) -> {
                equipmentId = equipment.get(i).getId();
                equipmentText.setText(names[i]);
            }).show();
        });
        root.findViewById(R.id.eqp_submit).setOnClickListener(v -> submit());
        // Runs once per view creation. Until the reply arrives, projects is empty and tapping the
        // project field shows "No Projects".
        loadProjects();
        return root;
    }

    /**
     * Opens a 24-hour picker at the current time and writes zero-padded "HH:mm". For example, 9:05
     * becomes "09:05".
     */
    void pickTime(TextView target) {
        Calendar c = Calendar.getInstance();
        new TimePickerDialog(getActivity(), (p, h, m) -> target.setText(String.format(Locale.ENGLISH, "%02d:%02d", h, m)),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    void loadProjects() {
        api.getprojectseqp(new Eqp_projects_pojo(empId, companyId, authkey)).enqueue(new Callback<Eqp_projects_pojo>() {
            @Override
            public void onResponse(Call<Eqp_projects_pojo> call, Response<Eqp_projects_pojo> response) {
                Eqp_projects_pojo res = response.body();
                // getCode() is checked for null before the == 200 comparison, which unboxes it.
                // Only code 200 with a "success" status in any case, plus non-null data, is
                // accepted. Each datum's projectlist is then flattened into the single projects
                // list.
                if (res != null && res.getCode() != null && res.getCode() == 200 && "success".equalsIgnoreCase(res.getStatus()) && res.getData() != null) {
                    projects.clear();
                    for (Eqp_projects_Datum d : res.getData()) if (d.getProjectlist() != null) projects.addAll(d.getProjectlist());
                } else {
                    toast(res == null ? "Network Issue" : res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Eqp_projects_pojo> call, Throwable t) {
                toast("Network Issue");
            }
        });
    }

    void loadEquipment() {
        equipment.clear();
        // Captures the project this request is for, so the reply can be matched against the
        // current selection.
        final String requested = projectId;
        api.EQUIPMENT_LIST_RESPONSE_CALL(new Equipment_list_response(empId, companyId, authkey, requested)).enqueue(new Callback<Equipment_list_response>() {
            @Override
            public void onResponse(Call<Equipment_list_response> call, Response<Equipment_list_response> response) {
                // Drops replies for a project that is no longer selected. For example, if the user
                // picks A and then B, and A's reply arrives late, it is ignored and the list holds
                // only B's equipment. Error toasts for stale replies are skipped too.
                if (!requested.equals(projectId)) return;
                Equipment_list_response res = response.body();
                if (res != null && res.getCode() != null && res.getCode() == 200 && "success".equalsIgnoreCase(res.getStatus()) && res.getData() != null) {
                    // Cleared again because picking the same project twice sends two requests that
                    // both pass the check above. Without this line, the second reply would append
                    // duplicate entries.
                    equipment.clear();
                    for (Equipment_list_Datum d : res.getData()) if (d.getEquipment() != null) equipment.addAll(d.getEquipment());
                } else {
                    toast(res == null ? "Network Issue" : res.getMessage());
                }
            }

            @Override
            public void onFailure(Call<Equipment_list_response> call, Throwable t) {
                toast("Network Issue");
            }
        });
    }

    /**
     * Only the project and equipment are required. The date, times and remarks are sent exactly as
     * displayed, so the times may be empty strings.
     */
    void submit() {
        if (projectId.isEmpty()) {
            toast("Project is mandatory");
            return;
        } else if (equipmentId.isEmpty()) {
            toast("Equipment is mandatory");
            return;
        }
        Equipment_create body = new Equipment_create(empId, companyId, authkey, projectId, equipmentId, dateText.getText().toString(),
                fromText.getText().toString(), toText.getText().toString(), remarks.getText().toString());
        api.EQUIPMENT_CREATE_CALL(body).enqueue(new Callback<Equipment_create>() {
            @Override
            public void onResponse(Call<Equipment_create> call, Response<Equipment_create> response) {
                Equipment_create res = response.body();
                if (res == null) {
                    toast("Network Issue");
                    return;
                }
                // The server message is shown for success and for rejection alike.
                toast(res.getMessage());
                if (res.getCode() != null && res.getCode() == 200 && "success".equalsIgnoreCase(res.getStatus())) {
                    // After a success only the times and remarks are cleared; the date, project
                    // and equipment stay selected.
                    fromText.setText("");
                    toText.setText("");
                    remarks.setText("");
                }
            }

            @Override
            public void onFailure(Call<Equipment_create> call, Throwable t) {
                toast("Network Issue");
            }
        });
    }

    /**
     * getContext() is null once the fragment is detached, so replies arriving after the user
     * leaves show nothing. The "" + concatenation turns a null message into the text "null".
     */
    void toast(String text) {
        if (getContext() != null) Toast.makeText(getContext(), "" + text, Toast.LENGTH_SHORT).show();
    }
}
