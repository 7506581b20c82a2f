/*
 * Draws a horizontal slider for picking a stroke width: a track that widens from left to right,
 * four evenly spaced marker dots, and a round thumb that follows the finger along the x axis.
 * onSizeChanged derives all geometry from the view size. onTouchEvent stores the latest touch
 * position and action and requests a redraw. onDraw paints track, dots and thumb in that order,
 * and while drawing the thumb it turns the thumb position into a progress from 0 to 1 and a size,
 * then notifies the listener on each redraw.
 */
package com.zaltalor.mobileprint.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import kotlin.math.abs

open class PaintWidthIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Geometry fields below are set in onSizeChanged from the view height and width, in units of
     * one seventh of the height.
     */
    private var mStartRadius: Float = 0F
    private var mEndRadius: Float = 0F
    private var mUnitWidth: Float = 0F
    private var mUnitHeight: Float = 0F
    /**
     * Recomputed on every draw from the thumb position; size runs from the small end's diameter to
     * the large end's diameter as progress runs from 0 to 1.
     */
    private var mCurrentIndicatorSize = 0F
    private var mCurrentIndicatorProgress: Float = 0F
    /**
     * The track is split into mPointCount - 1 steps, so with 4 points each step is worth one third
     * of progress.
     */
    private val mPointCount = 4
    private val mIndicatorBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mIndicatorPointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mIndicatorPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * These defaults are replaced in init by the styled attributes, which fall back to the same
     * resources.
     */
    private var mIndicatorColor: Int = this.resources.getColor(R.color.white, context.theme)
    private var mIndicatorBorderColor: Int = this.resources.getColor(R.color.black, context.theme)
    private var mIndicatorBorderWidth: Float = this.resources.getDimension(R.dimen.dp_2)
    private var mIndicatorBackgroundColor: Int =
        this.resources.getColor(R.color.color_99A1AB, context.theme)
    private var mIndicatorBackgroundPath: Path = Path()
    /**
     * Last accepted touch position; its x places the thumb, and hasMoved measures new touches from
     * it rather than from the down point.
     */
    private var mStartPointF = PointF()
    /**
     * Starts as ACTION_UP, so the first draw before any touch reports a released state to the
     * listener.
     */
    private var mAction = MotionEvent.ACTION_UP
    var onIndicatorChangeListener: OnIndicatorChangeListener? = null
    /**
     * An open class with an empty body, so a caller overrides only what it needs; indicatorPoint
     * is true when progress sits on a marker dot.
     */
    open class OnIndicatorChangeListener{
        open fun onIndicatorChanged(
            indicatorSize: Float,
            indicatorProgress: Float,
            action: Int,
            indicatorPoint: Boolean
        ) {

        }
    }
    init {
        mIndicatorBackgroundPaint.style = Paint.Style.FILL_AND_STROKE
        mIndicatorPointPaint.style = Paint.Style.FILL_AND_STROKE
        mIndicatorPaint.style = Paint.Style.FILL
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.PaintWidthIndicatorView, defStyleAttr, 0
        )
        mIndicatorColor = ta.getColor(
            R.styleable.PaintWidthIndicatorView_pw_indicator_color,
            ta.resources.getColor(R.color.white, context.theme)
        )
        mIndicatorBorderColor = ta.getColor(
            R.styleable.PaintWidthIndicatorView_pw_indicator_border_color,
            ta.resources.getColor(R.color.black, context.theme)
        )
        mIndicatorBorderWidth =
            ta.getDimension(
                R.styleable.PaintWidthIndicatorView_pw_indicator_border_width,
                ta.resources.getDimension(R.dimen.dp_2)
            )
        mIndicatorBackgroundColor = ta.getColor(
            R.styleable.PaintWidthIndicatorView_pw_background_color,
            ta.resources.getColor(R.color.color_99A1AB, context.theme)
        )
        // The TypedArray is recycled only after every attribute has been read from it.
        ta.recycle()
    }

    private fun drawIndicator(canvas: Canvas) {
        mIndicatorPaint.color = mIndicatorColor
        mIndicatorPaint.style = Paint.Style.FILL
        // The thumb radius is 2 units, so its 4-unit diameter fits inside the 7-unit view height.
        val indicatorRadius = mUnitHeight * mPointCount / 2
        val borderHalfWidth = mIndicatorBorderWidth / 2
        val startSize = mStartRadius * 2
        val indicatorSizeRange = mEndRadius * 2 - startSize
        val indicatorActionRange =
            width - indicatorRadius - borderHalfWidth - (indicatorRadius + borderHalfWidth)
        // The thumb centre is clamped so the whole circle plus half its border stays inside the
        // view.
        val startPointX = indicatorRadius + borderHalfWidth
        val endPointX = width.toFloat() - indicatorRadius - borderHalfWidth
        // These are the second and third marker dots; together with the clamped ends they cut the
        // travel into three segments, each mapped to one third of progress.
        val startControlPointX = mStartRadius + mUnitWidth
        val endControlPointX = width - mEndRadius - mUnitWidth
        val progressOffset = indicatorSizeRange / (mPointCount -1)
        val indicatorProgressOffset = 1F / (mPointCount-1);
        val indicatorX =
            mStartPointF.x.coerceAtLeast(startPointX)
                .coerceAtMost(endPointX)
        var isIndicatorPoint = false
        // First segment maps startPointX..startControlPointX onto 0..1/3. Example: height 140 and
        // width 400 give unit 20, start radius 10 and unit width 120; with a 4 px border
        // startPointX is 42 and startControlPointX is 130, so x = 86 gives progress 0.5 * 1/3 ≈
        // 0.167 and size 20 + 40 * 0.167 ≈ 26.7.
        if (indicatorX <= startControlPointX) {
            mCurrentIndicatorProgress = abs(indicatorX - startPointX) /
                    (startControlPointX-startPointX) * indicatorProgressOffset
            mCurrentIndicatorSize = startSize + indicatorSizeRange * mCurrentIndicatorProgress

        } else if (endControlPointX <= indicatorX && indicatorX <= endPointX) {
            // Last segment adds 2/3 to the fraction of the way from the third dot to endPointX,
            // scaled to one third, so endPointX gives exactly 1.
            mCurrentIndicatorProgress =
                (indicatorProgressOffset *(mPointCount - 2) +
                        (indicatorX - endControlPointX) / (endPointX- endControlPointX)
                        * indicatorProgressOffset);
            Log.d(this::class.simpleName,"last progress "+ (indicatorX - endControlPointX) / (endPointX-endControlPointX))
            mCurrentIndicatorSize  = startSize + indicatorSizeRange * mCurrentIndicatorProgress
        } else {
            // Middle segment spans one unit width between the second and third dots and maps it
            // onto 1/3..2/3.
            mCurrentIndicatorProgress = (indicatorX - startControlPointX) /
                    mUnitWidth * indicatorProgressOffset +
                    indicatorProgressOffset

            mCurrentIndicatorSize  = startSize + indicatorSizeRange * mCurrentIndicatorProgress
        }
        PtLogUtils.i(this::class.simpleName," ${mCurrentIndicatorProgress.toDouble()} ${indicatorProgressOffset.toDouble()}")

        // Progress and step are both truncated to two decimals (step 1/3 becomes 0.33), so only
        // values such as 0.0 or 0.33 divide evenly and count as a point; 0.5 leaves 0.17 and does
        // not.
        val indicatorPointProgress = (mCurrentIndicatorProgress * 100).toInt() / 100.0
        if (indicatorPointProgress == 1.0 || indicatorPointProgress % ((indicatorProgressOffset * 100).toInt()/100.0) == 0.0 ) {
            isIndicatorPoint = true
        }
        // Called from inside onDraw, so it fires on every redraw, including the first one with the
        // thumb clamped to the left end; the size is never reported below the small end's
        // diameter.
        onIndicatorChangeListener?.onIndicatorChanged(mCurrentIndicatorSize.coerceAtLeast(startSize),mCurrentIndicatorProgress,mAction,isIndicatorPoint);
        // The thumb is drawn twice with the same paint: a fill in the thumb color, then a ring in
        // the border color.
        canvas.drawCircle(
            indicatorX, (height / 2).toFloat(), indicatorRadius,
            mIndicatorPaint
        )
        mIndicatorPaint.strokeWidth = mIndicatorBorderWidth;
        mIndicatorPaint.color = mIndicatorBorderColor
        mIndicatorPaint.style = Paint.Style.STROKE
        canvas.drawCircle(
            indicatorX, (height / 2).toFloat(), indicatorRadius,
            mIndicatorPaint
        )
    }

    private fun drawIndicatorBackground(canvas: Canvas) {
        // The track runs from a half circle of radius 0.5 unit at the left (y 3u..4u) to one of
        // radius 1.5 units at the right (y 2u..5u), both centred on the view's vertical middle at
        // 3.5u.
        val startBackgroundRectF = RectF(0f, mUnitHeight * 3, mStartRadius * 2, mUnitHeight * 4);
        val endBackgroundRectF = RectF(width - mEndRadius * 2, mUnitHeight * 2, width.toFloat(), mUnitHeight * 5)
        mIndicatorBackgroundPath.reset()
        mIndicatorBackgroundPath.moveTo(mStartRadius, mUnitHeight * 3)
        mIndicatorBackgroundPath.lineTo(width - mEndRadius, mUnitHeight * 2)
        mIndicatorBackgroundPath.arcTo(endBackgroundRectF, -90f, 180f)
        mIndicatorBackgroundPath.lineTo(width - mEndRadius, mUnitHeight * 5)
        mIndicatorBackgroundPath.lineTo(mStartRadius, mUnitHeight * 4)
        mIndicatorBackgroundPath.arcTo(startBackgroundRectF, 90f, 180f)
        mIndicatorBackgroundPath.lineTo(mStartRadius, mUnitHeight * 3)
        mIndicatorBackgroundPath.close()
        mIndicatorBackgroundPaint.strokeCap = Paint.Cap.ROUND;
        mIndicatorBackgroundPaint.color = mIndicatorBackgroundColor
        canvas.drawPath(mIndicatorBackgroundPath,mIndicatorBackgroundPaint)
    }

    private fun drawIndicatorPoints(canvas:Canvas){
        // Dots use FILL_AND_STROKE with a stroke as wide as the radius, so each looks about half
        // again as large as its radius alone.
        mIndicatorPointPaint.strokeWidth = mUnitHeight/4
        mIndicatorPointPaint.color = resources.getColor(R.color.white,this.context.theme)
        // The four dots sit at the start radius plus 0, 1, 2 and 3 unit widths; the last one lands
        // on the centre of the large end.
        canvas.drawCircle(mStartRadius,(height/2).toFloat(),mUnitHeight/4,this.mIndicatorPointPaint)
        canvas.drawCircle(mStartRadius + mUnitWidth,(height/2).toFloat(),mUnitHeight/4,this.mIndicatorPointPaint)
        canvas.drawCircle(mStartRadius + mUnitWidth + mUnitWidth,(height/2).toFloat(),mUnitHeight/4,this.mIndicatorPointPaint)
        canvas.drawCircle(mStartRadius + mUnitWidth + mUnitWidth + mUnitWidth,(height/2).toFloat(),mUnitHeight/4,this.mIndicatorPointPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val paddingVerticalDimension = resources.getDimension(R.dimen.dp_28);
        // Seven units of height leave room for the 3-unit large end of the track and the 4-unit
        // thumb.
        mUnitHeight = h/7f;
        mStartRadius = mUnitHeight / 2;
        mEndRadius = mUnitHeight * 3 / 2;
        // Width minus both end radii spread over three steps; for example width 400 and unit 20
        // give (400 - 10 - 30) / 3 = 120.
        mUnitWidth =  (w - mStartRadius - mEndRadius) / (mPointCount - 1)
    }

    private fun hasMoved(pointF: PointF): Boolean {
        val absDeltaX = abs(mStartPointF.x - pointF.x)
        val absDeltaY = abs(mStartPointF.y - pointF.y)
        // Moves smaller than 10 px on both axes are ignored, which limits redraws while dragging.
        return absDeltaX >= 10f || absDeltaY >= 10f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val startPointF = PointF(event?.x?:0f, event?.y?:0f)
        mAction = event?.action ?: MotionEvent.ACTION_UP;
        when {
            // Down and up always move the thumb and redraw; move does so only past the threshold,
            // yet all three are consumed so the gesture stays with this view.
            event?.action == MotionEvent.ACTION_DOWN -> {
                mStartPointF.set(startPointF)
                postInvalidate()
                return true
            }
            event?.action == MotionEvent.ACTION_MOVE -> {
                if (hasMoved(startPointF)) {
                    mStartPointF.set(startPointF)
                    postInvalidate()
                }
                return true
            }
            event?.action == MotionEvent.ACTION_UP -> {
                mStartPointF.set(startPointF)
                postInvalidate()
                return true
            }
            else -> {
                // Any other action, such as cancel, is left to the default handling, though
                // mAction has already been updated and is reported on the next draw.
                return super.onTouchEvent(event)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The thumb is drawn last so it covers the track and dots.
        drawIndicatorBackground(canvas)
        drawIndicatorPoints(canvas)
        drawIndicator(canvas)
    }

}
