/*
 * Sizes each gallery child so three fit across the screen and centers the first and last children.
 * It does this by setting layout margins, leaving outRect to the base class.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.ext.dp2Px

class GalleryItemDecoration(private var mPageMargin: Int = 0) : RecyclerView.ItemDecoration() {
    private var mLeftPageVisibleWidth = 0

    private val itemCount = 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Subtracts 8 converted units and a margin on both sides of each item, then splits the
        // rest three ways; e.g. screen 1080, 8 → 24, margin → 15 gives (1080-24-90)/3 = 322.
        val itemWidth = (ScreenUtils.getScreenWidth() - 8.dp2Px() - 2 * itemCount * mPageMargin.dp2Px()) / itemCount
        if (mLeftPageVisibleWidth == 0) {
            // Cached after the first call; with 322 this is (1080-322)/2 = 379.
            mLeftPageVisibleWidth = (ScreenUtils.getScreenWidth() - itemWidth) / 2
        }
        val position = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams
        lp.width = itemWidth
        view.layoutParams = lp
        var left: Int
        var right: Int
        // The adapter's count shadows the fixed field of three; it is 0 without an adapter.
        val itemCount = parent.adapter?.itemCount ?: 0
        left = if (position == 0) {
            mLeftPageVisibleWidth
        } else {
            mPageMargin.dp2Px()
        }
        right = if (position == itemCount - 1) {
            mLeftPageVisibleWidth
        } else {
            mPageMargin.dp2Px()
        }
        val itemLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        itemLayoutParams.setMargins(left, 0, right, 0)
        view.layoutParams = itemLayoutParams
        super.getItemOffsets(outRect, view, parent, state)
    }
}
