/*
 * Lists puzzle templates through BaseQuickAdapter and tracks one selected position. The selected
 * row shows the image that PuzzleTemplateData.mutableMap maps to the template's resource, and
 * every other row shows the resource itself. A tap reports the position to the listener, then
 * moves the selection and redraws the old and new rows.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.picture.bean.PuzzleTemplateBean
import com.zaltalor.mobileprint.modules.homePage.picture.model.PuzzleTemplateData
import com.zaltalor.mobileprint.modules.homePage.picture.view.OnMyItemClickListener

class PuzzleTemplateAdapter(resLayoutId: Int, puzzleTemplates: MutableList<PuzzleTemplateBean>) :
    BaseQuickAdapter<PuzzleTemplateBean, BaseViewHolder>(resLayoutId, puzzleTemplates) {
    /**
     * Starts at 0, so the first row is shown as selected until changed.
     */
    private var mSelectedPosition = 0
    private var mOnItemClickListener: OnMyItemClickListener? = null
    override fun convert(helper: BaseViewHolder, puzzleTemplateBean: PuzzleTemplateBean) {
        PtLogUtils.e("tester01", "convert--------------")
        // If the map has no entry for the resource, the selected row's image is not set at all and
        // keeps whatever the view already showed.
        if (mSelectedPosition == helper.adapterPosition) {
            PuzzleTemplateData.mutableMap[puzzleTemplateBean.puzzleTemplateRes]?.let {
                helper.setImageResource(
                    R.id.iv_puzzle_template,
                    it
                )
            }
        } else {
            helper.setImageResource(
                R.id.iv_puzzle_template, puzzleTemplateBean.puzzleTemplateRes
            )
        }
        helper.getView<ImageView>(R.id.iv_puzzle_template).setOnClickListener(View.OnClickListener {
            val position = helper.adapterPosition
            // The listener is called before the selection changes, even when the row tapped is
            // already selected.
            mOnItemClickListener?.onItemClick(position)
            if (mSelectedPosition != position) {
                // Notifies both the old and the new position so each rebinds with its correct
                // image.
                notifyItemChanged(mSelectedPosition)
                mSelectedPosition = position
                notifyItemChanged(mSelectedPosition)
            }
        })
    }

    /**
     * Only updates the field without notifying, so rows change only when next bound.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        mSelectedPosition = selectedPosition
    }

    fun setCustomOnItemClickListener(onItemClickListener: OnMyItemClickListener) {
        mOnItemClickListener = onItemClickListener
    }
}
