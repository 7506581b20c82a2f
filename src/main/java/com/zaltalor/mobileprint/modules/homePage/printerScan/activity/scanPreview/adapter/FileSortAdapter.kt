/*
 * Shows a list of scanned or cropped pictures as numbered cards and lets the host react to long
 * presses and raise or flatten a card. Each item is a Parcelable. A FileSortBean supplies
 * filePath, and an ImageCropBean supplies finalEffectPath or path. The image is loaded through
 * GlideUtils into ivPicture. The long-press listener is attached once per view holder in
 * onCreateViewHolder and looked up at press time, so it can be registered before or after the list
 * is shown. showShadow and hideShadow assume the card's parent gives it LinearLayout.LayoutParams.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.adapter

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import bean.FileSortBean

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean

import utils.GlideUtils

class FileSortAdapter(val fileList: ArrayList<Parcelable>) :
    BaseQuickAdapter<Parcelable, BaseViewHolder>(R.layout.item_file_sort, fileList) {
    /**
     * Stays null until setOnOnLongClickListener is called. Until then a long press does nothing,
     * but it is still consumed.
     */
    private var onLongClickListener: ((BaseViewHolder) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        // Attached here, not in convert, so rebinding a recycled holder never stacks extra
        // listeners.
        viewHolder.itemView.setOnLongClickListener {
            onLongClickListener?.invoke(viewHolder)
            // Returning true marks the long press as handled, so the view does not also perform a
            // click afterwards.
            return@setOnLongClickListener true
        }
        return viewHolder
    }

    override fun convert(helper: BaseViewHolder?, p: Parcelable?) {
        if (helper == null) {
            return
        }
        // Position is read at bind time. For example, position 2 gets serial "3", tag 2 and a
        // hidden gap.
        val position = helper.layoutPosition
        val itemView = helper.itemView
        val vGap = helper.getView<View>(R.id.v_gap)
        val ivPicture = helper.getView<ImageView>(R.id.ivPicture)
        // Only the first two positions show the gap view. Every later item hides it with GONE, so
        // it takes no space.
        vGap.visibility = when (position) {
            0, 1 -> View.VISIBLE
            else -> View.GONE
        }
        val tvPictureSerialNumber = helper.getView<AppCompatTextView>(R.id.tvPictureSerialNumber)
        itemView.tag = position
        // Stays empty for any Parcelable that is neither bean type, and that empty path is passed
        // to Glide.
        var picturePath = ""
        when (p) {
            is FileSortBean -> {
                picturePath = p.filePath ?: ""
            }
            is ImageCropBean -> {
                // Prefers the effect image and falls back to the raw path when finalEffectPath is
                // null or empty. The !! throws if that fallback path is null too.
                picturePath = p.finalEffectPath.run {
                    if (isNullOrEmpty()) {
                        p.path
                    } else {
                        this
                    }
                }!!
            }
            else -> Unit
        }

        GlideUtils.loadImageByGlide(itemView.context, picturePath,
            bitmap = {
                ivPicture.setImageDrawable(it)
            })
        tvPictureSerialNumber.text = (position + 1).toString()
    }

    /**
     * Replaces any previously registered listener rather than adding to it.
     */
    fun setOnOnLongClickListener(onLongClickListener: (BaseViewHolder) -> Unit) {
        this.onLongClickListener = onLongClickListener
    }

    fun showShadow(holder: BaseViewHolder) {
        val cardView: CardView = holder.getView(R.id.cardViewPicture)
        // The same 8dp pixel value is used for all four margins and for the elevation below.
        val padding = ConvertUtils.dp2px(8f)
        // This cast throws unless the card sits in a LinearLayout.
        val layoutParams = cardView.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = padding
        layoutParams.topMargin = padding
        layoutParams.marginEnd = padding
        layoutParams.bottomMargin = padding
        cardView.layoutParams = layoutParams
        cardView.cardElevation = padding.toFloat()
    }

    /**
     * Undoes showShadow by zeroing every margin and the elevation.
     */
    fun hideShadow(holder: BaseViewHolder) {
        val cardView: CardView  = holder.getView(R.id.cardViewPicture)
        val layoutParams = cardView.layoutParams as LinearLayout.LayoutParams
        layoutParams.marginStart = 0
        layoutParams.topMargin = 0
        layoutParams.marginEnd = 0
        layoutParams.bottomMargin = 0
        cardView.layoutParams = layoutParams
        cardView.cardElevation = 0f
    }
}
