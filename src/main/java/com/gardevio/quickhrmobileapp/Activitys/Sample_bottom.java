/*
 * Shows a bottom app bar whose menu item and navigation icon respond only with short toast
 * messages.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gardevio.quickhrmobileapp.R;
import com.google.android.material.bottomappbar.BottomAppBar;

public class Sample_bottom extends AppCompatActivity {

    private BottomAppBar botAppBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_bottom);

        botAppBar = findViewById(R.id.bottomAppBar);

        botAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Returning true marks the projects item as handled. Any other item returns false,
                // which leaves the click to other handlers.
                switch (menuItem.getItemId()) {
                    case R.id.projects:
                        Toast.makeText(Sample_bottom.this, "Clicked email menu item", Toast.LENGTH_SHORT).show();
                        return true;
                    default:
                        return false;
                }
            }
        });

        // Tapping the navigation icon shows a toast and does nothing else.
        botAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(Sample_bottom.this, "Employee", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
