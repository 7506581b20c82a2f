/*
 * Binds each PrintImageBean to a full-screen image view, loading highPath when present and
 * otherwise imagePath. Before loading, it works out a preview rotation from the image's width and
 * height, the paper size and the bean's clickOrientation, and passes that rotation to GlideUtils.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.previewdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import bitmapUtils.BitmapUtils
import com.example.model_common.util.ImageRotationUtil
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.lib_video_player.databinding.ItemPreviewDragPhotoviewBinding
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import utils.GlideUtils

/**
 * data is the same list the activity appends to, so every change to it must be followed by a
 * notify call.
 */
class PrintPreviewDetailAdapter(
    private val ctx: Context,
    val data: MutableList<PrintImageBean>,
    val paperSize: PageSize,
    val isPortrait: Boolean,
    itemClick: PtBaseAdapterItemClick
) : PtBaseViewBindingAdapter<PrintImageBean, ItemPreviewDragPhotoviewBinding>(
    ctx, data, itemClick
) {

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemPreviewDragPhotoviewBinding {
        // Passes false for attaching, because RecyclerView attaches the item view itself.
        return ItemPreviewDragPhotoviewBinding.inflate(inflater, container, false)
    }

    override fun convert(
        holder: BaseViewBindingHolder,
        data: PrintImageBean,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val viewBinding = holder.viewBinding
        // The root is then cast to ImageView, so the item layout's root must be an ImageView.
        if (viewBinding is ItemPreviewDragPhotoviewBinding) {
            val calculateTempRotation = calculateTempRotation(data)
            // A null or empty highPath falls back to imagePath.
            val imageRequest = data.highPath.let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    data.imagePath
                }
            }
            GlideUtils.loadImageViewWithRotate(
                ctx, imageRequest, viewBinding.root as ImageView, calculateTempRotation
            )
        }
    }

    /**
     * 计算临时旋转角度
     */
    private fun calculateTempRotation(
        bean: PrintImageBean
    ): Int {
        // Missing dimensions are read from EXIF and written back to the bean, so later binds of
        // the same bean skip that read.
        if ((bean.width == 0) || (bean.height == 0)) {
            val bitmapSizeByExif = BitmapUtils.getBitmapSizeByExif(bean.imagePath)
            bean.width = bitmapSizeByExif.width
            bean.height = bitmapSizeByExif.height
        }
        // The image dimensions are wrapped in a PageSize so ImageRotationUtil can compare them
        // with the paper size.
        val pageSize = PageSize(bean.width, bean.height)
        val calculatePreviewRotation = ImageRotationUtil.calculatePreviewRotation(
            pageSize,
            paperSize,
            bean.clickOrientation
        )
        return calculatePreviewRotation
    }
}
