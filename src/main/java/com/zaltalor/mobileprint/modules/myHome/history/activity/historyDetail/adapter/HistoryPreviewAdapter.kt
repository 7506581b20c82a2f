/*
 * Shows history pages from SimpleImageBean paths, and the base adapter forwards item clicks to
 * itemClick. A page with a path is loaded by Glide into ivContent. A page without one is reported
 * to the hosting activity through IPdfRender, so the activity must implement that interface for
 * unrendered pages to be requested.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.mobileprint.databinding.ItemHistoryDetail2Binding

class HistoryPreviewAdapter(
    private val ctx: AppCompatActivity,
    val data: MutableList<SimpleImageBean>,
    itemClick: PtBaseAdapterItemClick
) :
    PtBaseViewBindingAdapter<SimpleImageBean, ItemHistoryDetail2Binding>(ctx, data, itemClick) {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemHistoryDetail2Binding {
        return ItemHistoryDetail2Binding.inflate(inflater, container, false)
    }

    override fun convert(holder: BaseViewBindingHolder, data: SimpleImageBean, position: Int, payloads: MutableList<Any>?) {
        val viewBinding = holder.viewBinding
        // Holders built from any other layout are skipped without change.
        if (viewBinding is ItemHistoryDetail2Binding) {
            // Example: an item whose imagePath is empty at position 3 calls ctx.needRender(3), and
            // this call loads nothing into ivContent.
            if (data.imagePath.isEmpty()) {
                if(ctx is IPdfRender){
                    ctx.needRender(position)
                }
            } else {
                Glide.with(ctx)
                    .load(data.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                    .skipMemoryCache(true) // 禁用内存缓存
                    .into(viewBinding.ivContent)
            }
        }
    }
}
