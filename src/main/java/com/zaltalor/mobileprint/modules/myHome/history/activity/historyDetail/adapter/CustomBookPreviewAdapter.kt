/*
 * Shows drawable resource ids as preview pages: the base adapter calls getBinding to inflate
 * ItemPreviewPhotoviewBinding and convert to load each id into its image view through Glide, with
 * no item click handler passed.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.mobileprint.databinding.ItemPreviewPhotoviewBinding

class CustomBookPreviewAdapter(
    private val ctx: AppCompatActivity,
    val data: MutableList<Int>
) :
    PtBaseViewBindingAdapter<Int, ItemPreviewPhotoviewBinding>(ctx, data) {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemPreviewPhotoviewBinding {
        // Passing false leaves adding the view to the caller; container only supplies layout
        // parameters.
        return ItemPreviewPhotoviewBinding.inflate(inflater, container, false)
    }

    override fun convert(holder: BaseViewBindingHolder, data: Int, position: Int, payloads: MutableList<Any>?) {
        val viewBinding = holder.viewBinding
        if (viewBinding is ItemPreviewPhotoviewBinding) {
            // An Int given to Glide is read as a resource id, and with both caches off it is
            // decoded again on every bind.
            Glide.with(ctx)
                .load(data)
                .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
                .skipMemoryCache(true) // 禁用内存缓存
                .into(viewBinding.picturePreviewContentImageView)
        }
    }
}
