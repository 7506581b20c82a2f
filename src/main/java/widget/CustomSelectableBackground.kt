/*
 * On every touch event, resizes a view's RippleDrawable background to a centred fraction of the
 * view. It returns false so the view still handles the touch normally.
 */
package widget

import android.graphics.Rect
import android.graphics.drawable.RippleDrawable
import android.view.MotionEvent
import android.view.View

class CustomSelectableBackground(percent: Float) : View.OnTouchListener {
    val percent: Float

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            val rippleDrawable = v.background
            if (rippleDrawable is RippleDrawable) {
                // Shrink the ripple bounds to the given percentage, centred in the view
                val left = v.width * (1 - percent) / 2
                val top = v.height * (1 - percent) / 2
                val right = (v.width - left).toInt()
                val bottom = (v.height - top).toInt()

                rippleDrawable.bounds = Rect(left.toInt(), top.toInt(), right, bottom)
            }
        }
        return false
    }

    init {
        this.percent = percent
    }
}
