package com.pt.mobileapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager behind a tab bar; with setNoScroll(true) its pages change only through the tabs, not
 * by swiping.
 */
public class TabbarViewPager extends ViewPager {

    private boolean mNoScroll = false;

    public TabbarViewPager(Context context) {
        super(context);
    }

    public TabbarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }
}
