package com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel
import lanviRex.createViewProvider

/**
 * The thumbnail strip starts with no data, so the list is supplied later through the base adapter.
 */
class PrintBrowseThumbnailAdapter :
    BaseQuickAdapter<SingleImageModel, BaseViewHolder>(R.layout.item_print_browse_thumbnail) {
    /**
     * Each thumbnail is cropped to fill its rounded view. A shade covers any image that is not
     * picked, and a frame marks the one currently in preview. Both overlays are set on every bind,
     * so recycled rows never keep a stale state.
     */
    override fun convert(helper: BaseViewHolder, item: SingleImageModel) {
        val position = helper.adapterPosition

        val thumbnailImageView = helper.getView<View>(R.id.thumbnail_imageView) as ImageView
        thumbnailImageView.outlineProvider = createViewProvider(thumbnailImageView, 8f)
        thumbnailImageView.clipToOutline = true

        Glide.with(mContext)
            .load(item.path)
            .centerCrop()
            .into(thumbnailImageView)

        helper.setVisible(R.id.thumbnail_not_select_shade, !item.isPicked)
        helper.setVisible(R.id.thumbnail_preview_rect, item.isInPreview)

    }
}
