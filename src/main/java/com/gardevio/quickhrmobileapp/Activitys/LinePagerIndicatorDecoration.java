/*
 * Reserves a strip under every item and draws a centred row of dots in it, one per adapter item.
 * The dot of the first visible item is highlighted, and nothing is drawn for fewer than two items.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per item under a horizontal list, the dot of the first visible item highlighted.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes are in dp, converted with the system display density: a 16dp strip, 3dp dots and 10dp
     * between dot centres.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * density);
    private final float radius = 3 * density;
    private final float spacing = 10 * density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the strip below it, so the dots drawn over the list do not cover item
        // content.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }
        int count = adapter.getItemCount();
        // Centres the row of dots. For example, five dots span 4 × 10dp = 40dp, so the first
        // centre sits at (width − 40dp) / 2.
        float startX = (parent.getWidth() - spacing * (count - 1)) / 2f;
        float y = parent.getHeight() - indicatorHeight / 2f;
        int active = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Can return NO_POSITION (-1) when no item is visible; then no dot matches and none is
            // highlighted. Other layout managers leave the first dot highlighted.
            active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        }
        for (int i = 0; i < count; i++) {
            paint.setColor(i == active ? Color.parseColor("#1E88E5") : Color.LTGRAY);
            c.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}
