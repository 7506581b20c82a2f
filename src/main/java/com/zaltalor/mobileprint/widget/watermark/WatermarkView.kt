package com.zaltalor.mobileprint.widget.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One watermark text. A tap on the text goes to the [OnContentClickListener].
 */
class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnContentClickListener {
        fun onClick(container: WatermarkView, textView: TextView)
    }

    val contentView: TextView = TextView(context).apply { gravity = Gravity.START }

    var onContentClickListener: OnContentClickListener? = null

    init {
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        contentView.setOnClickListener {
            onContentClickListener?.onClick(this, contentView)
        }
    }

    fun setContent(content: String) {
        contentView.text = content
    }

    fun setColor(color: Int) {
        contentView.setTextColor(color)
    }

    /**
     * [alpha] from 0 (clear) to 1 (opaque).
     */
    fun setTransparency(alpha: Float) {
        contentView.alpha = alpha
    }
}
