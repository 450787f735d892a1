/*
 * Callback for a click on a list item, passing its position and several text values for that item.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

public interface Taskinterface {
    public void onClick(View view, final int position, String comp_name, String comp_task_status, String no_task_msg, String on_off_date_time, String on_off_time);
}
