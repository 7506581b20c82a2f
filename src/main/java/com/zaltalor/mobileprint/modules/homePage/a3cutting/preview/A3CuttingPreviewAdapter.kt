/*
 * Shows a list of image paths for the A3 cutting preview, one image per row loaded with Glide.
 * setNewDataDiff swaps the backing list in place and lets DiffUtil post item-level changes instead
 * of a full refresh.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.mobileprint.databinding.ItemA3CuttingPreviewBinding

class A3CuttingPreviewAdapter(
    private val ctx: Context,
    val data: MutableList<String>,
    itemClick: PtBaseAdapterItemClick
) : PtBaseViewBindingAdapter<String, ItemA3CuttingPreviewBinding>(ctx, data, itemClick) {

    fun setNewDataDiff(newData: List<String>){
        // calculateDiff runs synchronously and must see the old contents, so it runs before data
        // is cleared and refilled; dispatching after the refill makes the adapter's list match the
        // reported changes.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            CuttingPreviewDiffCallback(data, newData)
        )
        data.clear()
        data.addAll(newData)
        diffResult.dispatchUpdatesTo(this)
    }


    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?, viewType: Int): ItemA3CuttingPreviewBinding {
        return ItemA3CuttingPreviewBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: BaseViewBindingHolder, data: String, position: Int, payloads: MutableList<Any>?) {
        val binding = holder.viewBinding
        if (binding !is ItemA3CuttingPreviewBinding) return
        // Disk caching is off, so each bind reads the file at the path again instead of a cached
        // copy.
        Glide.with(ctx)
            .load(data)
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivCutting)

    }
}
