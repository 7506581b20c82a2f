/*
 * Draws one stroked circle centered in the view. Its stroke width and color are read from styled
 * attributes once, in init, and kept in mPaint.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.example.model_common.R

class CircleRingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    lateinit var mPaint: Paint
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius subtracts the stroke width because a stroke straddles its path. At width 100
        // with stroke 2 the radius is 48.5, so the outer edge sits at 49.5, inside the view.
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width - mPaint.strokeWidth - 1) / 2,
            mPaint
        )
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleRingView
        )
        val strokeWidth = array.getDimensionPixelSize(R.styleable.CircleRingView_circle_strokeWidth, 2)
        val strokeColor = array.getColor(
            R.styleable.CircleRingView_circle_strokeColor, ContextCompat.getColor(context, R.color.red))
        array.recycle()
        mPaint = Paint().apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth.toFloat()
            color = strokeColor
        }
    }
}
