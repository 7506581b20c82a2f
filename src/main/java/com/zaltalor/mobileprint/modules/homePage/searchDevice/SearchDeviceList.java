/*
 * A RecyclerView that tells an optional listener when a touch gesture starts and ends, without
 * changing normal scrolling. onTouchEvent calls onTouchDown on ACTION_DOWN, and onTouchUp on
 * ACTION_UP or ACTION_CANCEL. It then always hands the event to RecyclerView's own handling.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class SearchDeviceList extends RecyclerView {
    /**
     * Optional listener; while it is null, touches are handled with no notification.
     */
    private SearchDeviceListCallBack callBack;

    public void setCallBack(SearchDeviceListCallBack callBack) {
        this.callBack = callBack;
    }

    public interface SearchDeviceListCallBack {
        void onTouchDown();
        void onTouchUp();
    }

    public SearchDeviceList(Context context) {
        super(context);
    }

    public SearchDeviceList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchDeviceList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getAction is compared unmasked, so down and up events of a second finger match no case.
     * CANCEL shares the up path, so the listener still gets onTouchUp when the gesture is taken
     * away.
     */
    @Override
    public boolean onTouchEvent( MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (null != callBack) {
                    callBack.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (null != callBack) {
                    callBack.onTouchUp();
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
