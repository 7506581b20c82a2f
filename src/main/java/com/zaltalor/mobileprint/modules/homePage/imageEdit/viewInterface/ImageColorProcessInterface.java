/*
 * View contract for an image-editing screen with two result callbacks, each carrying a success
 * flag: one also passes a new bitmap and the old image path, the other passes an
 * ImageFilterProcessResult.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface;

import android.graphics.Bitmap;

import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult;
import com.zaltalor.mvp.base.MvpBaseInterface;

public interface ImageColorProcessInterface extends MvpBaseInterface {
    void showCropBitmapDealResult(boolean success, Bitmap newBitmap, String oldImgPath);

    void removeImageBgResult(boolean success, ImageFilterProcessResult imgInfo);
}
