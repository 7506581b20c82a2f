/*
 * Shows each selected image as one page of the preview pager. Each page loads the image's path
 * with centerInside, so the whole picture fits inside the view without cropping; the thumbnails
 * elsewhere use centerCrop instead.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel

class PicturePreviewViewpagerAdapter(data: List<SingleImageModel>?) :
    BaseQuickAdapter<SingleImageModel, BaseViewHolder>(R.layout.item_preview_photoview, data) {

    override fun convert(helper: BaseViewHolder?, item: SingleImageModel?) {
        if (helper != null) {
            Glide.with(mContext)
                .load(item?.path)
                .centerInside()
                .into(helper.getView<ImageView>(R.id.picture_preview_content_imageView))
        }
    }
}
