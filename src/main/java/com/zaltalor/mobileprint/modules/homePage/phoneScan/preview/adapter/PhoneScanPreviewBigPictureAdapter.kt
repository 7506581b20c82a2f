/*
 * Binds each ImageCropBean to a large-picture item view. An item with a finished image path shows
 * its picture, and an item without one shows a loading group with an animated NewOilTableLine.
 * convert also tags the item view with its layout position and gives five child views transition
 * names derived from that position. getItemSharedViewPairList reads those names back from an item
 * view as view–name pairs, so convert must have bound the view first.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import kotlin.collections.listOf
import utils.GlideUtils
import utils.ResString
import utils.ResourceUtils
import widget.NewOilTableLine
import android.view.View

class PhoneScanPreviewBigPictureAdapter(val photoList: ArrayList<ImageCropBean>) :
    BaseQuickAdapter<ImageCropBean, BaseViewHolder>(
        R.layout.item_phone_scan_preview_big_picture,
        photoList
    ) {
    /**
     * A null holder binds nothing. A null item takes the loading branch, because its missing path
     * counts as null-or-empty.
     */
    override fun convert(helper: BaseViewHolder?, item: ImageCropBean?) {
        if (helper == null) {
            return
        }
        val position = helper.layoutPosition
        val itemView = helper.itemView
        val ivPicture = helper.getView<ImageView>(R.id.ivPicture)
        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)
        val tvEdit = helper.getView<TextView>(R.id.tvEdit)
        val newOilTableLine = helper.getView<NewOilTableLine>(R.id.newOilTableLine)
        val tvLoadingTip = helper.getView<TextView>(R.id.tvLoadingTip)
        // With a path, the picture group is shown at once, and the Glide callback later stops the
        // loading animation and sets the loaded drawable.
        if (!item?.finalEffectPath.isNullOrEmpty()) {
            helper.setVisible(R.id.clPictureGroup, true)
            helper.setVisible(R.id.llLoadingGroup, false)
            GlideUtils.loadImageByGlide(
                helper.itemView.context,
                item?.finalEffectPath ?: ""
            ) {
                newOilTableLine.stopAnimation()
                ivPicture.setImageDrawable(it)
            }
        } else {
            helper.setVisible(R.id.clPictureGroup, false)
            helper.setVisible(R.id.llLoadingGroup, true)
            // Clearing the drawable keeps a recycled view from showing the previous item's picture
            // while this item waits for its image.
            ivPicture.setImageDrawable(null)
            newOilTableLine.startAnimator()
        }


        // The tag and every transition name below are keyed by layoutPosition, so they follow the
        // item's place in the list rather than the bean itself.
        itemView.tag = position
        // Each name fills the shared template with a per-view role string first and the position
        // second, so the picture at position 3 and the one at position 4 differ only in the
        // position argument.
        ivPicture.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_picture_for_scan_preview),
            position.toString()
        )
        ivDelete.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_delete_for_scan_preview),
            position.toString()
        )
        tvEdit.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_edit_phone_scan_preview),
            position.toString()
        )
        newOilTableLine.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResourceUtils.getString(R.string.transition_edit_phone_scan_preview_loading),
            position.toString()
        )
        tvLoadingTip.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResourceUtils.getString(R.string.transition_edit_phone_scan_preview_loading_tip),
            position.toString()
        )

        // Registering these ids sends taps on delete and edit to the adapter's child-click
        // listener rather than the item click.
        helper.addOnClickListener(R.id.ivDelete)
        helper.addOnClickListener(R.id.tvEdit)
    }


    /**
     * Returns the names convert stored, so it only gives current names for a bound view. Each
     * findViewById result is used directly, so the layout must contain all five ids.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val ivPicture = itemView.findViewById<ImageView>(R.id.ivPicture)
        val ivDelete = itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvEdit = itemView.findViewById<TextView>(R.id.tvEdit)
        val newOilTableLine = itemView.findViewById<NewOilTableLine>(R.id.newOilTableLine)
        val tvLoadingTip = itemView.findViewById<TextView>(R.id.tvLoadingTip)
        return listOf(
            Pair(ivPicture, ivPicture.transitionName),
            Pair(ivDelete, ivDelete.transitionName),
            Pair(tvEdit, tvEdit.transitionName),
            Pair(newOilTableLine, newOilTableLine.transitionName),
            Pair(tvLoadingTip, tvLoadingTip.transitionName),
        )
    }
}
