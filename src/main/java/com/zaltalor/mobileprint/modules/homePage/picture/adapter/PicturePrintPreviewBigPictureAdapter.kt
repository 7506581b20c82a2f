/*
 * Shows each PicturePrintImageEntity as a full-size picture in a CustomImageView. The picture is
 * loaded through GlideUtils and restored to the crop and zoom ratios stored on the entity. When
 * the user pans or zooms, the new ratios are written back into the entity at that position.
 * Animation events are forwarded to OnItemChildImageChangeListener. Taps on the item, edit button
 * and delete button all go to OnItemChildClickListener. Each bind sets transition names keyed on
 * imageCropBean.index, and getItemSharedViewPairList reads them back as shared-element pairs.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import bitmapUtils.BitmapUtils

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity

import kotlin.math.abs

import utils.GlideUtils

import widget.CustomImageView

/**
 * 用途：大图预览处理和单击编辑事件处理
 */

class PicturePrintPreviewBigPictureAdapter(
    val data: List<PicturePrintImageEntity>
) : RecyclerView.Adapter<PicturePrintPreviewBigPictureAdapter.PicturePrintPreviewBigPictureViewHolder>() {
    /**
     * Log tag used by the PtLogUtils calls in this adapter.
     */
    private val tag = PicturePrintPreviewBigPictureAdapter::class.simpleName

    /**
     * Set by the host; while null, animation events from the image are dropped.
     */
    var onItemChildImageChangeListener: OnItemChildImageChangeListener? = null
    var onItemChildClickListener: OnItemChildClickListener? = null

    interface OnItemChildImageChangeListener {
        /**
         * 图片动画开始
         */
        fun onImageAnimateStart(position: Int)

        /**
         * 图片动画结束
         */
        fun onImageAnimateEnd(position: Int)

        /**
         * 图片动画取消
         */
        fun onImageAnimateCancel(position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(
            adapter: PicturePrintPreviewBigPictureAdapter,
            view: View,
            position: Int
        )
    }

    /**
     * Replaces any listener left on a recycled view, so callbacks write into the entity at the
     * position bound most recently.
     */
    private fun addOnImageChangeListener(position: Int, customImageView: CustomImageView) {
        customImageView.onImageChangeListener = (object : CustomImageView.OnImageChangeListener {
            /**
             * 图像缩放改变
             */
            override fun onImageChange(
                leftRatio: Float,
                topRatio: Float,
                centerXRatio: Float,
                centerYRatio: Float,
                scaleRatio: Float,
                cScaleType: Float
            ) {
                PtLogUtils.i(
                    tag,
                    "position $position leftRatio $leftRatio topRatio $topRatio centerXRatio $centerXRatio centerYRatio $centerYRatio scaleRatio $scaleRatio cScaleType $cScaleType"
                )
                // The position was captured at bind time, so this check stops a late callback from
                // indexing past the end of data.
                if (position < data.size) {
                    data[position].leftRatio = leftRatio
                    data[position].topRatio = topRatio
                    data[position].centerXRatio = centerXRatio
                    data[position].centerYRatio = centerYRatio
                    data[position].scaleRatio = scaleRatio
                    data[position].cScaleType = cScaleType
                }
            }

            /**
             * 图片动画开始
             */
            override fun onImageAnimateStart() {
                onItemChildImageChangeListener?.onImageAnimateStart(position)
            }

            /**
             * 图片动画结束
             */
            override fun onImageAnimateEnd() {
                onItemChildImageChangeListener?.onImageAnimateEnd(position)
            }

            /**
             * 图片动画取消
             */
            override fun onImageAnimateCancel() {
                onItemChildImageChangeListener?.onImageAnimateCancel(position)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PicturePrintPreviewBigPictureViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picture_print_preview_big_picture, parent, false)
        return PicturePrintPreviewBigPictureViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: PicturePrintPreviewBigPictureViewHolder,
        position: Int
    ) {
        val context = holder.itemView.context
        val entity = data[position]
        PtLogUtils.i(tag, "$entity")
        val imageCropBean = entity.imageCropBean
        holder.itemView.setTag(position)
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time, not a live adapter position.
            onItemChildClickListener?.onItemChildClick(this, it, position)
        }
        val image = holder.itemView.findViewById<CustomImageView>(R.id.aiv_ppp_bp_image_view)
        val editButton = holder.itemView.findViewById<AppCompatButton>(R.id.acb_ppp_bp_edit_button)
        val deleteButton =
            holder.itemView.findViewById<AppCompatImageView>(R.id.aiv_ppp_bp_delete_button)
        // Computed by BitmapUtils from finPath with rotate applied, then compared below with the
        // size stored on the entity.
        val editPictureSize = BitmapUtils.getBitmapSizeByExif(imageCropBean.finPath, imageCropBean.rotate)
        PtLogUtils.i(tag, "editPictureSize $editPictureSize position $position")
        // The tag holds imageCropBean.index so that the asynchronous Glide callback can check the
        // view still shows this entity; if the view was rebound meanwhile, the result is ignored.
        image.setTag(R.id.aiv_ppp_bp_image_view, entity.imageCropBean.index)
        // 先禁止图像发生变更不能回调，不然刚初始化就会被变成默认值
        image.enableCallbackImageChange(false)
        // Attached only after callbacks are disabled, so the initial setImageDrawable does not
        // overwrite the stored ratios.
        addOnImageChangeListener(position, image)
        GlideUtils.loadImageByGlide(context, entity.imageCropBean.finPath) {
            if (image.getTag(R.id.aiv_ppp_bp_image_view) == entity.imageCropBean.index) {
                PtLogUtils.i(tag, "loadImageByGlide $entity")
                val offsetWidth = abs(entity.size.width - editPictureSize.width)
                val offsetHeight = abs(entity.size.height - editPictureSize.height)
                // For example, stored 1000x800 against 1004x800 gives offsets 4 and 0, neither
                // above 6, so only the size is replaced and the ratios are kept. Stored 1000x800
                // against 800x1000 gives offsets of 200, so the ratios are reset as well.
                if (entity.size != editPictureSize && (offsetWidth > 6 || offsetHeight > 6)) {
                    // 如果原始尺寸和实际尺寸不一致，并且差值大于6，则图像可能被修改，这时候需要重新规整,即规整为一张完整的图像
                    entity.size = editPictureSize
                    // Every ratio and the scale type are reset to fixed values before being passed
                    // to setImageDrawable.
                    entity.leftRatio = -999999f
                    entity.topRatio = -999999f
                    entity.centerXRatio = -999999f
                    entity.centerYRatio = -999999f
                    entity.scaleRatio = -999999f
                    entity.cScaleType = 7f
                } else {
                    entity.size = editPictureSize
                }
                // Restores the view from rotate and the entity's ratios, whether those were kept
                // or reset above.
                image.setImageDrawable(
                    it, entity.imageCropBean.rotate, entity.leftRatio, entity.topRatio,
                    entity.centerXRatio, entity.centerYRatio, entity.scaleRatio, entity.cScaleType
                )
            }
        }
        // === 动画过程中
        image.transitionName = context.getString(
            R.string.transition_name_for_picture_print_preview_formatter,
            context.getString(R.string.transition_image), imageCropBean.index.toString()
        )
        // The edit and delete buttons use the same format with their own prefix, so all three
        // names carry the same index.
        editButton.transitionName = context.getString(
            R.string.transition_name_for_picture_print_preview_formatter,
            context.getString(R.string.transition_edit), imageCropBean.index.toString()
        )
        deleteButton.transitionName = context.getString(
            R.string.transition_name_for_picture_print_preview_formatter,
            context.getString(R.string.transition_delete), imageCropBean.index.toString()
        )
        // The edit and delete taps go to the same listener as the item tap; the handler tells them
        // apart by the view argument.
        editButton.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(this, it, position)
        }
        deleteButton.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(this, it, position)
        }
    }

    /**
     * Any exception from the view lookup or from GlideUtils.loadRecycled is caught and only
     * logged, so recycling never throws.
     */
    override fun onViewRecycled(holder: PicturePrintPreviewBigPictureViewHolder) {
        super.onViewRecycled(holder)
        try {
            val image = holder.itemView.findViewById<CustomImageView>(R.id.aiv_ppp_bp_image_view)
            val context = image.context
            GlideUtils.loadRecycled(context, image)
        } catch (_: Exception) {
            // 如果退出时该页面已经销毁，就报异常。
            PtLogUtils.i(this::class.simpleName, "PicturePrintPreviewActivity 已销毁")
        }
    }

    /**
     * Does nothing if itemView is null or has no delete button.
     */
    fun enableDeleteButton(itemView: View?) {
        itemView?.findViewById<AppCompatImageView>(R.id.aiv_ppp_bp_delete_button)?.isEnabled = true
    }

    fun disableDeleteButton(itemView: View?) {
        itemView?.findViewById<AppCompatImageView>(R.id.aiv_ppp_bp_delete_button)?.isEnabled = false
    }

    /**
     * Returns whatever transition names were last set in onBindViewHolder, so itemView must
     * already be bound. Pairs come in the order image, edit, delete.
     */
    fun getItemSharedViewPairList(itemView: View): List<Pair<View, String>> {
        val image = itemView.findViewById<AppCompatImageView>(R.id.aiv_ppp_bp_image_view)
        val editButton = itemView.findViewById<AppCompatButton>(R.id.acb_ppp_bp_edit_button)
        val deleteButton = itemView.findViewById<AppCompatImageView>(R.id.aiv_ppp_bp_delete_button)
        return listOf(
            Pair(image, image.transitionName),
            Pair(editButton, editButton.transitionName),
            Pair(deleteButton, deleteButton.transitionName)
        )
    }

    inner class PicturePrintPreviewBigPictureViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}
