/*
 * Draws a divider drawable under each visible RecyclerView child, across the list width inside its
 * left and right padding.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevio.quickhrmobileapp.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;


    public SimpleDividerItemDecoration(Context context) {
        // Loaded once from line_divider; its intrinsic height sets how thick each divider is.
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);

    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin. For example, a child ending
            // at y=200 with bottomMargin 8 and a 2 px drawable gets a divider from 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }


    }
}
