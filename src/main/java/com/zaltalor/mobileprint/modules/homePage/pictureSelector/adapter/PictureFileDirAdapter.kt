/*
 * Binds each album-folder row of the picture selector: a rounded cover image, a name, a count in
 * parentheses and a divider line. The row at adapter position 0 is the recent-projects entry and
 * reads its count and cover from fields on the item itself. Every other row reads them from the
 * folder's image collection. Covers load through Glide with the disk cache turned off, so each
 * bind decodes the file again.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories
import lanviRex.createViewProvider

/**
 * 相册文件夹目录列表适配器
 * @param data MutableList<SingleImageDirectories>
 */
class PictureFileDirAdapter(data: List<SingleImageDirectories>?) :
    BaseQuickAdapter<SingleImageDirectories, BaseViewHolder>(
        R.layout.item_picture_file_dir,
        data
    ) {
    override fun convert(helper: BaseViewHolder?, item: SingleImageDirectories?) {
        if (helper != null) {
            val dirCoverImageview = helper.getView<View>(R.id.dir_cover_imageView) as ImageView
            //        设置图片圆角角度
            dirCoverImageview.outlineProvider = createViewProvider(dirCoverImageview, 8f)
            // The outline provider alone does not trim the drawn content; clipping to the outline
            // is what makes the cover's corners appear rounded.
            dirCoverImageview.clipToOutline = true
            // The branch is chosen by adapter position, not by any flag on the item, so the
            // recent-projects entry must stay first in the data list.
            val position = helper.adapterPosition
            // This row shows a fixed localized title instead of a folder name, and its count and
            // cover come from imageFileCount and directoryNewestPicturePath.
            if (position == 0) { // 最近项目
                helper.setText(
                    R.id.dir_name_textView,
                    StringUtils.getString(R.string.PT_RecentProjects_Btn)
                )

                helper.setText(
                    R.id.dir_file_count_textView,
                    "(%s)".format(item?.imageFileCount)
                )

                Glide.with(mContext)
                    .load(item?.directoryNewestPicturePath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(dirCoverImageview)
            } else {
                helper.setText(
                    R.id.dir_name_textView,
                    item?.directoryName
                )

                helper.setText(
                    R.id.dir_file_count_textView,
                    "(%s)".format(item?.images?.imageCounts)
                )

                // The folder's first image is used as its cover; if item or images is null, no
                // cover load is started for this row.
                val singleImageModel = item?.images?.images?.get(0)

                if (singleImageModel != null) {

                    Log.i(
                        TAG,
                        "convert: position = ${helper.adapterPosition} | 当前显示的文件夹目录为 ${item.directoryName} | index = 0 的图片路径 = ${singleImageModel.path}"
                    )

                    Glide.with(mContext)
                        .load(singleImageModel.path)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(dirCoverImageview)

                }
            }
            //        根据item位置设置分割线可见性
            if (helper.adapterPosition == data.size - 1) {
                // INVISIBLE keeps the divider's space while hiding it, so the last row keeps the
                // same height as the others; with four folders, only the row at position 3 hides
                // its line.
                helper.getView<View>(R.id.divide_line).visibility = View.INVISIBLE
            } else {
                // Rows are recycled, so the divider is shown again explicitly for any row that is
                // not last.
                helper.setVisible(R.id.divide_line, true)
            }
        }
    }
}
