package widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a list: consecutive items with the same group name form a group, a header
 * with the name is drawn above each group's first row, and the header of the group at the top
 * stays pinned there until the next header pushes it up.
 */
class StickyDecoration private constructor(
    private val groupName: (Int) -> String?,
    private val groupBackground: Int,
    private val groupHeight: Int,
    textSize: Int,
    textColor: Int
) : RecyclerView.ItemDecoration() {

    private val backgroundPaint = Paint().apply { color = groupBackground }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize.toFloat()
        color = textColor
    }

    private fun nameAt(position: Int): String? =
        if (position < 0) null else try {
            groupName(position)
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    private fun groupStart(position: Int): Int {
        var start = position
        val name = nameAt(position)
        while (start > 0 && nameAt(start - 1) == name) {
            start--
        }
        return start
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /** True when position lies in the first row of its group. */
    private fun isFirstRowOfGroup(position: Int, parent: RecyclerView): Boolean =
        position - groupStart(position) < spanCount(parent)

    private fun isLastInGroup(position: Int, itemCount: Int): Boolean =
        position == itemCount - 1 || nameAt(position + 1) != nameAt(position)

    override fun getItemOffsets(outRect: Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || nameAt(position) == null) {
            return
        }
        if (isFirstRowOfGroup(position, parent)) {
            outRect.top = groupHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        var previous: String? = null
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val name = nameAt(position) ?: continue
            if (previous == null) {
                // The top group's header is pinned, and pushed up by the bottom of its last row.
                var bottom = groupHeight
                if (isFirstRowOfGroup(position, parent) && child.top > groupHeight) {
                    bottom = child.top
                }
                for (j in i until parent.childCount) {
                    val other = parent.getChildAt(j)
                    val p = parent.getChildAdapterPosition(other)
                    if (p != RecyclerView.NO_POSITION && nameAt(p) == name && isLastInGroup(p, state.itemCount)) {
                        bottom = minOf(bottom, other.bottom)
                    }
                }
                drawHeader(c, name, left, right, bottom)
                previous = name
            } else if (name != previous && position == groupStart(position)) {
                drawHeader(c, name, left, right, child.top)
                previous = name
            }
        }
    }

    private fun drawHeader(c: Canvas, name: String, left: Int, right: Int, bottom: Int) {
        val top = bottom - groupHeight
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), backgroundPaint)
        val fm = textPaint.fontMetrics
        val baseline = top + (groupHeight - fm.bottom - fm.top) / 2f
        c.drawText(name, left + textPaint.textSize, baseline, textPaint)
    }

    class Builder private constructor(private val groupName: (Int) -> String?) {

        private var groupBackground = 0
        private var groupHeight = 0
        private var textSize = 0
        private var textColor = 0

        companion object {
            /**
             * groupName gives the group of the item at a position.
             */
            @JvmStatic
            fun init(groupName: (Int) -> String?): Builder = Builder(groupName)
        }

        fun setGroupBackground(color: Int): Builder = apply { groupBackground = color }

        fun setGroupHeight(height: Int): Builder = apply { groupHeight = height }

        fun setGroupTextSize(size: Int): Builder = apply { textSize = size }

        fun setGroupTextColor(color: Int): Builder = apply { textColor = color }

        /**
         * Makes every group of the grid start on a new row: the last item of a group takes the
         * rest of its row.
         */
        fun resetSpan(recyclerView: RecyclerView, manager: GridLayoutManager): Builder = apply {
            val spanCount = manager.spanCount
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val count = recyclerView.adapter?.itemCount ?: return 1
                    val name = safeName(position)
                    if (position != count - 1 && safeName(position + 1) == name) {
                        return 1
                    }
                    var start = position
                    while (start > 0 && safeName(start - 1) == name) start--
                    return spanCount - (position - start) % spanCount
                }
            }
        }

        private fun safeName(position: Int): String? = try {
            groupName(position)
        } catch (e: IndexOutOfBoundsException) {
            null
        }

        fun build(): StickyDecoration =
            StickyDecoration(groupName, groupBackground, groupHeight, textSize, textColor)
    }
}
