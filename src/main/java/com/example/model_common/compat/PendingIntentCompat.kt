/*
 * Picks PendingIntent flag sets by platform version so callers get one Int without repeating the
 * SDK check. Both helpers fall back to FLAG_UPDATE_CURRENT alone below Android 12 (API 31).
 */
package com.example.model_common.compat

import android.app.PendingIntent
import android.os.Build

object PendingIntentCompat {

    /**
     * Android 12 及以上返回 FLAG_MUTABLE | FLAG_UPDATE_CURRENT
     */
    fun mutableFlag(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    /**
     * Android 12 及以上返回 0x03000000
     *
     * @return int
     */
    fun immutableFlag(): Int {
        // On API 31 and above the fixed constant is returned as is. No named flag is combined with
        // it here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            50331648
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

}
