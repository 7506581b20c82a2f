/*
 * Draws a static ring of mCount round-capped spokes around the centre of a square view. The
 * constructor reads the color, count and line width from XML attributes and then builds one Paint
 * from them. onMeasure squares the view, and onDraw lays out the spokes with alpha rising from
 * each spoke to the next.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.model_common.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CircleLoadingVIew : View {

    private var mColor = Color.BLACK
    private var mCount = 8  //默认模式是八线模式。
    private var mLineSize = 0f //每条线的宽度
    private lateinit var mPaint: Paint
    private var mColorPaddingIndex = 0

    /**
     * Attributes must be read before initLinePaint, because it copies mColor and mLineSize into
     * the Paint.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(attrs)
        initLinePaint()
        mColorPaddingIndex = mCount
    }

    private fun initAttrs(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircleLoadingVIew)
        mColor = array.getColor(
            R.styleable.CircleLoadingVIew_color,
            ContextCompat.getColor(context, R.color.grey_3C3C43)
        )
        mCount = array.getInt(R.styleable.CircleLoadingVIew_count, 8)
        mLineSize = array.getDimension(
            R.styleable.CircleLoadingVIew_lineSize,
            context.resources.getDimension(R.dimen.dp_4)
        )
        array.recycle()
    }

    private fun initLinePaint() {
        mPaint = Paint()
        mPaint.color = mColor
        mPaint.strokeWidth = mLineSize
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.isAntiAlias = true
        mPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 取测量后宽高中的较小值，使控件保持正方形
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    private fun drawLines(canvas: Canvas?) {
        val centerX = width / 2f
        val centerY = height / 2f
        // Spokes fit the shorter half-side: a 100x100 view gives center 50, an outer radius lineH
        // of 33 and an inner radius lineL of about 21.8.
        val center = centerX.coerceAtMost(centerY)
        val lineH = center * 0.66f
        val lineL = 0.66 * lineH
        // The angle between spokes is in whole degrees. With 8 spokes they sit at 0, 45 ... 315
        // degrees, which runs clockwise on screen because y grows downward.
        val degrees = 360 / mCount
        for (i in 0 until mCount) {
            val radians = Math.toRadians((i * degrees).toDouble())
            val startX = centerX + (cos(radians) * lineL).toFloat()
            val startY = centerY + (lineL * sin(radians)).toFloat()
            val stopX = centerX + (cos(radians) * lineH).toFloat()
            val stopY = centerY + (lineH * sin(radians)).toFloat()
            // Integer division sets the fade step. With 8 spokes the step is 12, so alpha runs
            // from 4 for i = 0 up to 88 for i = 7.
            mPaint.alpha = (100 - (100 / mCount) * (mCount - i))
            canvas?.drawLine(startX, startY, stopX, stopY, mPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawLines(canvas)
    }
}
