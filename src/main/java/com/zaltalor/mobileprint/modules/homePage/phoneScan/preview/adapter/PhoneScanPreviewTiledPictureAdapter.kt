/*
 * Binds each ImageCropBean to a tiled grid cell. The cell shows either the finished image or a
 * loading group with an animated NewOilTableLine, plus a 1-based serial number and a top gap view
 * for the first two positions. convert tags the cell with its layout position and names six child
 * views for shared transitions from that position. getItemSharedViewPairList then pairs those same
 * views with the names convert set, so a cell must be bound before its pairs are read.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import kotlin.collections.listOf
import utils.GlideUtils
import utils.ResString
import utils.ResourceUtils
import widget.NewOilTableLine

class PhoneScanPreviewTiledPictureAdapter(val photoList: ArrayList<ImageCropBean>) :
    BaseQuickAdapter<ImageCropBean, BaseViewHolder>(
        R.layout.item_phone_scan_preview_tiled_picture,
        photoList
    ) {
    /**
     * A null holder binds nothing. A null item has no path and therefore falls into the loading
     * branch.
     */
    override fun convert(helper: BaseViewHolder?, item: ImageCropBean?) {
        if (helper == null) {
            return
        }
        val position = helper.layoutPosition
        val itemView = helper.itemView
        val vGap = helper.getView<View>(R.id.v_gap)
        val ivPicture = helper.getView<ImageView>(R.id.ivPicture)
        val ivDelete = helper.getView<ImageView>(R.id.ivDelete)
        val tvPictureSerialNumber = helper.getView<AppCompatTextView>(R.id.tvPictureSerialNumber)
        val tvEdit = helper.getView<TextView>(R.id.tvEdit)
        val newOilTableLine = helper.getView<NewOilTableLine>(R.id.newOilTableLine)
        val tvLoadingTip = helper.getView<TextView>(R.id.tvLoadingTip)


        // Only positions 0 and 1 show the gap, and every other position hides it. Both branches
        // assign visibility, so a recycled cell never keeps a gap from its previous position.
        if (position == 0 || position == 1) {
            vGap.visibility = View.VISIBLE
        } else {
            vGap.visibility = View.GONE
        }

        // A non-empty path shows the picture group immediately, while the Glide callback stops the
        // loading animation and installs the drawable once it arrives.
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
            // Dropping the old drawable stops a reused cell from flashing the prior item's image.
            // startAnimator runs the loading line until a later bind with a path stops it.
            ivPicture.setImageDrawable(null)
            newOilTableLine.startAnimator()
        }

        // The tag, the serial number and all transition names derive from layoutPosition, so they
        // describe the cell's place in the list at bind time.
        itemView.tag = position
        // The serial number is 1-based: position 0 shows "1", position 5 shows "6".
        tvPictureSerialNumber.text = (position + 1).toString()
        // Names come from one template filled with a role string and the position, so each role
        // gets a different name at each position.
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
        // Only this adapter names the serial-number view, so its pair list has six entries where
        // the big-picture adapter returns five.
        tvPictureSerialNumber.transitionName = String.format(
            ResString.getString(R.string.transition_name_for_scan_preview),
            ResString.getString(R.string.transition_serial_number_for_scan_preview),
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


        // Delete and edit taps go to the adapter's child-click listener, separate from a tap on
        // the whole cell.
        helper.addOnClickListener(R.id.ivDelete)
        helper.addOnClickListener(R.id.tvEdit)
    }


    /**
     * The returned names are the ones convert last wrote. All six ids are looked up and used
     * without null checks, so the cell layout must define each one.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val ivPicture = itemView.findViewById<ImageView>(R.id.ivPicture)
        val ivDelete = itemView.findViewById<ImageView>(R.id.ivDelete)
        val tvPictureSerialNumber = itemView.findViewById<AppCompatTextView>(R.id.tvPictureSerialNumber)
        val tvEdit = itemView.findViewById<TextView>(R.id.tvEdit)
        val newOilTableLine = itemView.findViewById<NewOilTableLine>(R.id.newOilTableLine)
        val tvLoadingTip = itemView.findViewById<TextView>(R.id.tvLoadingTip)
        return listOf(
            Pair(ivPicture, ivPicture.transitionName),
            Pair(ivDelete, ivDelete.transitionName),
            Pair(tvPictureSerialNumber, tvPictureSerialNumber.transitionName),
            Pair(tvEdit, tvEdit.transitionName),
            Pair(newOilTableLine, newOilTableLine.transitionName),
            Pair(tvLoadingTip, tvLoadingTip.transitionName),
        )
    }
}
