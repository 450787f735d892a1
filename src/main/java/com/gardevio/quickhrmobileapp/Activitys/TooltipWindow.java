/*
 * Shows a tooltip popup built from R.layout.tooltip_layout over an anchor view and closes it on
 * its own after a delay. The constructor creates the PopupWindow and inflates the content once, so
 * each showToolTip call reuses the same window and view. showToolTip places and opens the window,
 * then queues a delayed message that the handler turns into a dismiss. Both dismissTooltip and the
 * timed message check isShowing first, so either can run after the other without effect.
 */
package com.gardevio.quickhrmobileapp.Activitys;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.gardevio.quickhrmobileapp.R;

public class TooltipWindow {
    private Context ctx;
    private PopupWindow tipWindow;
    public View contentView;
    private LayoutInflater inflater;

    private static final int MSG_DISMISS_TOOLTIP = 400;

    public TooltipWindow(Context context) {
        this.ctx = context;
        tipWindow = new PopupWindow(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tooltip_layout, null);
    }

    public void showToolTip(View anchor) {
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
        // Outside-touchable, touchable and focusable together let an outside tap or the back key
        // close the popup, and PopupWindow relies on a background drawable to handle those outside
        // touches on older platform versions.
        tipWindow.setBackgroundDrawable(new BitmapDrawable());
        tipWindow.setContentView(contentView);

        int[] location = new int[2];

        anchor.getLocationOnScreen(location);

        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());

        contentView.measure(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        int rootViewHeight = contentView.getMeasuredHeight();
        int rootViewWidth = contentView.getMeasuredWidth();

        // The x centers the tooltip horizontally on the anchor, and the y is the anchor's vertical
        // middle: an anchor at left 100, top 300, 200 wide and 80 high with a 120-wide tooltip
        // gives x = 200 - 60 = 140 and y = 380 - 40 = 340.
        int screenWidth = anchorRect.centerX() - (rootViewWidth) / 2;
        int screenHeight = anchorRect.bottom - anchorRect.height() / 2;

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, screenWidth,
                screenHeight);
        // 2 * 10000 ms is 20 seconds. Any message queued by an earlier show is cancelled
        // here.
        handler.removeMessages(MSG_DISMISS_TOOLTIP);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 2 * 10000);
    }

    public boolean isTooltipShown() {
        return this.tipWindow != null && this.tipWindow.isShowing();
    }

    /*
     * ------Dismiss The Tooltip--------
     */
    void dismissTooltip() {

        if (this.tipWindow != null && this.tipWindow.isShowing()) {
            this.tipWindow.dismiss();

        }

    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DISMISS_TOOLTIP) {
                if (tipWindow != null && tipWindow.isShowing()) {
                    tipWindow.dismiss();
                }
            }
        };
    };
}
