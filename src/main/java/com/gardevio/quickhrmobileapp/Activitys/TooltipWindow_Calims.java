/*
 * Pops up the R.layout.tooltip_window_claims view next to an anchor view and removes it after a
 * timeout. The constructor builds the PopupWindow and inflates the content a single time, and each
 * showToolTip call reuses both. showToolTip sizes the window, places it, opens it and queues a
 * delayed dismiss message. The handler consumes that message and closes the window only if it is
 * still showing, the same guard dismissTooltip uses.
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

public class TooltipWindow_Calims {
    private Context ctx;
    private PopupWindow tipWindow;
    public View contentView;
    private LayoutInflater inflater;

    private static final int MSG_DISMISS_TOOLTIP = 400;

    public TooltipWindow_Calims(Context context) {
        this.ctx = context;
        tipWindow = new PopupWindow(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tooltip_window_claims, null);
    }

    public void showToolTip(View anchor) {
        // Setting the window's own width and height to wrap content makes the popup take the size
        // of the inflated claims layout.
        tipWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        tipWindow.setOutsideTouchable(true);
        tipWindow.setTouchable(true);
        tipWindow.setFocusable(true);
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

        // An anchor from x 0 to 300 and y 100 to 200 with a 160-wide tooltip gives x = 150 - 80 =
        // 70 and y = 200 - 50 = 150, so the tooltip is centered sideways and starts at the
        // anchor's vertical middle.
        int screenWidth = anchorRect.centerX() - (rootViewWidth) / 2;
        int screenHeight = anchorRect.bottom - anchorRect.height() / 2;

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, screenWidth,
                screenHeight);
        // 20 seconds. Any earlier pending dismiss is replaced by this one.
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
            // Only the dismiss code is acted on, and isShowing is checked again because the user
            // may already have closed the popup by touching outside it.
            if (msg.what == MSG_DISMISS_TOOLTIP) {
                if (tipWindow != null && tipWindow.isShowing()) {
                    tipWindow.dismiss();
                }
            }
        };
    };
}
