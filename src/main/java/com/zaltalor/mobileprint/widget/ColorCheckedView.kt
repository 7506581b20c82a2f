/*
 * Draws a round color swatch in one of three styles: a plain filled disc, a selected ring with a
 * check mark, or an outlined ring with a diagonal cross. The init block reads the colors, border
 * and style from XML attributes. onSizeChanged derives a scale factor from the view size and
 * builds the circle, check and cross paths. onDraw then picks the routine for the current style.
 * Each routine reconfigures the one shared mPaint before drawing, and each setter stores its value
 * and requests a redraw.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zaltalor.baselib.utils.ResourceCompatUtils
import com.zaltalor.mobileprint.R
import kotlin.math.min

class ColorCheckedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    enum class Style {
        NORMAL,
        DISABLED,
        CHECKED
    }

    private var mForegroundColor = Color.WHITE
    private var mColor = Color.WHITE
    private var mInnerBorderColor = Color.WHITE
    private var mOuterColor = Color.WHITE
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mForegroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Lazy because mBorderColor and mBorderWidth are declared below and set in init; built
     * eagerly, the paint would read their zero defaults.
     */
    private val mBorderPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = mBorderColor
            strokeWidth = mBorderWidth
        }
    }
    private val mOuterCirclePath = Path()
    private val mInnerCirclePath = Path()
    private val mCheckPath = Path()
    private val mDisabledCrossPath = Path()

    private var mStyle = Style.NORMAL
    private var mScaleFactor = 1f
    private val mBaseSize = 32f
    private var mBorderColor = 0
    private var mBorderWidth = 0f

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f

        mForegroundPaint.style = Paint.Style.FILL

        val a = context.obtainStyledAttributes(attrs, R.styleable.ColorCheckedView)
        // The attribute integer is used as an ordinal: 0 is NORMAL, 1 DISABLED, 2 CHECKED, so the
        // enum order must match the attribute values.
        mStyle = Style.entries[a.getInt(R.styleable.ColorCheckedView_c_style, 0)]
        mForegroundColor = a.getColor(R.styleable.ColorCheckedView_c_foreground_color, Color.WHITE)
        mColor = a.getColor(R.styleable.ColorCheckedView_c_color, Color.WHITE)
        mInnerBorderColor = a.getColor(R.styleable.ColorCheckedView_c_inner_border_color, Color.WHITE)
        mOuterColor = a.getColor(R.styleable.ColorCheckedView_c_outer_color, Color.WHITE)
        mBorderColor = a.getColor(R.styleable.ColorCheckedView_c_border_color, Color.TRANSPARENT)
        mBorderWidth = a.getDimension(R.styleable.ColorCheckedView_c_border_width, 0f)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Sizes are designed on a 32-unit square; for example a 64x48 view gives 48 / 32 = 1.5, so
        // the outer radius becomes 22.5 and the inner 18.
        mScaleFactor = min(w, h) / mBaseSize

        val cx = w / 2f
        val cy = h / 2f

        mOuterCirclePath.reset()
        mOuterCirclePath.addCircle(cx, cy, 15f * mScaleFactor, Path.Direction.CW)

        mInnerCirclePath.reset()
        mInnerCirclePath.addCircle(cx, cy, 12f * mScaleFactor, Path.Direction.CW)

        // Check and cross coordinates are in the 32-unit design space and only reach the screen
        // through the matrix below.
        val checkPath = Path().apply {
            moveTo(13.9601f, 20.6263f)
            cubicTo(14.3507f, 21.0169f, 14.9839f, 21.0169f, 15.3744f, 20.6263f)
            lineTo(21.6667f, 14.3331f)
            cubicTo(22.0962f, 13.9036f, 22.0962f, 13.2072f, 21.6667f, 12.7778f)
            cubicTo(21.2371f, 12.3482f, 20.5407f, 12.3483f, 20.1112f, 12.7778f)
            lineTo(14.6673f, 18.2227f)
            lineTo(12.3331f, 15.8885f)
            cubicTo(11.9036f, 15.459f, 11.2072f, 15.459f, 10.7777f, 15.8885f)
            cubicTo(10.3482f, 16.318f, 10.3482f, 17.0144f, 10.7777f, 17.4439f)
            lineTo(13.9601f, 20.6263f)
            close()
        }

        val disabledCrossPath = Path().apply {
            moveTo(26f, 5.99805f)
            lineTo(5.99668f, 26.0014f)
        }

        val matrix = Matrix().apply {
            setScale(mScaleFactor, mScaleFactor)
            // Centers the scaled 32-unit box; with w 64, h 48 and scale 1.5 the box is 48 wide, so
            // the offset is (8, 0).
            postTranslate((w - 32f * mScaleFactor) / 2f, (h - 32f * mScaleFactor) / 2f)
        }

        checkPath.transform(matrix, mCheckPath)
        disabledCrossPath.transform(matrix, mDisabledCrossPath)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (mStyle) {
            Style.NORMAL -> drawNormalState(canvas)
            Style.CHECKED -> drawCheckedState(canvas)
            Style.DISABLED -> drawDisabledState(canvas)
        }
    }

    /**
     * The fill style set here persists on mPaint, which is why the other routines set style, width
     * and color again before use.
     */
    private fun drawNormalState(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        mPaint.color = mColor
        if (ResourceCompatUtils.isColorWhite(mPaint.color)) {
            // A white fill is shrunk by the border width and outlined so it shows against a light
            // background. A stroke is centered on its radius, so with a 48 view and a 4 border the
            // ring spans radii 18 to 22, inside the 24 half-size.
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f - mBorderWidth, mPaint)
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f - mBorderWidth, mBorderPaint)
        } else {
            // Other colors fill the full half of the shorter side, with no border.
            canvas.drawCircle(width / 2f, height / 2f, min(width, height) / 2f, mPaint)
        }
    }

    private fun drawCheckedState(canvas: Canvas) {
        // 绘制 OuterCircle
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f * mScaleFactor
        mPaint.color = mOuterColor
        canvas.drawPath(mOuterCirclePath, mPaint)

        // 绘制 InnerCircle
        mPaint.style = Paint.Style.FILL
        mPaint.color = mColor
        canvas.drawPath(mInnerCirclePath, mPaint)
        mPaint.style = Paint.Style.STROKE
        mPaint.color = mInnerBorderColor
        mPaint.strokeWidth = 1f * mScaleFactor
        // Outlines the inner fill at the same 12-unit radius as mInnerCirclePath, with a stroke
        // half as wide as the outer ring.
        canvas.drawCircle(width / 2f, height / 2f, 12 * mScaleFactor, mPaint)

        // 绘制 √
        mForegroundPaint.color = mForegroundColor
        canvas.drawPath(mCheckPath, mForegroundPaint)
    }

    private fun drawDisabledState(canvas: Canvas) {
        // 绘制背景圆
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.TRANSPARENT
        canvas.drawCircle(width / 2f, height / 2f, 15f * mScaleFactor, mPaint)

        // 绘制圆形边框
        mPaint.style = Paint.Style.STROKE
        // These stroke settings also draw the cross after the ring, so both use mColor and a
        // 2-unit scaled width.
        mPaint.strokeWidth = 2f * mScaleFactor
        mPaint.color = mColor
        canvas.drawCircle(width / 2f, height / 2f, 15f * mScaleFactor, mPaint)

        // 绘制不可选标记
        canvas.drawPath(mDisabledCrossPath, mPaint)
    }

    fun setInnerBorderColor(color: Int) {
        mInnerBorderColor = color
        postInvalidate()
    }

    fun setOuterColor(color: Int) {
        mOuterColor = color
        postInvalidate()
    }

    fun setColor(color: Int) {
        mColor = color
        postInvalidate()
    }

    /**
     * Converts the hex string through ResourceCompatUtils and then follows the Int overload.
     */
    fun setColor(color: String) {
        setColor(ResourceCompatUtils.hexToColorInt(color))
    }

    fun setForegroundColor(color: Int) {
        mForegroundColor = color
        postInvalidate()
    }

    /**
     * Takes a dimension resource id, not pixels. It updates both the field used for the white
     * inset and the stroke of the lazily built border paint.
     */
    fun setBorderWidth(resId: Int) {
        mBorderWidth = resources.getDimension(resId)
        mBorderPaint.strokeWidth = mBorderWidth
        postInvalidate()
    }

    /**
     * 设置样式
     * [NORMAL] 正常态（单色）
     * [DISABLED] 不可选中
     * [CHECKED] 选中时的样式（渐变色）
     */
    fun setStyle(newStyle: Style) {
        // Uses invalidate, which must run on the UI thread, unlike the other setters'
        // postInvalidate.
        mStyle = newStyle
        invalidate()
    }
}
