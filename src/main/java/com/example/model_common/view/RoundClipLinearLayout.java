/*
 * A LinearLayout whose corners RoundClipOutline clips each time setRoundSize is called; the
 * constructors set no outline, so only that setter applies a radius.
 */
package com.example.model_common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import android.widget.LinearLayout;

/**
 * LinearLayout clipped to rounded corners; the radius is roundSize in dp.
 */
public class RoundClipLinearLayout extends LinearLayout {

    /**
     * Last radius given to setRoundSize, in dp; it starts at 0.
     */
    private int roundSize;

    public RoundClipLinearLayout(Context context) {
        super(context);
    }

    public RoundClipLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundClipLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getRoundSize() {
        return roundSize;
    }

    public void setRoundSize(int roundSize) {
        this.roundSize = roundSize;
        // apply converts dp to pixels; 0 or a negative value turns clipping off, and children are
        // clipped too.
        RoundClipOutline.apply(this, roundSize);
    }
}
