/*
 * Reads the width and height in pixels from the given context's display metrics; a null context
 * throws despite the nullable parameter.
 */
package viewPager.utils

import android.content.Context

/**
 * The screen's size in pixels.
 */
object ScreenUtils {

    @JvmStatic
    fun getScreenW(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenH(context: Context?): Int = context!!.resources.displayMetrics.heightPixels
}
