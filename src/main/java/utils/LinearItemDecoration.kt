/*
 * Draws a divider drawable after each row of a linear RecyclerView. getItemOffsets reserves the
 * drawable's intrinsic height (vertical) or width (horizontal) after each row, and onDraw paints
 * the drawable into that gap. Both go through hasDivider, so the space a row gets and the line
 * drawn for it agree. If the drawable resource does not load, the decoration adds no space and
 * draws nothing.
 */
package utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider drawable between the rows of a linear list, inset by margin px at both ends.
 * With hideLastLine the last row gets none.
 */
class LinearItemDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int,
    @DrawableRes dividerRes: Int,
    private val margin: Int,
    private val hideLastLine: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Loaded once at construction; a null result turns both callbacks into no-ops.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerRes)

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        // A child being removed or not yet bound has no adapter position and gets no divider.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        val count = parent.adapter?.itemCount ?: 0
        // Compares against the adapter's item count, not the visible children. With 10 items, only
        // position 9 loses its divider, even when another row is the last one on screen.
        return !(hideLastLine && position == count - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        if (!hasDivider(view, parent)) {
            // Rows without a divider take no extra space.
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // A drawable with no intrinsic size reports -1, which is treated as 0 here.
            outRect.set(0, 0, 0, d.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, d.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts just past the child's layout bottom and bottom margin, inside
                // the gap getItemOffsets reserved. A running translation animation is not
                // followed.
                val top = child.bottom + params.bottomMargin
                // Spans the list's width minus padding and margin on each side. A width of 1080
                // with no padding and margin 32 draws from 32 to 1048.
                d.setBounds(parent.paddingLeft + margin, top, parent.width - parent.paddingRight - margin,
                    top + d.intrinsicHeight.coerceAtLeast(0))
            } else {
                val left = child.right + params.rightMargin
                d.setBounds(left, parent.paddingTop + margin, left + d.intrinsicWidth.coerceAtLeast(0),
                    parent.height - parent.paddingBottom - margin)
            }
            d.draw(c)
        }
    }
}
