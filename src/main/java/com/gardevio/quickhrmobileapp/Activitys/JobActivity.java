/*
 * Shows a fixed list of ten placeholder names in a vertical RecyclerView through Job_Adapter, with
 * a back control that closes the screen. Nothing is loaded from the network or the database; the
 * list is built in memory in onCreate.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.Adapters.Job_Adapter;
import com.gardevio.quickhrmobileapp.R;

import java.util.ArrayList;

public class JobActivity extends AppCompatActivity {

    LinearLayout back_layout;
    ArrayList<String> available_list;
    TextView back,handbook;
    RecyclerView recycleview_job;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        getSupportActionBar().hide();

        back_layout=(LinearLayout)findViewById(R.id.back_layout);
        back=(TextView)findViewById(R.id.back);
        handbook=(TextView)findViewById(R.id.handbook);
        recycleview_job=(RecyclerView)findViewById(R.id.recycleview_job);

        // The heading uses the Roboto medium font and the back arrow uses the Flaticon icon font;
        // both are loaded from assets each time the screen is created.
        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        handbook.setTypeface(fontAwesomeFont);

        Typeface fontAwesomeFont2 = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(fontAwesomeFont2);

        // Back only finishes this activity and returns to the previous screen, with no state
        // saved.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The ten entries are hard-coded strings, so the list always shows exactly "Available
        // Employee1" through "Available Employee10" in that order.
        available_list= new ArrayList<String>();
        available_list.add("Available Employee1");
        available_list.add("Available Employee2");
        available_list.add("Available Employee3");
        available_list.add("Available Employee4");
        available_list.add("Available Employee5");
        available_list.add("Available Employee6");
        available_list.add("Available Employee7");
        available_list.add("Available Employee8");
        available_list.add("Available Employee9");
        available_list.add("Available Employee10");

        // The adapter receives the application context rather than the activity, and the list is
        // given a new vertical LinearLayoutManager.
        Job_Adapter job_adapter=new Job_Adapter(getApplicationContext(),available_list);
        recycleview_job.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycleview_job.setAdapter(job_adapter);
    }
}
