/*
 * Draws a white dashed horizontal line across the view's full width, at its vertical centre.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.main

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ixteMex.utils.Util

/**
 * 虚线
 */
class DashLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //虚线宽度
    private val dashLength: Int = Util.dip2px(context, 12f)

    //虚线间隙
    private val dashGap: Int = Util.dip2px(context, 6f)
    private val mPaint: Paint
    private val mPath: Path

    init {
        mPaint = Paint()
        mPaint.setColor(Color.WHITE)
        // The stroke is a third of the gap, with integer division; for example, a 6dp gap at
        // density 2 is 12px, giving a 4px stroke.
        mPaint.strokeWidth = (dashGap / 3).toFloat()
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        // Round caps extend each dash by half the stroke at both ends, so the visible gaps look
        // narrower than dashGap.
        mPaint.strokeCap = Paint.Cap.ROUND
        // The dashes alternate 12dp drawn and 6dp blank, starting at phase 0 from the left edge.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dashLength.toFloat(), dashGap.toFloat()), 0f)
        mPath = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is rebuilt on each draw, so a change in size moves the line to the new centre.
        mPath.reset()
        mPath.moveTo(0F, height / 2f)
        mPath.lineTo(width.toFloat(), height / 2f)
        canvas.drawPath(mPath, mPaint)
    }
}
