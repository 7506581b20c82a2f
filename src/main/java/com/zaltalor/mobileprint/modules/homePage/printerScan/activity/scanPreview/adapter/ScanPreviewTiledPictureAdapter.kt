/*
 * Binds picture paths to tiled grid items showing an image, a delete button and a 1-based serial
 * number. convert sets transition names for all three views with the same template, role strings
 * and position that ScanPreviewBigPictureAdapter uses for its picture and delete views. The same
 * picture at the same position therefore carries the same name in both adapters.
 * getItemSharedViewPairList hands the three views and their names to a shared-element transition,
 * and delete taps go through the adapter's child-click listener.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R

import utils.GlideUtils
import utils.ResString

class ScanPreviewTiledPictureAdapter(val pictureList: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_scan_preview_tiled_picture, pictureList) {
    override fun convert(helper: BaseViewHolder?, picturePath: String?) {
        if (helper == null) {
            return
        }
        // Drives the tag, the serial text and every transition name. Position 0 shows "1", and its
        // names end in "0".
        val position = helper.layoutPosition
        val itemView = helper.itemView
        val pictureImageView = helper.getView<ImageView>(R.id.ivPicture)
        val pictureDeleteImageView = helper.getView<ImageView>(R.id.ivDelete)
        val tvPictureSerialNumber = helper.getView<AppCompatTextView>(R.id.tvPictureSerialNumber)
        itemView.tag = position
        // A null path becomes an empty string before loading.
        GlideUtils.loadImageByGlide(itemView.context, picturePath ?: "", bitmap = {
            pictureImageView.setImageDrawable(it)
        })
        tvPictureSerialNumber.text = (position + 1).toString()

        // 设置共享元素View 的名称
        pictureImageView.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_picture_for_scan_preview),
            position.toString()
        )
        // Same template and position as the picture name but with the delete role, keeping the
        // names distinct within the item.
        pictureDeleteImageView.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_delete_for_scan_preview),
            position.toString()
        )
        // The serial number also gets a name, so it can take part in the transition. The
        // big-picture adapter has no such view.
        tvPictureSerialNumber.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_serial_number_for_scan_preview),
            position.toString()
        )
        // Delete taps are delivered through the adapter's child-click listener.
        helper.addOnClickListener(R.id.ivDelete)
    }

    /**
     * Reads the names set in convert, so the item view must already be bound. Returns picture,
     * delete, then serial-number pairs.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val pictureImageView = itemView.findViewById<ImageView>(R.id.ivPicture)
        val pictureDeleteImageView = itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvPictureSerialNumber = itemView.findViewById<AppCompatTextView>(R.id.tvPictureSerialNumber)
        return listOf(
            Pair(pictureImageView, pictureImageView.transitionName),
            Pair(pictureDeleteImageView, pictureDeleteImageView.transitionName),
            Pair(tvPictureSerialNumber, tvPictureSerialNumber.transitionName)
        )
    }

}
