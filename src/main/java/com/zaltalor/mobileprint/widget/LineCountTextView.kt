/*
 * Reports the text's line count to onLineCountChangeListener whenever the text or the view size
 * changes, but only when the count differs from the last reported one.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LineCountTextView(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    var onLineCountChangeListener: ((Int) -> Unit)? = null
    /**
     * Starts at -1, below any real count, so the first check always reports, even a count of 0.
     */
    private var lastLineCount = -1


    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        checkLineCount()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        checkLineCount()
    }

    private fun checkLineCount() {
        val currentLineCount = lineCount
        if (currentLineCount != lastLineCount) {
            lastLineCount = currentLineCount
            onLineCountChangeListener?.invoke(currentLineCount)
        }
    }
}
