/*
 * Reports whether the device's SDK level is at least Android 12, 13 or 14. Each check uses >=, so
 * the named version itself counts.
 */
package com.example.model_common.permission

import android.os.Build

object VersionUtil {

    /**
     * 是否 高于安卓14
     */
    fun overAndroid14(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
    }

    /**
     * 是否 高于安卓12
     */
    fun overAndroid12(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * 是否 高于安卓13
     */
    fun overAndroid13(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    }
}
