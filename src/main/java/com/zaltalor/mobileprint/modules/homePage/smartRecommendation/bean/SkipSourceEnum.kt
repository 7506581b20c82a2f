/*
 * Lists the entry points from which smart recommendation can be opened, each paired with a string
 * code.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean

enum class SkipSourceEnum(val value: String) {
    /**
     * 点击跳转智能推荐的不同入口
     */
    HOMEPAGE("1"),
    MESSAGE_CENTER("2"),
    BANNER("3"),
    ZALTALOR_MALL("4"),
    ZALTALOR_HOMEPAGE_ENTRANCE("5"),
    ZALTALOR_DEVICE_MANAGE_ENTRANCE("6"),
    ZALTALOR_DEVICE_DETAIL_ENTRANCE("7"),
    /**
     * The codes are not contiguous: no constant uses 8 or 11.
     */
    ZALTALOR_DEVICE_NO_SN("9"),
    ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT("10"),
    ZALTALOR_PRINT_SETTING_ENVIRONMENTAL_CONCEPT("12")
}
