// Stand-in for the com.wonderkiln.camerakit library's CameraKitImage (library not served by the registry).
package com.wonderkiln.camerakit;

import android.graphics.Bitmap;

/** A captured still image. */
public class CameraKitImage {

    private final Bitmap bitmap;

    public CameraKitImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
