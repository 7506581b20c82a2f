package com.pt.mobileapp.presenter.utility;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

public class BitmapUtilities {

    /** the bitmap scaled and centre-cropped to width x height; null stays null */
    public static Bitmap getBitmapThumbnail(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }
}
