/*
 * Shows the guide screen with the action bar hidden. Both the on-screen back control and the
 * system back go through onBackPressed, which returns to MainActivity with a marker extra.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.MainActivity;
import com.gardevio.quickhrmobileapp.R;

/**
 * The app's guide (drawer GUIDE). Back returns to MainActivity with "add"="guide", which shows the dashboard.
 */
public class GuideActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        findViewById(R.id.guide_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("add", "guide");
        // With CLEAR_TOP, an existing MainActivity in the task is reused and the activities above
        // it are removed; finish() then closes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
