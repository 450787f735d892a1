/*
 * Holds a set of Graphic objects and draws them on top of a camera preview. setCameraInfo records
 * the preview size and which camera is facing. onDraw turns that size into width and height scale
 * factors, which the Graphic helpers use to map preview pixels onto the view. All shared state is
 * guarded by one lock, so graphics can be added or removed from a detector thread while the UI
 * thread draws.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.vision.CameraSource;

import java.util.HashSet;
import java.util.Set;

/**
 * Transparent view over the camera preview that draws graphics given in preview coordinates,
 * scaled to the view and mirrored for the front camera.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    /**
     * A HashSet, so adding the same graphic twice keeps one copy, and drawing order is not
     * defined.
     */
    private final Set<Graphic> graphics = new HashSet<>();
    private int previewWidth;
    private int previewHeight;
    /**
     * Start at 1 and keep their last value whenever the preview size is still zero.
     */
    private float widthScale = 1f;
    private float heightScale = 1f;
    private int facing = CameraSource.CAMERA_FACING_BACK;

    /** Something drawn on the overlay; positions are in camera preview pixels. */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float horizontal) {
            return horizontal * overlay.widthScale;
        }

        public float scaleY(float vertical) {
            return vertical * overlay.heightScale;
        }

        public float translateX(float x) {
            // For the front camera the scaled x is mirrored across the view width. For example,
            // with a 640-pixel preview on a 1080-pixel view the scale is 1.6875, so x 100 maps to
            // 168.75, mirrored to 911.25.
            return overlay.facing == CameraSource.CAMERA_FACING_FRONT ? overlay.getWidth() - scaleX(x) : scaleX(x);
        }

        public float translateY(float y) {
            return scaleY(y);
        }

        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // Called outside the lock; postInvalidate may be used from any thread and only schedules a
        // redraw on the UI thread.
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(Graphic graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // The scales are recomputed on every draw so they follow view size changes. They are
            // set before any graphic draws and reads them under the same lock.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScale = (float) getWidth() / previewWidth;
                heightScale = (float) getHeight() / previewHeight;
            }
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
