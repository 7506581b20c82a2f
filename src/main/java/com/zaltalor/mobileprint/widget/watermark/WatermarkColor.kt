package com.zaltalor.mobileprint.widget.watermark

import android.graphics.Color

/**
 * The text colours a watermark can take, as ARGB ints.
 */
object WatermarkColor {
    const val BLACK = Color.BLACK
    const val WHITE = Color.WHITE
    const val RED = Color.RED
    const val ORANGE = 0xFFFF9800.toInt()
    const val GREEN = Color.GREEN
    const val BLUE = Color.BLUE
}
