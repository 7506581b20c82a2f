/*
 * Holds the link-type codes and a video-detail page path for mini program jumps.
 */
package com.zaltalor.weixin.api

object AppletJumpPathConstant {


    private const val DEVICE_INFO = "?deviceInfo="

    /**
     * type类型: 1.原文链接  2.短链接
     */
    const val SKIP_TYPE_ORIGINAL_LINK = "1"
    const val SKIP_TYPE_SHORT_LINK = "2"

    /**
     * The path already ends with the query key, so callers append only the value.
     */
    const val APPLET_VIDEO_NUMBER_PATH = "questionAndNotice/pages/videoDetail/index?deviceInfo="

}
