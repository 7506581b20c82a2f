/*
 * Static helpers that enlarge a view's touch target through its parent's TouchDelegate, and that
 * change a view's height or top margin through its layout params. The three public expandTouchArea
 * overloads pack their dp distances into a "left,top,right,bottom" string. The private overload
 * parses that string after the view is laid out. The layout-param helpers take pixel values and
 * trigger a new layout.
 */
package utils

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import ixteMex.utils.Util

object UiUtils {

    fun expandTouchArea(view: View, size: Int) {
        expandTouchArea(view, "$size,$size,$size,$size")
    }

    fun expandTouchArea(view: View, horizontalDistance: Int, verticalDistance: Int) {
        expandTouchArea(view, "$horizontalDistance,$verticalDistance,$horizontalDistance" +
                ",$verticalDistance")
    }

    fun expandTouchArea(
        view: View, leftDistance: Int, topDistance: Int,
        rightDistance: Int, downDistance: Int
    ) {
        expandTouchArea(view, "$leftDistance,$topDistance,$rightDistance,$downDistance")
    }

    /**
     * @param size: <left,top,right,bottom>
     */
    private fun expandTouchArea(view: View, size: String) {
        // The work is posted to the view's queue so getHitRect reads the laid-out position rather
        // than empty bounds.
        view.post {
            val bounds = Rect()

            view.getHitRect(bounds)
            val list = size.trim().split(",")
            // A string that does not split into exactly four parts leaves the touch area
            // unchanged. A part that is not an integer counts as 0 dp.
            if (list.size == 4) {
                // Distances are in dp and converted to pixels. Left and top grow outward by
                // subtracting and right and bottom by adding, so "10,0,10,0" widens the hit area
                // by 10 dp on each side.
                bounds.left -= Util.dip2px(view.context, (list[0].toIntOrNull() ?: 0).toFloat())
                bounds.top -= Util.dip2px(view.context, (list[1].toIntOrNull() ?: 0).toFloat())
                bounds.right += Util.dip2px(view.context, (list[2].toIntOrNull() ?: 0).toFloat())
                bounds.bottom += Util.dip2px(view.context, (list[3].toIntOrNull() ?: 0).toFloat())
                val touchDelegate = TouchDelegate(bounds, view)
                // A ViewGroup holds one TouchDelegate, so expanding a second child of the same
                // parent replaces the first child's expansion.
                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).touchDelegate = touchDelegate
                }
            }

        }
    }

    /**
     * Reassigning the params object makes the view lay out again. The height is in pixels, and the
     * view must already have layout params.
     */
    fun setHeightLayoutParams(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }


    fun setViewGroupMarginTop(viewGroup: ViewGroup, topMargin: Int) {
        // Only LinearLayout and RelativeLayout params are changed. With any other params type the
        // margin stays as it was, but a layout pass is still requested.
        when (viewGroup.layoutParams) {
            is LinearLayout.LayoutParams -> {
                (viewGroup.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
            }

            is RelativeLayout.LayoutParams -> {
                (viewGroup.layoutParams as RelativeLayout.LayoutParams).topMargin = topMargin
            }
        }
        viewGroup.requestLayout()
    }


    /**
     * Also handles ConstraintLayout params. The margin is in pixels.
     */
    fun setViewMarginTop(view: View, topMargin: Int) {
        when (view.layoutParams) {
            is LinearLayout.LayoutParams -> {
                (view.layoutParams as LinearLayout.LayoutParams).topMargin = topMargin
            }

            is RelativeLayout.LayoutParams -> {
                (view.layoutParams as RelativeLayout.LayoutParams).topMargin = topMargin
            }

            is ConstraintLayout.LayoutParams -> {
                (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = topMargin
            }
        }
        view.requestLayout()
    }

}
