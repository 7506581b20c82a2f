/*
 * A FrameLayout with only the two standard constructors and no behaviour of its own, so it lays
 * out and handles touches exactly as FrameLayout does.
 */
package com.zaltalor.lib_video_player.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the image viewer screen.
 */
public class InterceptLayout extends FrameLayout {

    public InterceptLayout(Context context) {
        super(context);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
