package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;

import com.gardevio.quickhrmobileapp.CommonUtils;

/**
 * Shrinks a captured photo before upload and returns the path of the smaller copy.
 */
public class CompressImage {

    public static String compressImage(String path, Context context) {
        return CommonUtils.compressImage(path, context);
    }
}
