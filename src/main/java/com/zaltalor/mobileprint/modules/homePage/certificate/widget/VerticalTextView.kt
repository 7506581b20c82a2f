/*
 * Shows a text view turned a quarter turn. onMeasure measures with the width and height specs
 * swapped and then swaps the result back, and onDraw rotates the canvas so the normal text layout
 * is painted along the view's long side. The reverse flag, read from the layout attributes or set
 * with setReverse, picks the direction of the turn.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.zaltalor.mobileprint.R

/**
 * 旋转90度TextView
 */
class VerticalTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * False turns the text -90 degrees so it reads bottom to top; true turns it 90 degrees so it
     * reads top to bottom.
     */
    private var isReverse = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView, 0, 0)
        isReverse = ta.getBoolean(R.styleable.VerticalTextView_reverse, false)
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val textPaint: TextPaint = getPaint()
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        // The saved count lets finally undo the translate and rotate calls even if drawing throws.
        val saveCount = canvas.save()
        try {
            val fm = getPaint().fontMetrics
            val fontTotalHeight = fm.bottom - fm.top
            // Centres the line of text across the canvas width; for example, width 60 and font
            // height 40 give an offset of 10.
            val offsetY = (canvas.width - fontTotalHeight) / 2
            if (isReverse) {
                // Moves the origin to the top right corner before turning clockwise, so the text
                // runs downward inside the bounds.
                canvas.translate(canvas.width.toFloat(), 0f)
                canvas.rotate(90f) // 反转90度
            } else {
                // Moves the origin to the bottom left corner before turning counter-clockwise, so
                // the text runs upward inside the bounds.
                canvas.translate(0f, canvas.height.toFloat())
                canvas.rotate(-90f) // 旋转90度
            }
            canvas.translate(0f, offsetY) // 垂直居中
            // The text layout is drawn directly onto the turned canvas instead of going through
            // the superclass drawing.
            layout.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Swapping the specs lets the parent's height limit the length of the text; a result
        // measured at 200 by 40 is then reported as 40 by 200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    fun setReverse(reverse: Boolean) {
        isReverse = reverse
        requestLayout()
        invalidate()
    }
}
