package com.gardevio.quickhrmobileapp;

import android.app.Dialog;
import android.content.Context;

/**
 * Type of View_Holidays' progress field; nothing creates one, so it adds nothing to a Dialog.
 */
public class TransparentProgressDialog extends Dialog {

    public TransparentProgressDialog(Context context) {
        super(context);
    }
}
