package com.zaltalor.mobileprint.modules.myHome.aboutZaltalor

import com.blankj.utilcode.util.Utils

/**
 * Facts the about screen shows about the app.
 */
object AboutInfoUtil {

    private val VERSION_NAMES = mapOf(
        21 to "5.0", 22 to "5.1", 23 to "6.0", 24 to "7.0", 25 to "7.1", 26 to "8.0", 27 to "8.1", 28 to "9",
        29 to "10", 30 to "11", 31 to "12", 32 to "12", 33 to "13", 34 to "14", 35 to "15"
    )

    /** The lowest Android version the app runs on, as its version name. */
    fun getMinSdkAndroidVersion(): String {
        val minSdk = Utils.getApp().applicationInfo.minSdkVersion
        return VERSION_NAMES[minSdk] ?: minSdk.toString()
    }
}
