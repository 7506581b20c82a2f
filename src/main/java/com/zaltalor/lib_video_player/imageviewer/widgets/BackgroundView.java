package com.zaltalor.lib_video_player.imageviewer.widgets;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain colour behind the image viewer, faded while a picture is dragged away.
 */
public class BackgroundView extends View {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void changeToBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The colour fraction (0 to 1) of the way from startColor to endColor.
     */
    public void updateBackgroundColor(float fraction, int startColor, int endColor) {
        float f = Math.max(0f, Math.min(1f, fraction));
        setBackgroundColor((Integer) evaluator.evaluate(f, startColor, endColor));
    }
}
