/*
 * Draws a text button on top of three nested rounded rectangles: an outer dashed outline, a solid
 * stroke inset inside it, and a filled pill inset further still, with the text painted last.
 * Colours and sizes are read from styled attributes once in init and copied into three Paint
 * objects at that time, so later changes to the fields do not affect drawing. Unless the locale
 * check returns true, onMeasure replaces TextView sizing with tight text bounds plus room for the
 * outline and stroke. Each draw helper insets from the current width and height and uses about
 * height/2 as the corner radius, which gives round ends.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.example.model_common.R
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import utils.SysLocaleUtils

open class GuideAddButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    // 默认虚线的颜色
    private var dashedLineColor = Color.WHITE

    // 默认虚线的宽度
    private var dashedLineWidth = 10f
    /**
     * Outline paint; initDashedLinePaint gives it a DashPathEffect that alternates
     * dashedLineLength drawn with dashedLineGap skipped.
     */
    private var dashedLinePaint = Paint()

    // 默认虚线的长度
    private var dashedLineLength = 5f

    // 默认虚线中间的点的距离
    private var dashedLineGap = 5f

    // 次背景的颜色
    private var secondaryBackgroundColor = Color.WHITE
    /**
     * Distance between the dashed outline's rectangle and the solid stroke's rectangle; it is also
     * part of the primary fill's inset.
     */
    private var secondaryBackgroundGap = 10f

    // 次背景区域的宽度
    private var secondaryBackgroundWidth = 10f
    private var secondaryBackgroundPaint = Paint()

    private var primaryBackgroundColor = Color.WHITE
    private var primaryBackgroundPaint = Paint()

    init {
        // When an attribute is absent, the defaults here (2f, 4f or white) replace the field
        // initialisers, so those initial values only exist before init runs; getDimension returns
        // pixels.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GuideAddButton)
        dashedLineColor = ta.getColor(R.styleable.GuideAddButton_dashedLineColor, Color.WHITE)
        dashedLineWidth = ta.getDimension(R.styleable.GuideAddButton_dashedLineWidth, 2f)
        dashedLineLength = ta.getDimension(R.styleable.GuideAddButton_dashedLineLength, 2f)
        dashedLineGap = ta.getDimension(R.styleable.GuideAddButton_dashedLineGap, 2f)
        secondaryBackgroundColor =
            ta.getColor(R.styleable.GuideAddButton_secondaryBackgroundColor, Color.WHITE)
        secondaryBackgroundGap =
            ta.getDimension(R.styleable.GuideAddButton_secondaryBackgroundGap, 4f)
        secondaryBackgroundWidth =
            ta.getDimension(R.styleable.GuideAddButton_secondaryBackgroundWidth, 4f)
        primaryBackgroundColor =
            ta.getColor(R.styleable.GuideAddButton_primaryBackgroundColor, Color.WHITE)
        ta.recycle()


        // Runs after the attributes are read, because each init function copies the current field
        // values into its Paint.
        initDashedLinePaint()
        initSecondaryBackgroundPaint()
        initPrimaryBackgroundPaint()
    }

    private fun initDashedLinePaint() {
        dashedLinePaint.color = dashedLineColor
        dashedLinePaint.style = Paint.Style.STROKE
        dashedLinePaint.strokeWidth = dashedLineWidth
        dashedLinePaint.strokeCap = Paint.Cap.ROUND
        dashedLinePaint.isAntiAlias = true
        dashedLinePaint.pathEffect = DashPathEffect(floatArrayOf(dashedLineLength, dashedLineGap), 0f)
    }

    private fun initSecondaryBackgroundPaint() {
        secondaryBackgroundPaint.color = secondaryBackgroundColor
        secondaryBackgroundPaint.style = Paint.Style.STROKE
        secondaryBackgroundPaint.strokeWidth = secondaryBackgroundWidth
        secondaryBackgroundPaint.isAntiAlias = true
    }

    private fun initPrimaryBackgroundPaint() {
        primaryBackgroundPaint.color = primaryBackgroundColor
        primaryBackgroundPaint.isAntiAlias = true
    }

    /**
     * 测量文字大小
     */
    private fun measureTextSize() {
        val paint = paint
        val rect = Rect()
        // Gives tight glyph bounds rather than a full line height; the result is stored with
        // setMeasuredDimension, and onMeasure reads it back through measuredWidth and
        // measuredHeight.
        paint.getTextBounds(text.toString(), 0, text.length, rect)

        val layoutDirection = this.resources.configuration.layoutDirection

        when (layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> {
                // In RTL layout compoundDrawablePadding is counted four times instead of once; in
                // both branches the width is raised to at least minimumWidth.
                val width = (rect.width() + paddingLeft + paddingRight + compoundDrawablePadding * 4)
                val widthFinal = width.coerceAtLeast(minimumWidth)
                setMeasuredDimension(widthFinal, rect.height() + paddingTop + paddingBottom)
            }
            else -> {
                val width =  rect.width() + paddingLeft + paddingRight + compoundDrawablePadding
                val widthFinal = width.coerceAtLeast(minimumWidth)
                setMeasuredDimension(
                    widthFinal,
                    rect.height() + paddingTop + paddingBottom
                )
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // When this check returns true, standard TextView measurement applies and none of the
        // custom sizing below runs.
        if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }else{
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            var width = MeasureSpec.getSize(widthMeasureSpec)
            var height = MeasureSpec.getSize(heightMeasureSpec)
            // Must run before the mode branches, since they read the measuredWidth and
            // measuredHeight this call sets.
            measureTextSize()

            when (widthMode) {
                MeasureSpec.EXACTLY -> {
                    // Nothing to do
                }

                MeasureSpec.AT_MOST -> {
                    // With measuredWidth 100, dashedLineWidth 2, dashedLineGap 2 and
                    // secondaryBackgroundWidth 4, this gives 100 + 4 + 4 + 8 = 116, capped at the
                    // spec size.
                    width =
                        (measuredWidth + dashedLineWidth * 2 + dashedLineGap * 2 + secondaryBackgroundWidth * 2).roundToInt()
                            .coerceAtMost(width)
                }

                MeasureSpec.UNSPECIFIED -> {
                    width = measuredWidth
                }

            }
            when (heightMode) {
                MeasureSpec.EXACTLY -> {

                }

                MeasureSpec.AT_MOST -> {
                    // With measuredHeight 40, dashedLineWidth 2 and dashedLineGap 2, this gives
                    // 46, which is not capped by the spec size.
                    height =
                        (measuredHeight + dashedLineWidth + dashedLineGap * 2).roundToInt()
                }

                MeasureSpec.UNSPECIFIED -> {
                    height = measuredHeight
                }

            }
            setMeasuredDimension(width, height)
        }

    }


    // 虚线
    private fun drawDashedLine(canvas: Canvas) {
        // 画图的时候去除边界大小，否则部分边界会被遮挡
        canvas.drawRoundRect(
            dashedLineWidth,
            dashedLineWidth,
            width - dashedLineWidth,
            height - dashedLineWidth,
            height / 2 - dashedLineWidth,
            height / 2 - dashedLineWidth,
            dashedLinePaint
        )

    }

    // 次背景
    private fun drawSecondaryBackground(canvas: Canvas) {
        // The stroke is centred on a rectangle inset by dashedLineWidth + secondaryBackgroundGap,
        // so its inner edge sits half of secondaryBackgroundWidth further in, which is exactly
        // where the primary fill begins.
        canvas.drawRoundRect(
            dashedLineWidth + secondaryBackgroundGap,
            dashedLineWidth + secondaryBackgroundGap,
            width - (dashedLineWidth + secondaryBackgroundGap),
            height - (dashedLineWidth + secondaryBackgroundGap),
            height / 2 - (dashedLineWidth + secondaryBackgroundGap),
            height / 2 - (dashedLineWidth + secondaryBackgroundGap),
            secondaryBackgroundPaint
        )
    }

    // 主背景
    private fun drawPrimaryBackground(canvas: Canvas) {
        // 画图的时候去除边界大小，否则部分边界会被遮挡
        canvas.drawRoundRect(
            dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2,
            dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2,
            width - (dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2),
            height - (dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2),
            height / 2 - (dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2),
            height / 2 - (dashedLineWidth + secondaryBackgroundGap + secondaryBackgroundWidth / 2),
            primaryBackgroundPaint
        )
    }

    /**
     * Drawing goes from the outermost shape inwards, and super.onDraw comes last so the text is
     * painted over all three shapes.
     */
    override fun onDraw(canvas: Canvas) {
        drawDashedLine(canvas)
        drawSecondaryBackground(canvas)
        drawPrimaryBackground(canvas)
        super.onDraw(canvas)
    }
}
