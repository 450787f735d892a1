package com.gardevio.quickhrmobileapp.API;

import android.content.Context;

/**
 * Base URL of the face-recognition server (shipped in server.properties).
 */
public class APIUrl {

    public static String recognizationserver = RetrofitClient.setting("face_url");

    /** Screens construct it before reading recognizationserver. */
    public APIUrl(Context context) {
    }
}
