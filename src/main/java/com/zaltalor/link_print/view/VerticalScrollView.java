/*
 * A NestedScrollView that takes over a touch stream only when its own interception logic wants to
 * and a gesture detector judges the drag more vertical than horizontal, which leaves mostly
 * sideways drags to child views.
 */
package com.zaltalor.link_print.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class VerticalScrollView extends NestedScrollView {

    private GestureDetector mGestureDetector;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGestureDetector = new GestureDetector(context, new YScrollDetector());

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because && short-circuits, the detector sees an event only after super has already
        // chosen to intercept it.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Example: distanceX 3 and distanceY 10 gives true, so the drag counts as vertical;
            // equal distances give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

}
