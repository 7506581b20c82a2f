/*
 * Reads typed extras from an Intent across platform versions. Each method checks SDK_INT against
 * TIRAMISU and calls the class-checked getter there, or the deprecated untyped getter below it,
 * where clazz is not used. A null intent yields null on both paths.
 */
package com.zaltalor.baselib

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

object IntentCompat {

    /**
     * Returns Any? rather than T, so callers cast the result themselves.
     */
    @Deprecated("华为手机有兼容性问题，不推荐使用")
    fun <T : Serializable> getSerializableExtra(
        intent: Intent?,
        name: String?,
        clazz: Class<T>
    ): Any? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(name)
        }
    }

    fun <T : Parcelable> getParcelableExtra(intent: Intent?, name: String?, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra(name)
        }
    }

    fun <T : Parcelable> getParcelableArrayExtra(
        intent: Intent?,
        name: String?,
        clazz: Class<T>
    ): Array<out Parcelable>? {
        // Below TIRAMISU the array comes back with whatever Parcelable elements it holds, and
        // clazz is not checked on that path. For that reason the return type stays Array<out
        // Parcelable>.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayExtra(name)
        }
    }

    fun <T : Parcelable> getParcelableArrayListExtra(
        intent: Intent?,
        name: String?,
        clazz: Class<out T>
    ): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableArrayListExtra(name, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableArrayListExtra(name)
        }
    }
}
