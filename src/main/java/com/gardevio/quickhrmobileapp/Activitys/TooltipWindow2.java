/*
 * Displays the R.layout.tool_new content as a popup over an anchor view and hides it again after a
 * timeout. One PopupWindow and one inflated view are made in the constructor and reused on every
 * showToolTip call. showToolTip measures the content, opens it centered on the anchor and queues a
 * delayed dismiss message on the handler. The handler and dismissTooltip both close the window
 * only while it is showing.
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

public class TooltipWindow2 {
    private Context ctx;
    private PopupWindow tipWindow;
    public View contentView;
    private LayoutInflater inflater;

    private static final int MSG_DISMISS_TOOLTIP = 400;

    public TooltipWindow2(Context context) {
        this.ctx = context;
        tipWindow = new PopupWindow(context);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.tool_new, null);
    }

    public void showToolTip(View anchor) {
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

        // Worked case: an anchor spanning x 40 to 240 and y 500 to 560 with a 100-wide tooltip
        // puts the popup at x = 140 - 50 = 90 and y = 560 - 30 = 530, the anchor's vertical
        // middle.
        int screenWidth = anchorRect.centerX() - (rootViewWidth) / 2;
        int screenHeight = anchorRect.bottom - anchorRect.height() / 2;

        tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, screenWidth,
                screenHeight);
        // Dismisses after 20 000 ms. Earlier pending dismiss messages are dropped first.
        handler.removeMessages(MSG_DISMISS_TOOLTIP);
        handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP, 2 * 10000);
    }
    public boolean isTooltipShown() {
        return this.tipWindow != null && this.tipWindow.isShowing();
    }
    void dismissTooltip() {

        if (this.tipWindow != null && this.tipWindow.isShowing()) {
            this.tipWindow.dismiss();

        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * the tooltip must be created on a thread that has a Looper, and the dismiss runs on that same
     * thread.
     */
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
