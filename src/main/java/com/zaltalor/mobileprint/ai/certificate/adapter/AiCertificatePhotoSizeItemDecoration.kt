/*
 * Spaces the rows of a vertical list by setting top and bottom offsets from dimension resources.
 * The first row gets the dp_16 gap above and dp_4 below, and the last row gets the mirror image.
 * Every other row gets dp_4 on both sides.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R

class AiCertificatePhotoSizeItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // The branches are checked in order, so a single-item list takes the first branch: dp_16
        // on top and dp_4 at the bottom.
        when (childAdapterPosition) {
            0 -> {
                outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.dp_16)
                outRect.bottom = parent.context.resources.getDimensionPixelSize(R.dimen.dp_4)
            }

            itemCount - 1 -> {
                outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.dp_4)
                outRect.bottom = parent.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            }

            else -> {
                outRect.top = parent.context.resources.getDimensionPixelSize(R.dimen.dp_4)
                outRect.bottom = parent.context.resources.getDimensionPixelSize(R.dimen.dp_4)
            }
        }
    }
}
