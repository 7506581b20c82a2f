/*
 * Shows each picture to be printed as a card with an index label, an edit button, a delete button
 * and a CustomImageView. Clicks on the card and on both buttons go to one listener, which gets the
 * clicked view and the position. Binding loads the image through GlideUtils and applies it only if
 * the view still shows the same item. If the image's size has changed, the saved placement is
 * reset; the stored ratios are then handed to the view. Placement changes that the view reports
 * are written back into the entities of data, and each element gets an index-based transition name
 * for shared-element transitions.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import bitmapUtils.BitmapUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import lanviRex.TAG
import lanviRex.setRoundOutline
import utils.GlideUtils
import widget.CustomImageView
import kotlin.math.abs

/**
 * Entities in data are changed in place by binding and by image callbacks. The adapter never adds
 * or removes items, so whoever changes the list must notify the adapter.
 */
class PicturePrintPreviewAdapter(val data: List<PicturePrintImageEntity>) :
    RecyclerView.Adapter<PicturePrintPreviewAdapter.PicturePrintPreviewViewHolder>() {
    /**
     * Gets bindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) if the holder is no
     * longer bound.
     */
    var onItemClickListener: OnItemClickListener? = null

    fun interface OnItemClickListener {
        fun onItemClick(adapter: PicturePrintPreviewAdapter, view: View, position: Int)
    }

    /**
     * Looks the button up in the given row on each call; a null row, or a row without the button,
     * does nothing.
     */
    fun enableDeleteButton(itemView: View?) {
        itemView?.findViewById<AppCompatImageView>(R.id.aiv_ipp_pfm_delete_button)?.isEnabled =
            true
    }

    fun disableDeleteButton(itemView: View?) {
        itemView?.findViewById<AppCompatImageView>(R.id.aiv_ipp_pfm_delete_button)?.isEnabled =
            false
    }

    /**
     * Returns the four views with the transition names set in onBindViewHolder, so the pairs only
     * match the other screen once the row has been bound. itemView must contain all four ids, or
     * reading a name fails on null.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val aIvIppPfmImageView: CustomImageView =
            itemView.findViewById(R.id.aiv_ipp_pfm_image_view)
        val aIvIppPfmEditButton =
            itemView.findViewById<AppCompatButton>(R.id.acb_ipp_pfm_edit_button)
        val aIvIppPfmDeleteButton =
            itemView.findViewById<AppCompatImageView>(R.id.aiv_ipp_pfm_delete_button)
        val aTvIppPfmIndexView: AppCompatTextView =
            itemView.findViewById(R.id.atv_ipp_pfm_index_view)
        return listOf(
            Pair(aIvIppPfmImageView, aIvIppPfmImageView.transitionName),
            Pair(aIvIppPfmEditButton, aIvIppPfmEditButton.transitionName),
            Pair(aIvIppPfmDeleteButton, aIvIppPfmDeleteButton.transitionName),
            Pair(aTvIppPfmIndexView, aTvIppPfmIndexView.transitionName)
        )
    }

    /**
     * Inner so that the click handlers can reach onItemClickListener; the view lookups run once
     * per holder, not on every bind.
     */
    inner class PicturePrintPreviewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val aIvIppPfmImageView: CustomImageView =
            itemView.findViewById(R.id.aiv_ipp_pfm_image_view)
        val aIvIppPfmEditButton: AppCompatButton = itemView.findViewById(R.id.acb_ipp_pfm_edit_button)
        val aIvIppPfmDeleteButton: AppCompatImageView =
            itemView.findViewById(R.id.aiv_ipp_pfm_delete_button)
        val aTvIppPfmIndexView: AppCompatTextView = itemView.findViewById(R.id.atv_ipp_pfm_index_view)

        init {
            // The listener is read when the click happens, so it may be set or replaced after
            // holders exist.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(this@PicturePrintPreviewAdapter,
                    it,
                    bindingAdapterPosition)
            }
            aIvIppPfmEditButton.setOnClickListener {
                onItemClickListener?.onItemClick(this@PicturePrintPreviewAdapter,
                    it,
                    bindingAdapterPosition)
            }
            aIvIppPfmDeleteButton.setOnClickListener {
                onItemClickListener?.onItemClick(this@PicturePrintPreviewAdapter,
                    it,
                    bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PicturePrintPreviewViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picture_print_preview_for_multi, parent, false)
        return PicturePrintPreviewViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onViewRecycled(holder: PicturePrintPreviewViewHolder) {
        super.onViewRecycled(holder)
        // Passes the image view to GlideUtils.loadRecycled whenever a row is recycled, before it
        // is bound to another item.
        GlideUtils.loadRecycled(holder.aIvIppPfmImageView.context,
            holder.aIvIppPfmImageView)
    }

    //save the image's position and scale to the entity when it changes
    private fun addOnImageChangeListener(position: Int, customImageView: CustomImageView) {
        // Replaces any listener left from an earlier bind, so writes go to the position of the
        // current item.
        customImageView.onImageChangeListener = (object :
            CustomImageView.OnImageChangeListener {
            override fun onImageAnimateStart() {
            }

            override fun onImageAnimateEnd() {

            }

            override fun onImageAnimateCancel() {
            }

            override fun onImageChange(
                leftRatio: Float,
                topRatio: Float,
                centerXRatio: Float,
                centerYRatio: Float,
                scaleRatio: Float,
                cScaleType: Float,
            ) {
                PtLogUtils.i(TAG,
                    "position $position centerXRatio $centerXRatio centerYRatio $centerYRatio scaleRatio $scaleRatio cScaleType $cScaleType")
                // Skips the write if data has become shorter than the position captured at bind
                // time.
                if (position < data.size) {
                    data[position].leftRatio = leftRatio
                    data[position].topRatio = topRatio
                    data[position].centerXRatio = centerXRatio
                    data[position].centerYRatio = centerYRatio
                    data[position].scaleRatio = scaleRatio
                    data[position].cScaleType = cScaleType
                }
            }
        })
    }

    override fun onBindViewHolder(
        holder: PicturePrintPreviewViewHolder,
        position: Int,
    ) {
        val imageProcessingEntity = data[position]
        // Uses the crop index, not the adapter position; the label shows it counting from one, so
        // index 0 shows "1".
        holder.itemView.tag = imageProcessingEntity.imageCropBean.index
        holder.aTvIppPfmIndexView.text = "%s".format(imageProcessingEntity.imageCropBean.index + 1)
        //record the item index on the view, checked again after glide load completes
        //so a result for a recycled view is not applied
        holder.aIvIppPfmImageView.setTag(holder.aIvIppPfmImageView.id, imageProcessingEntity.imageCropBean.index)
        holder.aIvIppPfmImageView.setUserInputEnabled(false)
        holder.aIvIppPfmImageView.enableCallbackImageChange(false)
        //we should save the record when image is changed
        addOnImageChangeListener(position, holder.aIvIppPfmImageView)
        //get real size with orientation info
        val bitmapSize = BitmapUtils.getBitmapSizeByExif(imageProcessingEntity.imageCropBean.finPath, imageProcessingEntity.imageCropBean.rotate)
        // bitmapSize is read before the load starts, so the comparison below uses the size the
        // file had at bind time.
        GlideUtils.loadImageByGlide(holder.aIvIppPfmImageView.context,
            imageProcessingEntity.imageCropBean.finPath) { resource ->
            //only apply if the view still shows this item
            if (holder.aIvIppPfmImageView.getTag(holder.aIvIppPfmImageView.id) == imageProcessingEntity.imageCropBean.index) {
                //size changed noticeably: reset stored ratios and scale type
                val widthDiff = abs(imageProcessingEntity.size.width - bitmapSize.width)
                val heightDiff = abs(imageProcessingEntity.size.height - bitmapSize.height)
                // A drift of up to 6 in both dimensions keeps the saved placement. For example,
                // stored 1000x800 against 1004x800 keeps the ratios, while 1000x800 against
                // 1010x800 resets them. Either way the new size is stored.
                if (imageProcessingEntity.size != bitmapSize && (widthDiff > 6 || heightDiff > 6)) {
                    imageProcessingEntity.size = bitmapSize
                    // These values pass unchanged into setImageDrawable below, in place of the old
                    // placement.
                    imageProcessingEntity.leftRatio = -999999f;
                    imageProcessingEntity.topRatio = -999999f;
                    imageProcessingEntity.centerXRatio = -999999f;
                    imageProcessingEntity.centerYRatio = -999999f;
                    imageProcessingEntity.scaleRatio = -999999f;
                    imageProcessingEntity.cScaleType = 7f;
                } else {
                    imageProcessingEntity.size = bitmapSize
                }
                // Any changes the view reports afterwards come back through the listener set above
                // and update this same entity.
                holder.aIvIppPfmImageView.setImageDrawable(resource,
                    imageProcessingEntity.imageCropBean.rotate,
                    imageProcessingEntity.leftRatio,
                    imageProcessingEntity.topRatio,
                    imageProcessingEntity.centerXRatio,
                    imageProcessingEntity.centerYRatio,
                    imageProcessingEntity.scaleRatio,
                    imageProcessingEntity.cScaleType)
            }
        }
        holder.aIvIppPfmImageView.setRoundOutline(R.dimen.dp_4)
        // Each name joins a per-element label with the crop index, so it is unique across rows.
        // getItemSharedViewPairList reads the names back, and the screen at the other end of the
        // transition must build them with the same format string and index.
        holder.aIvIppPfmImageView.transitionName =
            holder.itemView.context.getString(R.string.transition_name_for_picture_print_preview_formatter,
                holder.itemView.context.getString(R.string.transition_image),
                imageProcessingEntity.imageCropBean.index.toString())
        holder.aIvIppPfmEditButton.transitionName =
            holder.itemView.context.getString(R.string.transition_name_for_picture_print_preview_formatter,
                holder.itemView.context.getString(R.string.transition_edit),
                imageProcessingEntity.imageCropBean.index.toString())
        holder.aIvIppPfmDeleteButton.transitionName =
            holder.itemView.context.getString(R.string.transition_name_for_picture_print_preview_formatter,
                holder.itemView.context.getString(R.string.transition_delete),
                imageProcessingEntity.imageCropBean.index.toString())
        holder.aTvIppPfmIndexView.transitionName =
            holder.itemView.context.getString(R.string.transition_name_for_picture_print_preview_formatter,
                holder.itemView.context.getString(R.string.transition_index),
                imageProcessingEntity.imageCropBean.index.toString())
    }

}
