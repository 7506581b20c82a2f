/*
 * Binds a list of image strings to photo preview pages. Each row inflates
 * ItemPreviewDragPhotoviewBinding, and Glide loads the string into its image view. itemClick is
 * passed through to the base adapter unchanged.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.lib_video_player.databinding.ItemPreviewDragPhotoviewBinding

class MistakesPreviewDetailAdapter(
    private val ctx: Context, dataList: ArrayList<String>, itemClick: PtBaseAdapterItemClick
) :
    PtBaseViewBindingAdapter<String, ItemPreviewDragPhotoviewBinding>(ctx, dataList, itemClick) {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?, viewType: Int): ItemPreviewDragPhotoviewBinding {
        // Not attached to the container here; the list attaches the returned view itself.
        val binding = ItemPreviewDragPhotoviewBinding.inflate(inflater, container, false)
        return binding
    }

    override fun convert(holder: BaseViewBindingHolder, data: String, position: Int, payloads: MutableList<Any>?) {

        // Bindings of any other type are left untouched, and payloads are ignored.
        when (holder.viewBinding) {
            is ItemPreviewDragPhotoviewBinding -> {
                val viewBinding = (holder.viewBinding as ItemPreviewDragPhotoviewBinding)
                Glide.with(ctx).load(data).into(viewBinding.picturePreviewContentImageView)
            }
        }
    }

}
