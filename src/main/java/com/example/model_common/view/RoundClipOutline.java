package com.example.model_common.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a view to a rounded rectangle whose corner radius is given in dp; 0 turns the clip off.
 */
final class RoundClipOutline {

    private RoundClipOutline() {
    }

    static void apply(View view, int roundSizeDp) {
        final float radius = roundSizeDp * view.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(radius > 0);
        view.invalidateOutline();
    }
}
