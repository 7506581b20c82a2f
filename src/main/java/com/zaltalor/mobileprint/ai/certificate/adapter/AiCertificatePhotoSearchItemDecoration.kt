package com.zaltalor.mobileprint.ai.certificate.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R

/**
 * Gap after and below each search keyword chip of the wrapping (flexbox) history list.
 */
class AiCertificatePhotoSearchItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = parent.context.resources.getDimensionPixelSize(R.dimen.dp_8)
        outRect.right = space
        outRect.bottom = space
    }
}
