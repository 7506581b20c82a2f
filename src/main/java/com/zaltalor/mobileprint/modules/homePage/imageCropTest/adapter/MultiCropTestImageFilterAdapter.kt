/*
 * Shows one filter result as a tile: the filter's display name from ImageFilterEntity, the stored
 * image size as text, and the filtered image loaded from its file path. The config passed in is
 * kept as a property for callers.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder.ImageCropTestConfig
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity.CropTestImageResultInfo
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity

class MultiCropTestImageFilterAdapter(val testConfig: ImageCropTestConfig) :
    BaseQuickAdapter<CropTestImageResultInfo, BaseViewHolder>(R.layout.item_multi_crop_test_image_filter_result) {
    override fun convert(helper: BaseViewHolder, item: CropTestImageResultInfo) {
        // All three views are set visible on each bind; the resolution text is whatever toString
        // of imageFilterFileImageSize returns.
        helper.setVisible(R.id.image_tittle_imageView, true)
            .setVisible(R.id.image_resolution_textView, true)
            .setVisible(R.id.image_imageView, true)
            .setText(R.id.image_tittle_imageView, ImageFilterEntity.getImageFilterTypeName(item.imageFilterType))
            .setText(R.id.image_resolution_textView, item.imageFilterFileImageSize.toString())


        // With the disk cache off, Glide decodes the file again on each load, so a file rewritten
        // at the same path is not served from the disk cache. A failed load shows icon_error, and
        // centerInside scales the image down to fit without cropping.
        Glide.with(mContext)
            .load(item.imageFilterFilePath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.mipmap.icon_error)
            .centerInside()
            .into(helper.getView<ImageView>(R.id.image_imageView))

    }
}
