package com.zaltalor.mobileprint.widget.watermark

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the watermark texts laid over a certificate page and draws them into one bitmap.
 */
class WatermarkViewContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The texts added, in order. */
    val subtitlesEditViews: MutableList<WatermarkView> = ArrayList()

    /**
     * Adds a text placed by [gravity], [position] (x and y offsets in pixels from the edges that
     * gravity names) and turned by [rotation] degrees.
     */
    fun addItemView(
        content: String,
        gravity: Int,
        position: Array<Int>,
        rotation: Int,
        color: Int,
        alpha: Float,
        listener: WatermarkView.OnContentClickListener?
    ) {
        val itemView = WatermarkView(context)
        itemView.setContent(content)
        itemView.setColor(color)
        itemView.setTransparency(alpha)
        itemView.rotation = rotation.toFloat()
        itemView.onContentClickListener = listener
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity)
        val x = position.getOrElse(0) { 0 }
        val y = position.getOrElse(1) { 0 }
        params.setMargins(x, y, x, y)
        params.marginStart = x
        params.marginEnd = x
        addView(itemView, params)
        subtitlesEditViews.add(itemView)
    }

    fun clearItemView() {
        subtitlesEditViews.forEach { removeView(it) }
        subtitlesEditViews.clear()
    }

    /**
     * The container as drawn now, at its laid-out size (at least 1x1).
     */
    fun covertToBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
