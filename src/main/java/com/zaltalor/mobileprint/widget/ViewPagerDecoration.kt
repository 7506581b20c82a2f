package com.zaltalor.mobileprint.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between the pages of a horizontal list, none before the first or after the
 * last.
 */
class ViewPagerDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) 0 else space / 2
        outRect.right = if (position == itemCount - 1) 0 else space / 2
    }
}
