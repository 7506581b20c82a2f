package com.zaltalor.mobileprint.widget.largeimage

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image shown large. Its gestures are reported through [OnGestureEventListener].
 */
class LargeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * isClampedX / isClampedY: whether the image touches an edge on that axis, and which one.
     */
    interface OnGestureEventListener {
        fun onScale(detector: ScaleGestureDetector)

        fun onScaleBegin(detector: ScaleGestureDetector)

        fun onScaleEnd(detector: ScaleGestureDetector, isClampedX: Pair<Boolean, Int?>, isClampedY: Pair<Boolean, Int?>)

        fun onScrolling(isClampedX: Pair<Boolean, Int?>, isClampedY: Pair<Boolean, Int?>)
    }
}
