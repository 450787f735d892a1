/*
 * Hosts a camera preview by owning a SurfaceView and laying every child, such as a GraphicOverlay,
 * over the full bounds. Starting needs two events in either order: a start call with a non-null
 * CameraSource and the surface being created. startIfReady runs the camera only when both hold,
 * then sizes the overlay to the preview. Each start call is used up once, so a later surface
 * recreation does not restart the camera by itself.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * Shows a CameraSource's preview on a SurfaceView, with every child (the face overlay) laid over
 * it. The camera starts once both a start was asked for and the surface exists.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean startRequested;
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    Log.e("CameraSourcePreview", "Could not start camera source.", e);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Once the surface is gone, a later start call waits until surfaceCreated fires
                // again.
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource, GraphicOverlay overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        // A null source leaves the request unset, so startIfReady does nothing.
        startRequested = cameraSource != null;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    private void startIfReady() throws IOException {
        if (!startRequested || !surfaceAvailable) {
            return;
        }
        // If the camera cannot open, the IOException skips the flag reset below, so the next
        // surfaceCreated tries again.
        cameraSource.start(surfaceView.getHolder());
        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            // The shorter preview side becomes the width in portrait and the height in landscape;
            // a 1280x720 preview gives the overlay 720x1280 in portrait and 1280x720 in landscape.
            int w = Math.min(size.getWidth(), size.getHeight());
            int h = Math.max(size.getWidth(), size.getHeight());
            boolean portrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            overlay.setCameraInfo(portrait ? w : h, portrait ? h : w, cameraSource.getCameraFacing());
            overlay.clear();
        }
        // Because the flag is cleared here, a surface that is destroyed and recreated later needs
        // a new start call.
        startRequested = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured and laid out to exactly this view's size, so overlay
            // coordinates line up with the preview.
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(0, 0, width, height);
        }
    }
}
