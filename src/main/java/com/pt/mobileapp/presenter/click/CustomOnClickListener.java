/*
 * Click listener that passes a click on to onSingleClick only when more than mClickInterval
 * milliseconds separate it from the last click it passed on. The interval is 1000 ms unless the
 * constructor is given another.
 */
package com.pt.mobileapp.presenter.click;

import android.view.View;

/*
 * 此类声明是“View.OnClickListener”的子类，用来替换点击事件，可以防止快速点击
 */
public abstract class CustomOnClickListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL = 1000;

    private long mLastClickTime = 0;

    private long mClickInterval;

    public CustomOnClickListener() {
        mClickInterval = DEFAULT_INTERVAL;
    }

    public CustomOnClickListener(long interval) {
        mClickInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if ((now - mLastClickTime) > mClickInterval) {//防止快速连续点击
            // The time is stamped before the call, so the window still holds if onSingleClick
            // throws.
            mLastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
