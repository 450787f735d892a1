/*
 * Draws a green box and a tracking-id label for one face. updateFace may be called from a thread
 * other than the one drawing, which is why the face field is volatile.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.vision.face.Face;

/**
 * Draws a box around one tracked face, with its tracking id.
 */
public class FaceGraphic extends GraphicOverlay.Graphic {

    private final Paint boxPaint = new Paint();
    private final Paint idPaint = new Paint();
    private volatile Face face;
    private int faceId;

    public FaceGraphic(GraphicOverlay overlay) {
        super(overlay);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(5f);
        idPaint.setColor(Color.GREEN);
        idPaint.setTextSize(40f);
    }

    public void setId(int id) {
        faceId = id;
    }

    /** Stores the latest position of the face and redraws the overlay. */
    public void updateFace(Face face) {
        this.face = face;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Reads the volatile field once, so the null check and every measurement below use the
        // same face even if updateFace runs meanwhile.
        Face current = face;
        if (current == null) {
            return;
        }
        // Converts the box centre from preview pixels to view pixels. For example, a face at x 100
        // with width 200 has its centre at preview x 200. Mirroring the centre under the front
        // camera keeps the box symmetric around it.
        float x = translateX(current.getPosition().x + current.getWidth() / 2);
        float y = translateY(current.getPosition().y + current.getHeight() / 2);
        float halfWidth = scaleX(current.getWidth() / 2);
        float halfHeight = scaleY(current.getHeight() / 2);
        canvas.drawRect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight, boxPaint);
        // The label sits 10 pixels above the box's top-left corner.
        canvas.drawText("id: " + faceId, x - halfWidth, y - halfHeight - 10, idPaint);
    }
}
