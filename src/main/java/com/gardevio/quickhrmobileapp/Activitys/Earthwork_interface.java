package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

/** Callback of a picked row in the vehicle picker: its view, name and id. */
public interface Earthwork_interface {
    void onClick(View view, String name, String id);
}
