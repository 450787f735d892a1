/*
 * Click callback carrying the tapped view, its position and one string of data.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

public interface RecyclerViewClickListener {
    public void onClick(View view, int position,String data);
}
