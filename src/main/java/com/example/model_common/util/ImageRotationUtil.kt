/*
 * Works out how far to rotate an image against the paper size. The preview angle is 0, 90 or -90,
 * and the print angle is 0, 90 or 270. It also reports whether the raw image is portrait. Every
 * decision compares the paper's orientation (height greater than width) with the image's
 * orientation, then flips the result by a toggle flag. getRawPortrait fills a missing size from
 * EXIF data and writes it back into the PageSize it was given, so later calls with the same object
 * see nonzero sizes.
 */
package com.example.model_common.util

import android.util.Size
import bitmapUtils.BitmapUtils
import com.zaltalor.lldHttp.constant.PageSize

/**
 * 图片旋转相关逻辑工具
 */
object ImageRotationUtil {

    /**
     * 预览 旋转角度
     * @param paperSize 手机当前 打印纸尺寸
     * @param imageSize 打印机将打印的图片尺寸，主要需要 图片的 宽高度
     * @param clickOrientation 是否 点击切换了 方向按钮，方向按钮 表示的是 打印后的图片方向
     */
     fun calculatePreviewRotation(imageSize: PageSize, paperSize: PageSize, clickOrientation: Boolean): Int {
        // With no usable image size there is no rotation.
        if (imageSize.width== 0 || imageSize.height == 0) {
            return 0
        }
        // Example: paper 50x80 is portrait and image 800x600 is not. That gives 90 without the
        // click and 0 with it. An image with equal sides counts as landscape.
        return if (paperSize.height > paperSize.width) {
            if (imageSize.height> imageSize.width) {
                if (clickOrientation) {
                    90
                } else {
                    0
                }
            } else {
                if (clickOrientation) {
                    0
                } else {
                    90
                }
            }
        } else {
            // Landscape paper uses -90 where portrait paper would use 90.
            if (imageSize.height> imageSize.width) {
                if (clickOrientation) {
                    0
                } else {
                    -90
                }
            } else {
                if (clickOrientation) {
                    -90
                } else {
                    0
                }
            }
        }
    }
    /**
     * 返回原始图片的 的 方向
     */
     fun getRawPortrait(imageSize: PageSize, filePath: String? ="" , isChangeInitOrientation: Boolean): Boolean {
        if (imageSize.width== 0 || imageSize.height == 0) {
             // Width and height are read from the file's EXIF data and stored in the caller's
             // PageSize object.
             val bitmapSizeByExif: Size = BitmapUtils.getBitmapSizeByExif(filePath)
             imageSize.width = bitmapSizeByExif.width
             imageSize.height = bitmapSizeByExif.height
        }
        // Equal sides count as landscape. isChangeInitOrientation inverts the answer, so a 600x800
        // image with the flag set reports false.
        val imageIsPortrait = imageSize.width < imageSize.height
        return if (!isChangeInitOrientation) {
            imageIsPortrait
        } else {
            !imageIsPortrait
        }

    }

    /**
     * 打印图片 旋转的角度
     * @param paperSize 手机当前 打印纸尺寸
     * @param isPortraitPrintOrientation 是否竖着打印
     * @param imageSize 打印机将打印的图片尺寸，主要需要 图片的 宽高
     */
     fun calculatePrintRotation(imageSize: PageSize, isPortraitPrintOrientation: Boolean, paperSize: PageSize, isChangeInitOrientation: Boolean,): Int {
         if (imageSize.width== 0 || imageSize.height == 0) {
             return 0
         }
         // Portrait paper is the case where the paper's height exceeds its width.
         val phoneIsVertical: Boolean = paperSize.height > paperSize.width
         // This branch gives the same table as the preview, with 270 in place of -90. For example,
         // landscape paper with a portrait image and no flag gives 270.
         return if (isPortraitPrintOrientation) {
             if (phoneIsVertical) {
                 if (imageSize.height> imageSize.width) {
                     if (isChangeInitOrientation) {
                         90
                     } else {
                         0
                     }
                 } else {
                     if (isChangeInitOrientation) {
                         0
                     } else {
                         90
                     }
                 }
             } else {
                 if (imageSize.height> imageSize.width) {
                     if (isChangeInitOrientation) {
                         0
                     } else {
                         270
                     }
                 } else {
                     if (isChangeInitOrientation) {
                         270
                     } else {
                         0
                     }
                 }
             }
         } else {
             // Each result here equals the portrait branch with isChangeInitOrientation inverted.
             // For example, portrait paper with a portrait image and no flag gives 90 here, but 0
             // above.
             if (phoneIsVertical) {
                 if (imageSize.height> imageSize.width) {
                     if (isChangeInitOrientation) {
                         0
                     } else {
                         90
                     }
                 } else {
                     if (isChangeInitOrientation) {
                         90
                     } else {
                         0
                     }
                 }
             } else {
                 if (imageSize.height> imageSize.width) {
                     if (isChangeInitOrientation) {
                         270
                     } else {
                         0
                     }
                 } else {
                     if (isChangeInitOrientation) {
                         0
                     } else {
                         270
                     }
                 }
             }
         }
    }
}
