// Stand-in for the com.wonderkiln.camerakit library's CameraView (library not served by the registry).
package com.wonderkiln.camerakit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview area. With no camera device, a capture is the view's current frame drawn into a
 * bitmap of the view's size, handed to the listeners on the main thread.
 */
public class CameraView extends FrameLayout {

    private final List<CameraKitEventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void addCameraKitListener(CameraKitEventListener listener) {
        listeners.add(listener);
    }

    public void captureImage() {
        if (!started) {
            handler.post(() -> {
                for (CameraKitEventListener l : listeners) l.onError(new CameraKitError());
            });
            return;
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(frame));
        final CameraKitImage image = new CameraKitImage(frame);
        handler.post(() -> {
            for (CameraKitEventListener l : listeners) l.onImage(image);
        });
    }
}
