package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff of the cut page paths: a page is the same item, with the same content, when its path is
 * equal.
 */
class CuttingPreviewDiffCallback(
    private val oldList: List<String>,
    private val newList: List<String>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
