package com.gardevio.quickhrmobileapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Network check and date reformatting shared by the screens.
 */
public class DateFormat {

    /** True when the device has a connected active network. */
    public static boolean networkCondition(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Turns yyyy-MM-dd into dd-MM-yyyy; other text comes back unchanged. */
    public static String getDate(String date) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
