/*
 * Lets the user pick claim types from a searchable checkbox list and saves the choice to the
 * "claimstsselected_list" SharedPreferences. It reads the full list and the earlier selection from
 * the intent, marks the earlier ones as selected, and builds a ClaimsTypes_list_Adapter. That
 * adapter's tap callback updates each item's flag, an id list and a running "n of total" counter.
 * Apply collects every selected item from all_claims_list, stores them as JSON under "id_ist" with
 * the comma-joined ids under "claims", and closes, while Cancel writes empty values and closes.
 * When logstatus is "1", the list and the apply button are disabled.
 */
package com.gardevio.quickhrmobileapp.ClaimTimesheet;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.Pojo_Classes.ClaimsTimesheet.Claim_;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class Claims_Types_Timesheet extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Holds only the ids checked during this visit. Ids from the earlier selection are never added
     * here.
     */
    private ArrayList<String> selectedidarray = new ArrayList<>();
    RecyclerView list_recyleview;
    ArrayList<Claim_> claims_recycle_list;
    ArrayList<Claim_> all_claims_list;
    Button apply_btn;
    TextView select_all, count_text, clear, cancel;
    SearchView searchView;
    /**
     * Starts at the size of the earlier selection and moves up or down by one on each tap.
     */
    int selectedcount;
    ArrayList<String> oldselectedidarray = new ArrayList<String>();
    ClaimsTypes_list_Adapter claimsTypes_list_adapter;
    ArrayList<String> selectedname = new ArrayList<>();
    ArrayList<Integer> countarray = new ArrayList<Integer>();
    SharedPreferences sharedPref;
    /**
     * Public and static, so the last applied selection stays reachable from other classes after
     * this screen closes.
     */
    public static ArrayList<Claim_> sectedobjects;

    String logstatus;
    DatabaseHandler db;
    String employCode, employPassword, employ_Details, employAdmin, ipType;
    String companyId, data;
    RelativeLayout progress_circle;
    ProgressBar progressBar;
    ObjectAnimator animation;
    Context context;
    public static Fragment fragment;
    String os = "Android";
    String employId, intime, outtime,cliams;
    claims_types_interface claims_types_interface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims__types__timesheet);

        list_recyleview = findViewById(R.id.eqp_list_recyleview);
        progress_circle = findViewById(R.id.progress_circle);
        progressBar = findViewById(R.id.progressBar_);
        apply_btn = findViewById(R.id.ok_btn);
        select_all = findViewById(R.id.select_all);
        count_text = findViewById(R.id.count);
        clear = findViewById(R.id.clear);
        cancel = findViewById(R.id.cancel);
        searchView = findViewById(R.id.eqp_list_search);

        // All three extras must be present, because both lists and logstatus are used below
        // without null checks.
        claims_recycle_list = (ArrayList<Claim_>) getIntent().getSerializableExtra("claimstypeslist");
        sectedobjects = (ArrayList<Claim_>) getIntent().getSerializableExtra("seclectedlist");
        logstatus = getIntent().getStringExtra("logstatus");
        context = this;
        // For example, 2 earlier selections out of 10 types shows "2 of 10".
        count_text.setText(sectedobjects.size() + " of " + claims_recycle_list.size());
        selectedcount = sectedobjects.size();

        // Flags are reset first because the items arrive with whatever selected state was
        // serialized with them.
        for (Claim_ items : claims_recycle_list) {
            items.setSelected(false);
        }

        // Mark the claims that were already selected
        for (int i = 0; i < sectedobjects.size(); i++) {
            // Matching is by id rather than by object, because the earlier selection arrives as
            // its own list of Claim_ objects.
            String id = sectedobjects.get(i).getId();
            for (Claim_ items : claims_recycle_list) {
                if (id.equals(items.getId())) {
                    items.setSelected(true);
                }
            }
        }

        // The callback receives the tapped CheckBox as v, and its tag is the bound item. For
        // example, with 2 of 10 selected, checking a third shows "3 of 10", and unchecking it
        // returns to "2 of 10".
        claims_types_interface = (v, id, claimName, totalCount, position) -> {
            CheckBox cb = (CheckBox) v;
            Claim_ user = (Claim_) cb.getTag();
            user.setSelected(cb.isChecked());
            if (cb.isChecked()) {

                // Every item carrying the tapped id is marked, so duplicates with the same id stay
                // in step.
                for (Claim_ items : claims_recycle_list) {
                    if (id.equals(items.getId())) {
                        items.setSelected(true);
                    }
                }
                selectedidarray.add(id);
                selectedcount = selectedcount + 1;
                count_text.setText(selectedcount + " of " + totalCount);
                countarray.add(Integer.valueOf(selectedcount));
            } else if (!cb.isChecked()) {

                for (Claim_ items : claims_recycle_list) {
                    if (id.equals(items.getId())) {
                        items.setSelected(false);
                    }
                }
                selectedname.remove(claimName);
                selectedidarray.remove(id);
                selectedcount = selectedcount - 1;

                if (selectedcount > 0) {
                    // Passing an Integer object makes remove(Object) drop the first entry equal to
                    // the count rather than the entry at that index. For example, after unchecking
                    // down to 2, the value 2 is removed, not index 2.
                    countarray.remove(new Integer(selectedcount));
                    count_text.setText(selectedcount + " of " + totalCount);
                } else {
                    count_text.setText(selectedcount + " of " + totalCount);
                }
            }
        };

        // The copy holds the same Claim_ objects, so later selection flags show up here even after
        // filter() has trimmed claims_recycle_list in place.
        all_claims_list = new ArrayList<>(claims_recycle_list);
        claimsTypes_list_adapter = new ClaimsTypes_list_Adapter(Claims_Types_Timesheet.this, claims_recycle_list, claims_types_interface, logstatus);
        list_recyleview.setLayoutManager(new LinearLayoutManager(Claims_Types_Timesheet.this));
        list_recyleview.setAdapter(claimsTypes_list_adapter);
        searchView.setOnQueryTextListener(this);

        // Cancel stores an empty name string, an empty id string and the count "0" under the
        // shared keys, then closes.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedidarray.clear();
                selectedname.clear();
                String selectedIds = TextUtils.join(",", selectedidarray);
                String selectedNames = TextUtils.join(",", selectedname);
                selectedcount = 0;
                countarray.clear();
                sharedPref = getSharedPreferences("claimstsselected_list", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("Name", selectedNames);
                editor.putString("count", String.valueOf(selectedcount));
                editor.putString("id_ist", selectedIds);
                editor.apply();
                finish();
            }
        });
        // Clears every item's flag through the adapter, then sets the counter to 0 and redraws it
        // against the full list size.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                claimsTypes_list_adapter.clearAll();
                selectedcount--;
                selectedcount = 0;
                countarray.clear();
                count_text.setText(selectedcount + " of " + claims_recycle_list.size());
            }
        });

        apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // clear() removes every key in this preferences file, so values such as "Name" and
                // "count" from an earlier cancel are dropped before the new values are written.
                SharedPreferences.Editor editor = getSharedPreferences("claimstsselected_list", Context.MODE_PRIVATE).edit();
                editor.remove("id_ist");
                editor.clear();
                editor.apply();
                sectedobjects.clear();
                sectedobjects=new ArrayList<>();
                // All claims count, including selections hidden by an active search.
                for (Claim_ items : all_claims_list) {
                    if(items.isSelected()){
                        sectedobjects.add(items);
                    }
                }
                // Only the ids checked during this visit are joined here, while "id_ist" receives
                // all selected items as JSON.
                cliams= TextUtils.join(",", selectedidarray);
                SharedPreferences.Editor editor3 = getSharedPreferences("claimstsselected_list", Context.MODE_PRIVATE).edit();
                editor3.putString("id_ist", new Gson().toJson(sectedobjects));
                editor3.putString("claims", cliams);
                editor3.apply();
                // finish() only schedules the close, so the log line below still runs.
                finish();
                Log.d("objects", "" + sectedobjects.size());
            }
        });

        db = new DatabaseHandler(this);
        HashMap<String, String> user = db.getUserDetails();
        employCode = user.get("employ_code");
        employPassword = user.get("employ_password");
        employ_Details = user.get("employ_emp_id");
        ipType = user.get("employ_ip");
        employAdmin = user.get("employ_admin");
        // With status "1", the adapter has already disabled each checkbox, and here the apply
        // button is disabled as well, while cancel and clear stay active.
        if (logstatus.equalsIgnoreCase("1")) {
            list_recyleview.setEnabled(false);
            list_recyleview.setClickable(false);
            apply_btn.setEnabled(false);
            apply_btn.setClickable(false);
        }
    }


    /**
     * Submitting adds nothing, because filtering already runs on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke re-filters the adapter, which rewrites claims_recycle_list in place.
        // Returning false leaves the SearchView's default handling in effect.
        claimsTypes_list_adapter.filter(newText);
        return false;
    }
}
