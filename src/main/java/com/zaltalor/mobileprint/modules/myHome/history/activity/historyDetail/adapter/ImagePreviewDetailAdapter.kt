/*
 * Works like the history list but for a draggable photo preview: the base adapter inflates
 * ItemPreviewDragPhotoviewBinding, and convert fills picturePreviewContentImageView. The host is
 * only a Context, so needRender reaches it only when that Context itself implements IPdfRender.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.lib_video_player.databinding.ItemPreviewDragPhotoviewBinding

class ImagePreviewDetailAdapter(private val ctx: Context, val data: MutableList<SimpleImageBean>, itemClick: PtBaseAdapterItemClick) :
    PtBaseViewBindingAdapter<SimpleImageBean, ItemPreviewDragPhotoviewBinding>(ctx, data, itemClick) {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemPreviewDragPhotoviewBinding {
        return ItemPreviewDragPhotoviewBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: BaseViewBindingHolder, data: SimpleImageBean, position: Int, payloads: MutableList<Any>?) {
        val viewBinding = holder.viewBinding
        if (viewBinding is ItemPreviewDragPhotoviewBinding) {
            // An empty path means this page has no image yet, so the host is asked to render it by
            // position instead of loading anything.
            if (data.imagePath.isEmpty()) {
                if(ctx is IPdfRender){
                    ctx.needRender(position)
                }
            } else {
                // With disk and memory caches off, a file rewritten at the same path is read fresh
                // on each bind rather than shown from cache.
                Glide.with(ctx)
                    .load(data.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                    .skipMemoryCache(true) // 禁用内存缓存
                    .into(viewBinding.picturePreviewContentImageView)
            }
        }
    }
}
