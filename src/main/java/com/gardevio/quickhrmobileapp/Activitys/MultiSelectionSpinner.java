package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;

import androidx.appcompat.widget.AppCompatSpinner;

/** Type of Calendar_Parallx's employee picker field; nothing creates one, so it adds nothing to a Spinner. */
public class MultiSelectionSpinner extends AppCompatSpinner {

    public MultiSelectionSpinner(Context context) {
        super(context);
    }
}
