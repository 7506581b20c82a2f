/*
 * Draws a translucent mask over the whole view with a rounded-rectangle hole centred in it, sized
 * to frame another view. setMaskClipView measures the framed view, builds mClipPath from this
 * view's own size and a scaled corner radius, then invalidates. onDraw fills an offscreen layer
 * with the mask colour and clears the path's area to transparent. Both views must already be laid
 * out, because the hole is computed from their current widths and heights.
 */
package widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.example.model_common.R

/**
 * @description ：相机蒙层控件
 */
class CameraMaskView : View {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CameraMaskView
        )
        // The mask colour comes from the mask_color attribute and falls back to the color_99000000
        // resource.
        mMaskColor = typedArray.getColor(
            R.styleable.CameraMaskView_mask_color,
            ContextCompat.getColor(context, R.color.color_99000000)
        )
        mPaint.color = Color.BLACK
        setLayerType(
            View.LAYER_TYPE_HARDWARE,
            mPaint
        )
        // 回收
        typedArray.recycle()
    }

    private val mPaint = Paint()
    private var mRoundBounds = RectF()
    private var mMaskColor = 0
    private var mBounds = Rect()
    private var mClipBounds = RectF()
    private val mClipPath = Path()
    private val mPadding = 100f.dp

    /**
     * Scales the corner radius in proportion to the hole's height relative to the dp_340 reference
     * height. With a 20 px source radius and a 340 px reference, a 680 px hole gets 20 × 2 = 40 px
     * and a 170 px hole gets 20 / 2 = 10 px.
     */
    private fun calculateRoundRadius(clipHeight: Float, @DimenRes radiusResId: Int): Float {
        val sourceRadius: Int = resources.getDimensionPixelSize(radiusResId)
        val sourceHeight: Float = resources.getDimensionPixelSize(R.dimen.dp_340).toFloat()
        return if (clipHeight > sourceHeight) {
            val ratio = clipHeight / sourceHeight
            return if (ratio >= 1) {
                sourceRadius * ratio
            } else {
                sourceRadius.toFloat()
            }
        } else {
            val ratio = sourceHeight / clipHeight
            return if (ratio >= 1) {
                sourceRadius / ratio
            } else {
                sourceRadius.toFloat()
            }
        }
    }

    fun setMaskClipView(view: View, @DimenRes radiusResId: Int) {
        val clipWidth: Float
        val clipHeight: Float

        // An image view is first resized to its drawable's aspect ratio at its current height. For
        // example, a 400×300 drawable in a 600 px tall view makes it 800 px wide. This needs a
        // drawable with a non-zero intrinsic height.
        if (view is AppCompatImageView) {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            val ratio = view.drawable.intrinsicWidth.toFloat() / view.drawable.intrinsicHeight
            clipWidth = view.height.toFloat() * ratio
            clipHeight = view.height.toFloat()
            layoutParams.width = clipWidth.toInt()
            layoutParams.height = clipHeight.toInt()
            view.layoutParams = layoutParams
        } else {
            clipWidth = view.width.toFloat()
            clipHeight = view.height.toFloat()
        }
        // The hole is centred using this view's own size, so in a 1080 px wide mask an 800 px hole
        // spans 140 to 940.
        val left = (width - clipWidth) / 2
        val top = (height - clipHeight) / 2
        val right = width - left
        val bottom = height - top
        val roundRadius = calculateRoundRadius(clipHeight, radiusResId)
        mClipPath.reset()
        mClipPath.addRoundRect(left, top, right, bottom, roundRadius, roundRadius, Path.Direction.CW)
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // mRoundBounds bounds the offscreen layer in onDraw, so the layer stays empty until the
        // first size change.
        mRoundBounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 在离屏图层中先铺满蒙层颜色，再把裁剪区域清为透明
        val saveCount = canvas.saveLayer(mRoundBounds, mPaint)
        val saveCountR = canvas.save()
        try {
            // 绘制到源图像素之上
            canvas.drawColor(mMaskColor)
            canvas.clipPath(mClipPath)
            // SRC with a transparent colour replaces the mask pixels inside the clip instead of
            // blending over them, which opens the hole.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.SRC)
        } finally {
            // Restoring the inner save drops the clip before the layer is restored.
            canvas.restoreToCount(saveCountR)
        }
        // Restoring the layer draws the masked pixels, hole included, onto the view's canvas.
        canvas.restoreToCount(saveCount)
    }
}
