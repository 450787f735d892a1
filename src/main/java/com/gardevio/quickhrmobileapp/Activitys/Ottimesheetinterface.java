package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

/**
 * Callback for a tapped OT timesheet row: its position and its date (dd/MM/yyyy).
 */
public interface Ottimesheetinterface {
    void onClick(View view, int position, String date);
}
