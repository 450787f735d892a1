/*
 * Displays a booking header with the Roboto medium font and a Flaticon back arrow that finishes
 * the activity. The RecyclerView is looked up, but this class gives it no adapter or layout
 * manager.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.R;

public class JobBookingActivity extends AppCompatActivity {

    RecyclerView recycleview_jobbooking;
    LinearLayout back_layout;
    TextView back,job_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_booking);
        getSupportActionBar().hide();

        back_layout=(LinearLayout)findViewById(R.id.back_layout);
        back=(TextView)findViewById(R.id.back);
        job_txt=(TextView)findViewById(R.id.job_txt);
        recycleview_jobbooking=(RecyclerView)findViewById(R.id.recycleview_jobbooking);

        Typeface fontAwesomeFont2 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        job_txt.setTypeface(fontAwesomeFont2);

        Typeface fontAwesomeFont = Typeface.createFromAsset(getAssets(), "Flaticon.ttf");
        back.setTypeface(fontAwesomeFont);

        // Tapping the back area closes this screen and returns to the one that opened it.
        back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
