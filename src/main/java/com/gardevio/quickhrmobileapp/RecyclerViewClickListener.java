/*
 * Callback for a click, giving the clicked view, its position and a string argument named age.
 */
package com.gardevio.quickhrmobileapp;

import android.view.View;

public interface RecyclerViewClickListener {
    void onClick(View view, int position, String age);
}
