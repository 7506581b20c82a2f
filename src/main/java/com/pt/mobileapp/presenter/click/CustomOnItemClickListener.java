/*
 * List item click listener that forwards a click, with the same four arguments, to
 * onItemSingleClick. It does so only when more than mClickInterval milliseconds have passed since
 * the last forwarded click.
 */
package com.pt.mobileapp.presenter.click;

import android.view.View;
import android.widget.AdapterView;

/*
 * 此类是“AdapterView.OnItemClickListener”的子类，用来替换点击事件，可以达到禁止快速连点
 * 此类是用来单个view点击的单击事件处理
 */
public abstract class CustomOnItemClickListener implements AdapterView.OnItemClickListener { //自定义的ItemClickClick监听类


    public static final long DEFAULT_INTERVAL = 1000;

    private long mLastClickTime;

    private long mClickInterval;

    public CustomOnItemClickListener() {
        mClickInterval = DEFAULT_INTERVAL;
    }

    public CustomOnItemClickListener(long interval) {
        mClickInterval = interval;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // mLastClickTime starts at 0, so the first click passes for any ordinary interval. The
        // test is strict, so a click exactly mClickInterval ms after the last one is dropped.
        if (now - mLastClickTime > mClickInterval) {
            onItemSingleClick(parent, view, position, id);
            mLastClickTime = now;
        }
    }

    protected abstract void onItemSingleClick(AdapterView<?> parent, View view, int position, long id);
}
