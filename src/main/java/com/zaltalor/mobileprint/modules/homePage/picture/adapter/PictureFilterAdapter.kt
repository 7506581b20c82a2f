/*
 * Binds each filter entry to a list row. The row shows the entry's name, takes its selected state
 * from the entry's flag, and loads the entry's image resource with Glide. The image is clipped to
 * the outline that createViewProvider returns for an 8f value.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import lanviRex.createViewProvider

class PictureFilterAdapter(data:List<ImageFilterEntity>):
    BaseQuickAdapter<ImageFilterEntity, BaseViewHolder>(R.layout.item_multi_image_crop_filter_function,data){
    override fun convert(helper: BaseViewHolder, item: ImageFilterEntity) {
        helper.setText(R.id.filter_name_textView,item.typeName)
        // Set on every bind because rows are reused, so a reused row would otherwise keep the
        // previous item's selection.
        helper.getView<ConstraintLayout>(R.id.item_root_layout).isSelected = item.isSelect
        val imageView = helper.getView<View>(R.id.filter_imageView) as ImageView
        //加载图片
        Glide.with(mContext).load(item.imageResId).into(imageView)
        imageView.outlineProvider = createViewProvider(imageView, 8f)
        imageView.clipToOutline = true
    }
}
