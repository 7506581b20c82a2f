/*
 * Adds a top gap of rowSpacing to each item outside the first flex line of a FlexboxLayoutManager.
 * The first row stays flush, and later rows are spaced apart. Under any other layout manager, this
 * decoration sets no offsets of its own.
 */
package com.zaltalor.mobileprint.ai.common.dialog.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.zaltalor.baselib.utils.PtLogUtils
import lanviRex.getTAG

/**
 * description  ai反馈弹框，根据 flexboxLayoutManager 判断item之间的行距
 *
 * @param rowSpacing 行距
 */
class AiFeedbackOptionsFlexboxItemDecoration(
    private val rowSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val flexLayoutManager = parent.layoutManager
        if (flexLayoutManager is FlexboxLayoutManager) {
            val flexboxLayoutManager = flexLayoutManager
            val flexLines = flexboxLayoutManager.flexLines
            if (flexLines.isNotEmpty()) {
                // Example: if the first line holds 3 items, positions 0 to 2 get top 0 and
                // position 3 onward gets rowSpacing. A view with no adapter position (-1) is also
                // below firstLineCount, so it gets top 0.
                val currentIndex = parent.getChildAdapterPosition(view)
                val firstLineCount = flexboxLayoutManager.flexLines.first().itemCount
                PtLogUtils.i(getTAG(this), "currentIndex $currentIndex " + "firstLineCount " + firstLineCount)
                if (currentIndex < firstLineCount) {
                    outRect[0, 0, 0] = 0
                }else{
                    outRect[0, rowSpacing, 0] = 0
                }
            }else{
                // Until the layout manager has built its flex lines, every item gets zero offsets.
                outRect[0,0,0] = 0
            }

        }
    }
}
