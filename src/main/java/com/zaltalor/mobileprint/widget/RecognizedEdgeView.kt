package com.zaltalor.mobileprint.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The "recognise edges" switch of the capture screens. Its children show the checked state
 * through their selected-state drawables.
 */
class RecognizedEdgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setCheck(check: Boolean) {
        isSelected = check
    }
}
