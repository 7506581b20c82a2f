/*
 * An image view that clips its drawing to a rounded rectangle and strokes a border on top of it.
 * Setting any of the three properties redraws the view. onDraw clips the canvas, lets the image
 * draw, restores the canvas, then draws the border outside the clip.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to rounded corners of cornerRadius px, with a border of borderWidth px
 * in borderColor.
 */
class CustomRoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var borderColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val clipPath = Path()
    private val rect = RectF()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val save = canvas.save()
        // A radius of 0 or less skips clipping, and the image draws with square corners.
        if (cornerRadius > 0) {
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        // Restoring the canvas before drawing the border keeps the border out of the clip, so its
        // outer edge is not cut at the corners.
        canvas.restoreToCount(save)
        if (borderWidth > 0) {
            val half = borderWidth / 2f
            // A stroke is centred on its path, so insetting by half its width keeps it inside the
            // view; a width of 4 insets by 2.
            rect.inset(half, half)
            borderPaint.strokeWidth = borderWidth.toFloat()
            borderPaint.color = borderColor
            // The border's radius shrinks by the inset so it follows the clipped corners: radius
            // 20 with border 4 gives 18. A border wider than twice the radius gets square corners.
            val r = (cornerRadius - half).coerceAtLeast(0f)
            canvas.drawRoundRect(rect, r, r, borderPaint)
        }
    }
}
