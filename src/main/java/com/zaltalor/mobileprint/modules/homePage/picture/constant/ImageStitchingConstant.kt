/*
 * Integer codes for the touch kinds the stitching page tells apart: click, long press and drag.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.constant

/**
 * description: 拼图页面所用到的所有常量
 */
class ImageStitchingConstant {
    companion object {
        /**图片被点击*/
        const val TOUCH_EVENT_TYPE_CLICK = 0
        /**图片被长按*/
        const val TOUCH_EVENT_TYPE_LONG = 1
        /**图片被拖拽*/
        const val TOUCH_EVENT_TYPE_DRAG = 2
    }
}
