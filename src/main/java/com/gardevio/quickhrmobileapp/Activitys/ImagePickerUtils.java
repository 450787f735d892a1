/*
 * Creates uniquely named JPEG files for attachments under an app folder on external storage.
 * createImageFile builds a time-stamped prefix and lets File.createTempFile add a random part. It
 * asks getPhotoAlbumDir for the folder, which uses getRequiredAlbumDir to create
 * Quick_HR/Attachments one level at a time.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePickerUtils {

    private static final String PHOTO_ALBUM_NAME = "Attachments";
    private static final String JPG_FILE_PREFIX = "IMG_";
    private static final String JPG_FILE_SUFFIX = ".jpg";

    public static File createImageFile() throws IOException {

        // The prefix becomes IMG_yyyyMMdd_HHmmss_, and createTempFile inserts random digits before
        // .jpg, so two files created in the same second still differ.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        String imageFileName =JPG_FILE_PREFIX+ timeStamp + "_";
        // If getPhotoAlbumDir returns null, createTempFile falls back to the system temporary
        // directory; a folder it cannot write to makes it throw IOException to the caller.
        File tempFile = File.createTempFile(
                imageFileName,
                JPG_FILE_SUFFIX,
                getPhotoAlbumDir()
        );
        Log.d("TAG", "Utils: createImageFile: tempFile: " + tempFile.getAbsolutePath());
        return tempFile;
    }
    private static File getRequiredAlbumDir(String albumName){
        File storageDir = null;
        // On API 8 and later, both levels are created with mkdir in order, and null is returned if
        // either fails. Older versions get a DCIM path that is not created here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            storageDir = new File(Environment.getExternalStorageDirectory()
                    + "/Quick_HR");
            if (!storageDir.exists()) {
                if (!storageDir.mkdir()) {
                    Log.e("TAG", "Utils: getRequiredAlbumDir: failed to create 'ParallelProducts' directory");
                    return null;
                }
            }
            storageDir = new File(storageDir.getAbsolutePath()+"/"+albumName);
            if (!storageDir.exists()) {
                if (!storageDir.mkdir()) {
                    Log.e("TAG", "Utils: getRequiredAlbumDir: failed to create 'Attachments' directory");
                    return null;
                }
            }
        }
        else {
            storageDir = new File(Environment.getExternalStorageDirectory()
                    + "/dcim/"+albumName);
        }

        return storageDir;
    }

    private static File getPhotoAlbumDir() {
        File storageDir = null;
        // Without mounted external storage, null is returned.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = getRequiredAlbumDir(PHOTO_ALBUM_NAME);
            if (storageDir != null) {
                if (! storageDir.exists()) {
                    if (! storageDir.mkdirs()) {
                        Log.d("TAG", "failed to create directory");
                        return null;
                    }
                }
            }
        } else {
            Log.e("TAG", "Utils: getPhotoAlbumDir: External storage is not mounted READ/WRITE.");
        }
        return storageDir;
    }
}
