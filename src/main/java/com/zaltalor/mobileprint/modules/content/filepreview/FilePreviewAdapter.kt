/*
 * Binds each PrintJobBean to an item_file_preview row by loading its path into iv_content with
 * Glide.
 */
package com.zaltalor.mobileprint.modules.content.filepreview

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.PrintJobBean

class FilePreviewAdapter(
    val context: Context,
    data: List<PrintJobBean>
) :
    BaseQuickAdapter<PrintJobBean, BaseViewHolder>(
        R.layout.item_file_preview, data
    ) {

    override fun convert(helper: BaseViewHolder?, item: PrintJobBean) {
        val path = item.path
        // Memory and disk caches are both skipped, so each bind reloads from the path; a null
        // holder would throw at the !! call.
        Glide.with(mContext).load(path).skipMemoryCache(true)
            .diskCacheStrategy(
                DiskCacheStrategy.NONE
            ).into(helper?.getView<ImageView>(R.id.iv_content)!!)
    }
}
