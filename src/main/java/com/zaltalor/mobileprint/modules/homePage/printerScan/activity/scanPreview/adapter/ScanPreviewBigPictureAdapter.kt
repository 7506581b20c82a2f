/*
 * Binds picture paths to large preview items, each holding an image and a delete button. convert
 * loads the image and gives both views a transition name built from a format resource, a role
 * string and the item's position. getItemSharedViewPairList later reads those names back as
 * shared-element pairs. Delete taps are reported through the adapter's child-click mechanism.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R

import utils.GlideUtils
import utils.ResString

class ScanPreviewBigPictureAdapter(val pictureList: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_preview_big_picture, pictureList) {
    override fun convert(helper: BaseViewHolder?, picturePath: String?) {
        if (helper == null) {
            return
        }
        val position = helper.layoutPosition
        val itemView = helper.itemView
        val pictureImageView = helper.getView<ImageView>(R.id.ivPicture)
        val pictureDeleteImageView = helper.getView<ImageView>(R.id.ivDelete)
        // A null path is passed to Glide as an empty string.
        GlideUtils.loadImageByGlide(helper.itemView.context, picturePath ?: "", bitmap = {
            pictureImageView.setImageDrawable(it)
        })

        // Stores the bind-time position on the row view.
        itemView.tag = position

        // 设置共享元素View 的名称
        pictureImageView.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_picture_for_scan_preview),
            position.toString()
        )
        // Uses the same template and position as the picture but a different role string, so the
        // two names differ within an item. Item 3, for example, formats the template with the
        // delete role and "3".
        pictureDeleteImageView.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_delete_for_scan_preview),
            position.toString()
        )

        // Routes ivDelete taps to the adapter's child-click listener instead of a listener set
        // here.
        helper.addOnClickListener(R.id.ivDelete)
    }

    /**
     * Returns the names convert already assigned, so it is only meaningful for an item view that
     * has been bound. Pairs come back in the order picture, then delete.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val pictureImageView = itemView.findViewById<ImageView>(R.id.ivPicture)
        val pictureDeleteImageView = itemView.findViewById<ImageView>(R.id.ivDelete)
        return listOf(
            Pair(pictureImageView, pictureImageView.transitionName),
            Pair(pictureDeleteImageView, pictureDeleteImageView.transitionName)
        )
    }

}
