package com.zaltalor.weixin.api

/**
 * Groups the WeChat constants: app id and key, a mini program add limit of 50, content type codes
 * 100 to 103, a platform code and string keys.
 */
object WxConstant {

    /**
     * 微信开放平台申请的APPID
     */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     *  微信小程序添加加数量上限
     */
    const val WE_CHAT_MINI_PROGRAM_ALLOW_ADD_COUNT = 50


    /**
     * type类型: 100.网页 101.TXT 102.Picture 103.Applet
     */
    const val TYPE_WEBPAGE = 100
    const val TYPE_TXT = 101
    const val TYPE_PICTURE = 102
    const val TYPE_APPLET = 103

    const val MINI_PROGRAM_MISTAKES_COORDINATE = "mini_program_mistakes_coordinate"


    const val PLATFORM_WECHAT = 1

    /**
     * path key
     */
    const val MINIPROGRAM_DST_PATH = "miniprogram_dst_path"

    const val Key = "YOUR_WECHAT_KEY"
}
