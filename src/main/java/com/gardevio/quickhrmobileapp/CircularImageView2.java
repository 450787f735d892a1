/*
 * Draws a bitmap drawable scaled to a square of the view's smaller side and clipped to a circle.
 * Any other drawable, or a zero size, falls back to normal drawing.
 */
package com.gardevio.quickhrmobileapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its picture cropped to a circle.
 */
public class CircularImageView2 extends AppCompatImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int size = Math.min(getWidth(), getHeight());
        if (!(drawable instanceof BitmapDrawable) || size == 0 || ((BitmapDrawable) drawable).getBitmap() == null) {
            super.onDraw(canvas);
            return;
        }
        // Scaling to size by size stretches non-square bitmaps: a 200x100 bitmap in a 100x150 view
        // becomes 100x100, drawn in a circle of radius 50 at the top-left.
        Bitmap bitmap = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), size, size, true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    }
}
