/*
 * Gives a file-system path for a picked Uri: file Uris return their path directly, and content
 * Uris are copied into the app cache. Any other scheme, or any failure while copying, returns
 * null.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked file's Uri into a readable file path, copying content into the cache when needed.
 */
public class FilePath {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        String name = null;
        // Asks the provider for a display name. Any exception is swallowed and treated as no name.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File dir = new File(context.getCacheDir(), "picked");
        dir.mkdirs();
        // getName() keeps only the last path element, so the copy stays inside cache/picked. For
        // example, "a/b/report.pdf" becomes "report.pdf". A later pick with the same name
        // overwrites the earlier copy.
        File out = new File(dir, new File(name == null ? "file" : name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
