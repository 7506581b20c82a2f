// Stand-in for Huawei HMS Scan's HmsScanFrame: the picture to decode.
package com.huawei.hms.ml.scan;

import android.graphics.Bitmap;

public class HmsScanFrame {

    private final Bitmap mBitmap;

    public HmsScanFrame(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
