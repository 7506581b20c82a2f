/*
 * Holds one compile-time limit, MAX_ALBUM_COUNT, set to five.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.constant

object A3ConfigConstant {
    /**
     * A3拼版最大图片数量
     */
    const val MAX_ALBUM_COUNT = 5
}
