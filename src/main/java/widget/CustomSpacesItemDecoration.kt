/*
 * Computes per-item spacing for a grid-style RecyclerView. getItemOffsets derives each item's
 * column from its adapter position modulo spanCount. It then splits the horizontal spacing across
 * the columns so that every column loses the same total width. With includeEdge, the outer edges
 * also get spacing and every item gets bottom space. Without it, only gaps between items are
 * added, and the first row gets no top space.
 */
package widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CustomSpacesItemDecoration: RecyclerView.ItemDecoration {
    private val spanCount: Int
    private val spacing: Int
    private val includeEdge: Boolean
    /**
     * A value of -1 means unset. Any value of 0 or more replaces spacing for the vertical offsets.
     */
    private var mVerticalSpacing: Int = -1
    val isRemoveHorizontalRect: Boolean

    // isRemoveHorizontalRect: 是否需要去除水平方向间距
    constructor(spanCount: Int, spacing: Int, includeEdge: Boolean = false, isRemoveHorizontalRect: Boolean = false){
        this.spanCount = spanCount
        this.spacing = spacing
        this.includeEdge = includeEdge
        this.isRemoveHorizontalRect = isRemoveHorizontalRect
    }

    /**
     * Delegates with isRemoveHorizontalRect left at false, so this constructor always keeps the
     * horizontal offsets.
     */
    constructor(spanCount: Int, spacing: Int, verticalSpacing: Int, includeEdge: Boolean) : this(spanCount, spacing, includeEdge){
        this.mVerticalSpacing = verticalSpacing
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        
        val position: Int = parent.getChildAdapterPosition(view) // item position
        // Assumes items fill rows in order and each takes one span.
        val column: Int = position % spanCount // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: left is 30, 20, 10 and right is 10, 20, 30.
            // Every item gets 40 in total, and each inner gap is 30 (10 + 20).
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount
            // 未设置垂直间距时使用水平间距
            val verticalSpace = mVerticalSpacing.takeIf { it >= 0 } ?: spacing
            if (position < spanCount) { // top edge
                outRect.top = verticalSpace
            }
            outRect.bottom = verticalSpace // item bottom
        } else {
            // When isRemoveHorizontalRect is true, left and right are not set here; only top is.
            if (!isRemoveHorizontalRect){
                // Example with spanCount 3 and spacing 30: left is 0, 10, 20 and right is 20, 10,
                // 0. Every item gets 20 in total, and each inner gap is 30.
                outRect.left = column * spacing / spanCount
                outRect.right =
                    spacing - (column + 1) * spacing / spanCount
            }
            val verticalSpace = mVerticalSpacing.takeIf { it >= 0 } ?: spacing
            // Only rows after the first get top space, so vertical gaps appear only between rows.
            if (position >= spanCount) {
                outRect.top = verticalSpace
            }
        }
    }

}
