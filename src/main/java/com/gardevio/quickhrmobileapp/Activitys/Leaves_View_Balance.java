/*
 * Fetches leave details for the current year from the API using the stored employee credentials.
 * Each leave type in the reply's first data entry becomes one text row. The rows are shown in a
 * plain list, or the no-data view is shown when the list is empty or the reply fails. A small
 * number formatter prints every count, with missing fields shown as zero.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Leave_Detials_model;
import com.gardevio.quickhrmobileapp.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Balance of each leave type for the current year (BALANCE tile), read from get_LeaveDetails.
 */
public class Leaves_View_Balance extends AppCompatActivity {
    ArrayList<String> rows = new ArrayList<>();
    ArrayAdapter<String> adapter;
    View nodatalayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaves_view_balance);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        nodatalayout = findViewById(R.id.nodatafoundview);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.balance_list)).setAdapter(adapter);
        // Returns to MainActivity with "add"="leave" and CLEAR_TOP. This screen does not call
        // finish() itself.
        findViewById(R.id.back_layout).setOnClickListener(v -> {
            Intent intent = new Intent(Leaves_View_Balance.this, MainActivity.class);
            intent.putExtra("add", "leave");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Leave_Detials_model body = new Leave_Detials_model(user.get("cmpid"), user.get("empid"), year, "Android", user.get("cmpauth"));
        RetrofitClient.getInstance().getMyApi().getleavebalance(body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // Assumes the path data[0].leaves in the JSON. A null body, a missing array or
                    // key, or a wrong type throws, and that lands in the catch below, which shows
                    // the no-data view and a toast.
                    JsonObject leaves = response.body().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("leaves");
                    rows.clear();
                    // One row per key of "leaves", in the order the JSON object keeps them. Each
                    // value must itself be an object, or the catch handles it.
                    for (Map.Entry<String, JsonElement> type : leaves.entrySet()) {
                        add(type.getKey(), type.getValue().getAsJsonObject());
                    }
                    adapter.notifyDataSetChanged();
                    nodatalayout.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    nodatalayout.setVisibility(View.VISIBLE);
                    Toast.makeText(Leaves_View_Balance.this, "Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(Leaves_View_Balance.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void add(String name, JsonObject a) {
        // Builds three lines: the type name, available of earned, then the applied, approved,
        // pending and rejected counts. The keys are matched exactly as written, including their
        // capitals.
        rows.add(name + "\nAvailable " + n(a, "available") + " of " + n(a, "EarnedLeaves")
                + "\nApplied " + n(a, "applied") + "   Approved " + n(a, "approved")
                + "   Pending " + n(a, "Pending") + "   Rejected " + n(a, "rejected"));
    }

    private static String n(JsonObject a, String key) {
        // A missing key gives "0". Otherwise the value is shown with up to two decimals and no
        // trailing zeros; for example 3.0 gives "3", 2.5 gives "2.5" and 1.333 gives "1.33".
        return a.has(key) ? new DecimalFormat("0.##").format(a.get(key).getAsDouble()) : "0";
    }
}
