package com.zaltalor.mobileprint.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of a tab. With setRequestLayout(false) a change of style (bold when selected) no longer
 * asks for a new layout, so the tabs keep their widths.
 */
public class TextViewTabView extends AppCompatTextView {
    private boolean mSkipRequestLayout;

    public TextViewTabView(Context context) {
        super(context);
    }

    public TextViewTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRequestLayout(boolean requestLayout) {
        mSkipRequestLayout = !requestLayout;
    }

    public boolean isRequestLayout() {
        return !mSkipRequestLayout;
    }

    public boolean getRequestLayout() {
        return !mSkipRequestLayout;
    }

    @Override
    public void requestLayout() {
        if (!mSkipRequestLayout) {
            super.requestLayout();
        }
    }
}
