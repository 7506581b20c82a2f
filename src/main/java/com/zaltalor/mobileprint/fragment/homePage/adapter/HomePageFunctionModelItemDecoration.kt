package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R

/**
 * Spacing under each function model of a home-page row (the inner list of [HomePageFunctionAdapter]).
 */
class HomePageFunctionModelItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = parent.resources.getDimensionPixelSize(R.dimen.dp_8)
    }
}
