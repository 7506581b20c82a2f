package com.zaltalor.mobileprint.ai.certificate.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the colour rows of the ID-photo pages: the first item is set off from the start by
 * spaceForIcon, every item gets spaceSizeHorizontal after it and spaceSizeVertical above and below.
 */
class AiCertificatePhotoColorItemDecoration(
    private val spaceForIcon: Int,
    private val spaceSizeVertical: Int,
    private val spaceSizeHorizontal: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) spaceForIcon else 0
        outRect.right = spaceSizeHorizontal
        outRect.top = spaceSizeVertical
        outRect.bottom = spaceSizeVertical
    }
}
