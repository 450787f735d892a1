package com.gardevio.quickhrmobileapp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Borderless dialog showing only a spinner.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
