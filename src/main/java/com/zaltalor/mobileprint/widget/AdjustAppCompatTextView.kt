/*
 * Shrinks a text view to the width of its widest wrapped line plus horizontal padding, capped at
 * the screen width minus an inset read from XML. Each onMeasure runs the normal measurement first;
 * then, if the adjustViewWidth attribute allows it, it re-lays the text with StaticLayout at the
 * capped width and calls setWidth with the result.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.zaltalor.mobileprint.R
import kotlin.math.min

class AdjustAppCompatTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    private var adjustViewWidth = true
    private var inaccessibleWidth = 0
    private fun adjustWidth() {
        val paint: TextPaint = paint
        val maxAvailableWidth = context.resources.displayMetrics.widthPixels - inaccessibleWidth
        Log.i(this::class.simpleName, "maxAvailableWidth $maxAvailableWidth")
        // text!! throws if the text is null; the wrapping here uses the cap, not the width from
        // the measure spec.
        val staticLayout = StaticLayout.Builder.obtain(text, 0, text!!.length, paint, maxAvailableWidth).build()
        var maxWidth = 0
        val lineCount = staticLayout.lineCount
        for (i in 0 until lineCount) {
            val lineStart = staticLayout.getLineStart(i)
            val lineEnd = staticLayout.getLineEnd(i)
            val line = text!!.subSequence(lineStart, lineEnd).toString()
            val lineWidth = paint.measureText(line, 0, line.length).toInt()
            if (maxWidth < lineWidth) {
                maxWidth = lineWidth
            }
        }
        val itemWidth = paddingStart + maxWidth + paddingEnd
        // Example: a 1080 px screen with an inset of 80 gives a cap of 1000; a widest line of 600
        // with 16 px padding on each side sets 632, while a 990 line would give 1022 and be cut to
        // 1000.
        setWidth(min(maxAvailableWidth, itemWidth))
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdjustAppCompatTextView, android.R.attr.textViewStyle, 0)
        adjustViewWidth = array.getBoolean(R.styleable.AdjustAppCompatTextView_adjustViewWidth, true)
        inaccessibleWidth = array.getDimensionPixelSize(R.styleable.AdjustAppCompatTextView_inaccessible_width, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (adjustViewWidth) {
            adjustWidth()
        }
    }
}
