/*
 * Draws a camera scan overlay: a dimmed area around a square frame, white L-shaped corner marks,
 * and a gradient scan line that sweeps down the frame. onSizeChanged builds four background
 * rectangles around the frame and the frame rectangle itself, then starts a ValueAnimator. The
 * animator writes mScanLineTop and invalidates the view. onDraw reads the rectangles and
 * mScanLineTop to paint each frame. The animator is stopped only in onDetachedFromWindow, and
 * getScanFrameRect hands out the same frame rectangle that the size changes update in place.
 */
package com.zaltalor.lib_camera.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import com.zaltalor.lib_camera.utils.DimensionUtil

class QrScanCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private val mBgColor = Color.parseColor("#80000000")

    private val mBgPaint: Paint = Paint().apply {
        color = mBgColor
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Frame size and position come from the display metrics, not the view size. The frame height
     * equals its width, so the frame is square. On a 1080x2400 display the frame is 734.4 px wide
     * and starts 612 px from the top.
     */
    private val mFrameTopMargin = (resources.displayMetrics.heightPixels * 0.255).toFloat()
    private val mFrameWidth = (resources.displayMetrics.widthPixels * 0.68).toFloat()
    private val mFrameHeight = mFrameWidth

    private var mRect1 = RectF()// 扫码框上方的区域
    private var mRect2 = RectF()// 扫码框左方的区域
    private var mRect3 = RectF()// 扫码框右方的区域
    private var mRect4 = RectF()// 扫码框下方的区域

    private var mFrameRect = RectF()// 扫码框

    private val mMarginToFrame = (resources.displayMetrics.widthPixels * 0.0213).toFloat()//距离扫码框的距离
    private val mAnchorSize = (resources.displayMetrics.widthPixels * 0.058).toFloat()

    private val mAnchorImagePaint: Paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = DimensionUtil.dp2px(2f).toFloat()
        strokeCap = Paint.Cap.ROUND
        pathEffect = CornerPathEffect(16f)
        isAntiAlias = true
    }

    /**
     * On a 2400 px tall display the scan line is at most 177.12 px high.
     */
    private val mMaxScanLineHeight = (resources.displayMetrics.heightPixels * 0.0738).toFloat()
    private var mScanLineHeight = mMaxScanLineHeight//扫描线的高度。
    private var mScanLineTop = 0f //扫描线当前所在位置。
    private var mScanLinePos = 0f//开始位置比例。
    private val mScanLinePaint: Paint = Paint().apply {
        style = Paint.Style.FILL
    }

    private var mScanLineStartColor: Int = 0
    private val mSanLineMiddleColor = Color.parseColor("#80FB7C71")
    private val mScanLineEndColor = Color.parseColor("#FC6551")
    private var mScanLineAnimator: ValueAnimator? = null
    private val mScanLineMuddlePos = 0.8F
    private val mScanLineEndPos = 1f
    private var mScanLineDuration = 2000L

    companion object {
        const val TAG = "QrScanCodeView"
    }

    @SuppressLint("DrawAllocation")
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mRect1 = RectF(
            0f,
            0f,
            width.toFloat(),
            mFrameTopMargin
        )

        // This centres the frame horizontally. With the numbers above, (1080 - 734.4) / 2 gives
        // 172.8 px for each side strip.
        val sizeWidth = (width - mFrameWidth) / 2
        mRect2 = RectF(
            0f,
            mRect1.height(),
            sizeWidth,
            mRect1.bottom + mFrameHeight
        )

        // The right strip starts at 172.8 + 734.4 = 907.2 px, the right edge of the frame.
        mRect3 = RectF(
            mRect2.width() + mFrameWidth,
            mRect1.bottom,
            width.toFloat(),
            mRect1.bottom + mFrameHeight
        )

        mRect4 =
            RectF(0f, mRect1.bottom + mFrameHeight, width.toFloat(), height.toFloat())

        // The frame edges are copied from the neighbouring strips so that the frame matches the
        // undimmed hole exactly. The existing RectF is updated rather than replaced, so a
        // reference returned earlier by getScanFrameRect stays current.
        mFrameRect.left = mRect2.right
        mFrameRect.top = mRect1.bottom
        mFrameRect.right = mRect3.left
        mFrameRect.bottom = mRect4.top
        Log.d(TAG, "onSizeChanged:扫码框视口大小 $mFrameRect")
        startScanLineAnimator()
    }

    //开始扫描线的动画
    private fun startScanLineAnimator() {
        // Each size change cancels any running animator before building a new one, so only one
        // animator drives mScanLineTop.
        mScanLineAnimator?.cancel()
        mScanLineAnimator = ValueAnimator.ofFloat(mFrameRect.top, mFrameRect.bottom)
        mScanLineAnimator?.duration = mScanLineDuration
        // Repeats forever. Each cycle jumps back to the frame top.
        mScanLineAnimator?.repeatCount = ValueAnimator.INFINITE
        mScanLineAnimator?.interpolator = LinearInterpolator()
        mScanLineAnimator?.addUpdateListener {
            // The value runs linearly from the frame top to the frame bottom over
            // mScanLineDuration milliseconds.
            mScanLineTop = it.animatedValue as Float
            Log.d(TAG, "startScanLineAnimator: mScanLineTop = $mScanLineTop")
            invalidate()
        }
        mScanLineAnimator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBgColor(canvas, mRect1, mRect2, mRect3, mRect4)
        drawAnchorImg(canvas, mRect2, mRect3)

        val rect = RectF()
        rect.left = mRect2.right
        rect.right = mRect3.left
        // Near the start of a sweep, the line is clipped so it never rises above the frame top.
        // Example: with top 612 and height 177.12, a position of 712 draws 612..712. A position of
        // 900 draws 722.88..900.
        if (mScanLineTop - mFrameRect.top < mScanLineHeight) {
            rect.top = mFrameRect.top
            rect.bottom = mScanLineTop
        } else {
            rect.top = mScanLineTop - mScanLineHeight
            rect.bottom = mScanLineTop
        }

        // The vertical gradient spans only the current line rectangle. It blends from
        // mScanLineStartColor at 0, which is 0 and so fully transparent, to the middle colour at
        // 0.8 and the end colour at 1. As a result, the bright edge sits at the line's leading
        // bottom edge.
        val gradient = LinearGradient(
            rect.left,
            rect.top,
            rect.left,
            rect.bottom,
            intArrayOf(
                mScanLineStartColor, mSanLineMiddleColor, mScanLineEndColor
            ), floatArrayOf(
                mScanLinePos, mScanLineMuddlePos, mScanLineEndPos
            ), Shader.TileMode.CLAMP
        )
        mScanLinePaint.shader = gradient
        canvas.drawRect(rect, mScanLinePaint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mScanLineAnimator?.let {
            it.cancel()
            // Removing the listeners stops further invalidate calls on a detached view.
            it.removeAllUpdateListeners()
        }
    }

    /***
     * 绘制背景颜色
     */
    private fun drawBgColor(
        canvas: Canvas,
        rect1: RectF,
        rect2: RectF,
        rect3: RectF,
        rect4: RectF
    ) {
        // Together the four strips cover the whole view except the frame.
        canvas.drawRect(rect1, mBgPaint)
        canvas.drawRect(rect2, mBgPaint)
        canvas.drawRect(rect3, mBgPaint)
        canvas.drawRect(rect4, mBgPaint)
    }


    /**
     * Frame corners come from the side strips: the left strip's right edge and the right strip's
     * left edge, paired with each strip's top and bottom. Each L mark is pushed outward by
     * mMarginToFrame. Each arm is mAnchorSize long, for example from corner + size - margin to
     * corner - margin.
     */
    private fun drawAnchorImg(canvas: Canvas, left: RectF, right: RectF) {
        val path = Path()
        // One Path is reused for all four marks, and it is reset before each one.
        path.reset()
        val startTopRightX = left.right
        val startTopRightY = left.top
        path.moveTo(startTopRightX + mAnchorSize - mMarginToFrame, startTopRightY - mMarginToFrame)
        path.lineTo(startTopRightX - mMarginToFrame, startTopRightY - mMarginToFrame)
        path.lineTo(
            startTopRightX - mMarginToFrame,
            startTopRightY + mAnchorSize - mMarginToFrame
        )
        canvas.drawPath(path, mAnchorImagePaint)

        path.reset()
        val startTopLeftX = right.left
        val startTopLeftY = right.top
        path.moveTo(startTopLeftX - mAnchorSize + mMarginToFrame, startTopLeftY - mMarginToFrame)
        path.lineTo(startTopLeftX + mMarginToFrame, startTopLeftY - mMarginToFrame)
        path.lineTo(
            startTopLeftX + mMarginToFrame,
            (startTopLeftY + mAnchorSize - mMarginToFrame)
        )
        canvas.drawPath(path, mAnchorImagePaint)

        path.reset()
        val startBottomRightX = left.right
        val startBottomRightY = left.bottom
        path.moveTo(
            startBottomRightX - mMarginToFrame,
            startBottomRightY - mAnchorSize + mMarginToFrame
        )
        path.lineTo(startBottomRightX - mMarginToFrame, startBottomRightY + mMarginToFrame)
        path.lineTo(startBottomRightX + mAnchorSize - mMarginToFrame, startBottomRightY + mMarginToFrame)
        canvas.drawPath(path, mAnchorImagePaint)

        path.reset()
        val startBottomLeftX = right.left
        val startBottomLeftY = right.bottom
        path.moveTo(
            startBottomLeftX + mMarginToFrame,
            startBottomLeftY - mAnchorSize + mMarginToFrame
        )
        path.lineTo(startBottomLeftX + mMarginToFrame, startBottomLeftY + mMarginToFrame)
        path.lineTo(startBottomLeftX - mAnchorSize + mMarginToFrame, startBottomLeftY + mMarginToFrame)
        canvas.drawPath(path, mAnchorImagePaint)
    }

    /**
     * This returns the live frame object, so a caller that changes it also changes where the scan
     * line and the background strips' neighbours are drawn.
     */
    fun getScanFrameRect():RectF{
        return mFrameRect
    }
}
