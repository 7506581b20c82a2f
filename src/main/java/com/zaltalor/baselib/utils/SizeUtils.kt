/*
 * Converts between pixels, millimetres and inches at a fixed 300 dpi, and between dp and px using
 * the device density. Results returned as Long are rounded to the nearest whole number, so a round
 * trip can drift by one unit.
 */
package com.zaltalor.baselib.utils

import android.content.Context
import android.util.TypedValue

object SizeUtils {

    /** 像素转毫米（300 dpi） */
    fun pixelToMmAt300Dpi(pixel: Long): Long {
        val inch = pixel / 300.0 // 像素转英寸
        val mm = inch * 25.4 // 1英寸 = 25.4毫米
        // For example, 300 px is 1 inch, or 25.4 mm, which rounds to 25.
        return Math.round(mm) // 四舍五入取整
    }

    /** 毫米转像素（300 dpi） */
    fun mMToPixelAt300Dpi(mm: Long): Long {
        val inch = mm / 25.4 // 毫米转英寸
        val pixel = inch * 300.0 // 英寸转像素
        // For example, 25 mm is about 0.984 inch, or 295.28 px, which rounds to 295.
        return Math.round(pixel) // 四舍五入取整
    }


    /** 英寸转毫米 */
    fun inchToMM(inch: Float): Long {
        val mm = inch * 25.4 // 1英寸 = 25.4毫米
        return Math.round(mm) // 四舍五入取整
    }

    /**
     * dp转px
     */
    fun dpToPixel(context: Context, dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    /**
     * px转dp
     */

    fun pixelToDp(context: Context, pixel: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        // Inverse of dpToPixel; for example, density 2.75 turns 110 px into 40 dp.
        return pixel / scale
    }


}
