package com.zaltalor.lib_video_player.imageviewer.utils;

import android.graphics.Color;

/**
 * Settings of the image viewer.
 */
public final class Config {
    /**
     * Background behind the viewed picture; a drag fades it out.
     */
    public static final int VIEWER_BACKGROUND_COLOR = Color.BLACK;

    private Config() {
    }
}
