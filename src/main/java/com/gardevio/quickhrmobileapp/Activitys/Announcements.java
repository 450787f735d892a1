/*
 * Fetches the company's announcements for the logged-in employee and lists them. The request
 * carries the employee id, company id and auth key read from the local session database. A 200
 * "success" reply fills the RecyclerView, or shows the empty-state view when there is nothing.
 * Tapping an attachment in a row hands its URL to Announcement_attach under the "anouncement"
 * extra.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.API.RetrofitClient;
import com.gardevio.quickhrmobileapp.Adapters.Announcement_adapater;
import com.gardevio.quickhrmobileapp.Database.DatabaseHandler;
import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.Models.Announcement_Datum;
import com.gardevio.quickhrmobileapp.Pojo_Classes.Announcement_Results;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Lists the company announcements; an attachment tap opens it in Announcement_attach. */
public class Announcements extends AppCompatActivity {
    RecyclerView recyclerView;
    View nodatalayout, progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcements);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        recyclerView = findViewById(R.id.recycleview_announcement);
        nodatalayout = findViewById(R.id.nodatafoundview);
        progress = findViewById(R.id.announcement_progress);
        findViewById(R.id.back_layout).setOnClickListener(v -> {
            // Back opens MainActivity with CLEAR_TOP, so an existing MainActivity in the task
            // comes forward and the activities above it close instead of a new copy being stacked.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
        HashMap<String, String> user = new DatabaseHandler(this).getempdetails();
        Announcement_Results request = new Announcement_Results(user.get("empid"), user.get("cmpid"), user.get("cmpauth"));
        RetrofitClient.getInstance().getMyApi().getAnnouncement(request).enqueue(new Callback<Announcement_Results>() {
            @Override
            public void onResponse(Call<Announcement_Results> call, Response<Announcement_Results> response) {
                // The progress view is hidden on every outcome, whether the call succeeds or not.
                progress.setVisibility(View.GONE);
                Announcement_Results body = response.body();
                // A missing body, as with a non-2xx HTTP reply, or a body without a code counts as
                // a network problem.
                if (body == null || body.getCode() == null) {
                    Toast.makeText(Announcements.this, "Network Issue", Toast.LENGTH_SHORT).show();
                } else if (body.getCode() == 200 && "success".equalsIgnoreCase(body.getStatus())) {
                    // The data is copied into a fresh ArrayList for the adapter; a null data field
                    // becomes an empty list and shows the no-data view.
                    ArrayList<Announcement_Datum> list = body.getData() == null ? new ArrayList<>() : new ArrayList<>(body.getData());
                    nodatalayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    recyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(Announcements.this));
                    recyclerView.setAdapter(new Announcement_adapater(Announcements.this, list, (view, position, url) -> {
                        Intent intent = new Intent(Announcements.this, Announcement_attach.class);
                        intent.putExtra("anouncement", url);
                        startActivity(intent);
                    }));
                } else {
                    // Any other code or status shows the server's message; the "" + prefix prints
                    // "null" when the message is absent rather than failing.
                    Toast.makeText(Announcements.this, "" + body.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Announcement_Results> call, Throwable t) {
                progress.setVisibility(View.GONE);
                // A connection failure leaves the list and the empty view as they were and only
                // shows a toast.
                Toast.makeText(Announcements.this, "Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
