/*
 * Shows the splash layout with the action bar hidden. A background thread then waits three
 * seconds, opens the login screen and finishes this activity.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gardevio.quickhrmobileapp.R;

public class Splash_Screen extends AppCompatActivity {
    SharedPreferences sharedpreferences;
    public static final String DEMOSGPREFERENCES = "MyPrefs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__screen);
        getSupportActionBar().hide();

        // The wait runs on its own thread so the main thread stays free to draw the splash layout.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(3000);
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        timerThread.start();
    }
}
