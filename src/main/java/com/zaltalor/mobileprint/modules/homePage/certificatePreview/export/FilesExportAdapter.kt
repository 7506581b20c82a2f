/*
 * Shows each PictureExportBean as a grid cell with its image and a checkbox button. Tapping the
 * button flips the bean's checked flag in place, redraws the icon and reports the item's position
 * and new state to the Listener.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview.export

import android.widget.ImageButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.PictureExportBean
import com.zaltalor.mobileprint.widget.RoundImageView
import utils.GlideUtils

class FilesExportAdapter(data: MutableList<PictureExportBean>, val listener: Listener) :
    BaseQuickAdapter<PictureExportBean, BaseViewHolder>(R.layout.item_file_export, data) {

    override fun convert(helper: BaseViewHolder?, item: PictureExportBean) {
        if (helper == null) {
            return
        }
        val rivPicture = helper.getView<RoundImageView>(R.id.riv_picture)
        val ibCheck = helper.getView<ImageButton>(R.id.ib_check)
        GlideUtils.loadImageView(
            mContext,
            item.path,
            rivPicture
        )
        ibCheck.setImageResource(
            if (item.checked) R.drawable.svg_checkbox_checked_16dp else R.drawable.svg_checkbox_normal_white_16dp
        )
        // The handler changes the bean held in the shared list, so the owner sees the new state
        // without a rebind. The position is read when the button is clicked, not when the cell is
        // bound.
        ibCheck.setOnClickListener {
            item.checked = !item.checked
            ibCheck.setImageResource(
                if (item.checked) R.drawable.svg_checkbox_checked_16dp else R.drawable.svg_checkbox_normal_white_16dp
            )
            listener.onCheckedChanged(helper.adapterPosition, item.checked)
        }
    }

    interface Listener {
        fun onCheckedChanged(position: Int, checked: Boolean)
    }

}
