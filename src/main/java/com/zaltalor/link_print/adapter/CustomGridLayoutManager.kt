/*
 * A GridLayoutManager whose vertical scrolling is switched off, so a RecyclerView using it never
 * scrolls vertically on its own.
 */
package com.zaltalor.link_print.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class CustomGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
