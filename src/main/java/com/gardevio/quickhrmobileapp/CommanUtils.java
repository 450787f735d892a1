package com.gardevio.quickhrmobileapp;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Attachment type check; the result is left in attach_boolean for the caller to read.
 */
public class CommanUtils {

    public static boolean attach_boolean;

    private static final List<String> ALLOWED = Arrays.asList("jpeg", "jpg", "png", "pdf", "doc", "docx", "xlsx", "xls", "csv", "txt");

    public void checkattachments(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        attach_boolean = dot >= 0 && ALLOWED.contains(path.substring(dot + 1).toLowerCase(Locale.ENGLISH));
    }
}
