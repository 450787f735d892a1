/*
 * Creates JPEG files for face images, named from the caller's name, face label and ID.
 * createImageFile passes no directory to File.createTempFile, so the file lands in the system
 * temporary directory. The helpers below build Quick_HR/AttachmentsFcae on external storage the
 * same way ImagePickerUtils builds its album folder.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePickerUtilsFace {

    private static final String PHOTO_ALBUM_NAME = "AttachmentsFcae";
    private static final String JPG_FILE_PREFIX = "IMG_";
    private static final String JPG_FILE_SUFFIX = ".jpg";

    public static File createImageFile(String name,String face,int ID) throws IOException {

        String timeStamp  = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Example: name emp, face front and ID 7 give the prefix emp_front_7, and createTempFile
        // appends random digits and .jpg, so repeated calls with the same arguments still produce
        // distinct files.
        File tempFile = File.createTempFile(
                name+"_"+face+"_"+ID,
                JPG_FILE_SUFFIX
        );
        Log.d("TAG", "Utils: createImageFile: tempFile: " + tempFile.getAbsolutePath());
        return tempFile;
    }
    /**
     * Creates Quick_HR and then the album folder beneath it with single-level mkdir, returning
     * null if either step fails; before API 8 it only builds a DCIM path without creating it.
     */
    private static File getRequiredAlbumDir(String albumName){
        File storageDir = null;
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

    /**
     * Returns null when external storage is not mounted or the folder cannot be created, and the
     * album folder otherwise.
     */
    private static File getPhotoAlbumDir() {
        File storageDir = null;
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
