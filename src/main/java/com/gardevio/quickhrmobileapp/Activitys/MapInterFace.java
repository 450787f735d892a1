/*
 * Callback MapActivity implements to receive an entry's view, position, "lat,lng" location and
 * address.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

public interface MapInterFace {
    void onClick(View view, int position,String location,String address);


}
