/*
 * Draws a grid over a camera view that splits it into 3x3 cells with two horizontal and two
 * vertical semi-transparent white lines. The paint is configured once at construction. onMeasure
 * caches the view and cell sizes, and onDraw strokes each line with one shared Path. onDraw
 * depends on onMeasure having run first; before that every size is zero and all lines collapse at
 * the origin.
 */
package com.zaltalor.lib_camera.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.zaltalor.lib_camera.utils.DimensionUtil

class CameraNinePalacesGridsMaskView(context: Context, attributesSet: AttributeSet) : View(context, attributesSet) {

    private val TAG = "CameraNinePalacesGridsMaskView"

    private var mPaint: Paint = Paint()

    /**
     * One Path is reset and reused for every line, so onDraw allocates nothing.
     */
    private var mPath = Path()

    /**
     * 宫格数量(count * count)
     */
    private var mGridCount = 3

    /**
     * 网格线颜色
     */
    private var mGridLineColor: String = "#80FFFFFF"

    /**
     * 网格线宽度(默认:0.5dp)
     */
    private var mGridLineWidth: Float = DimensionUtil.dp2px(0.5f).toFloat()

    /**
     * These are filled in by onMeasure and read by onDraw.
     */
    private var mViewWidth: Float = 0f
    private var mViewHeight: Float = 0f
    private var mGridWidth: Float = 0f
    private var mGridHeight: Float = 0f

    init {
        initView()
    }

    private fun initView() {
        // 设置 Paint 的风格为空心
        mPaint.color = Color.parseColor(mGridLineColor)
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mGridLineWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewWidth = measuredWidth.toFloat()
        mViewHeight = measuredHeight.toFloat()

        // With mGridCount 3 and a 1080 px wide view, each cell is 360 px wide.
        mGridWidth = mViewWidth / mGridCount
        mGridHeight = mViewHeight / mGridCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        /**
         * 绘制横线
         */
        mPath.reset()
        // A stroke is centred on its path, so shifting by half the line width puts the line's far
        // edge exactly on the cell boundary. For example, with 600 px cells and a 2 px line, the
        // stroke spans y 598 to 600.
        mPath.moveTo(0f, mGridHeight - mGridLineWidth / 2)
        mPath.lineTo(mViewWidth, mGridHeight - mGridLineWidth / 2)
        canvas.drawPath(mPath, mPaint)

        mPath.reset()
        // The second line sits two cells down, at y 1200 minus half the width in the same example.
        mPath.moveTo(0f, mGridHeight * 2 - mGridLineWidth / 2)
        mPath.lineTo(mViewWidth, mGridHeight * 2 - mGridLineWidth / 2)
        canvas.drawPath(mPath, mPaint)

        /**
         * 绘制竖线
         */
        mPath.reset()
        // The vertical lines use the same half-width shift along x, at one and two cell widths.
        mPath.moveTo(mGridWidth - mGridLineWidth / 2, 0f)
        mPath.lineTo(mGridWidth - mGridLineWidth / 2, mViewHeight)
        canvas.drawPath(mPath, mPaint)

        mPath.reset()
        mPath.moveTo(mGridWidth * 2 - mGridLineWidth / 2, 0f)
        mPath.lineTo(mGridWidth * 2 - mGridLineWidth / 2, mViewHeight)
        canvas.drawPath(mPath, mPaint)
    }
}
