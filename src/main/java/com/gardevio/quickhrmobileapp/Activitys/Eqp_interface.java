package com.gardevio.quickhrmobileapp.Activitys;

import android.view.View;

/** Callback of a picked row in a searchable list: its view, id, name and the full list size. */
public interface Eqp_interface {
    void onClick(View view, String id, String name, int total);
}
