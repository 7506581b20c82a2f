/*
 * Clickable text span that passes a tap on to onSingleClick only when more than the interval has
 * passed since the last tap it passed on.
 */
package com.pt.mobileapp.presenter.click;

import androidx.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

/*
 * 此类是用来父滑控件中添加的可点击控件的点击声明化，防止快速点击的出现
 */
public abstract class CustomClickableSpan extends ClickableSpan{

    public static final long DEFAULT_INTERVAL = 1000;

    private long mLastClickTime;

    private long mClickInterval;

    public CustomClickableSpan() {
        mClickInterval = DEFAULT_INTERVAL;
    }

    public CustomClickableSpan(long interval) {
        mClickInterval = interval;
    }

    @Override
    public void onClick(@NonNull View widget) {
        long now = System.currentTimeMillis();
        // Dropped taps leave mLastClickTime unchanged. With 1000 ms, taps at 5000, 5800 and 6001
        // reach onSingleClick at 5000 and 6001 only.
        if (now - mLastClickTime > mClickInterval) {
            onSingleClick(widget);
            mLastClickTime = now;
        }
    }

    protected abstract void onSingleClick(View v);
}
