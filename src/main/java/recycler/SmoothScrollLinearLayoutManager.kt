/*
 * Each smoothScrollToPosition call builds a new LinearSmoothScroller with its own snap rule and
 * speed, then starts it toward position.
 */
package recycler

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager whose smoothScrollToPosition scrolls slowly and stops with the
 * target at the top.
 */
class SmoothScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Aligns the target's top with the list's top, whether the target starts above or
            // below.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START

            // Milliseconds per pixel; at 440 dpi, 100/440 gives about 0.23 ms per pixel.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private companion object {
        const val MILLISECONDS_PER_INCH = 100f
    }
}
