/*
 * Binds each ImageFilterEntity to a filter row: it shows typeName, sets the row root's selected
 * state from isSelect, loads imageResId into the preview with Glide, and clips the preview to the
 * outline returned by createViewProvider(8f).
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity

import lanviRex.createViewProvider

class ImageFilterAdapter(data:List<ImageFilterEntity>) :BaseQuickAdapter<ImageFilterEntity,BaseViewHolder>(R.layout.item_multi_image_crop_filter_function,data){
    override fun convert(helper: BaseViewHolder, item: ImageFilterEntity) {

        helper.setText(R.id.filter_name_textView,item.typeName)

        val rootLayout = helper.getView<ConstraintLayout>(R.id.item_root_layout)
        // isSelect is applied on every bind, both true and false, so a recycled row never keeps an
        // old selection.
        rootLayout.isSelected = item.isSelect
        val imageView = helper.getView<ImageView>(R.id.filter_imageView)

        Glide.with(mContext).load(item.imageResId).into(imageView)
        val viewOutlineProvider = imageView.createViewProvider(8f)
        imageView.outlineProvider = viewOutlineProvider
        imageView.clipToOutline = true
    }


}
