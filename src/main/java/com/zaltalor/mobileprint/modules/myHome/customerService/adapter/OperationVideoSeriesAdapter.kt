/*
 * Shows a two-level list. Group rows (SaleSeriesAllBeanItem, view type 0) are expanded and
 * collapsed through the base adapter so that their SeriesInfo children (type 1) appear below them.
 * Before opening another group, group taps and setSelectPosition collapse the group recorded in
 * mExpandedPosition. Selection lives in each SeriesInfo.isSelect flag: all flags in every group
 * are cleared before one is set, and only the changed rows are redrawn. A child tap also passes
 * the SeriesInfo to the registered listener.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zaltalor.baselib.setBold
import com.zaltalor.baselib.setNormal
import com.zaltalor.cloud.api.bean.operationVideo.SaleSeriesAllBeanItem
import com.zaltalor.cloud.api.bean.operationVideo.SeriesInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.customerService.view.OnOperationVideoChildClickListener
import utils.ResString

class OperationVideoSeriesAdapter(val mContext: Context, private var mDataList: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mDataList) {
    /**
     * Both positions use -1 to mean that no group is expanded or no child is selected.
     */
    private var mOnChildClickListener: OnOperationVideoChildClickListener? = null
    private var mExpandedPosition = -1
    private var mSelectedPosition = -1

    /**
     * The view types 0 and 1 must match the itemType of the entities in the list, because convert
     * casts the item by view type.
     */
    init {
        addItemType(0, R.layout.item_device_series)
        addItemType(1, R.layout.item_device_series_child)
    }

    fun setOnChildClickListener(listener: OnOperationVideoChildClickListener) {
        mOnChildClickListener = listener
    }

    fun resetPosition() {
        mExpandedPosition = -1
        mSelectedPosition = 1
    }

    /**
     * The adapter keeps the same list it hands to setNewData, so the index lookups here read that
     * list.
     */
    fun setData(dataList: MutableList<MultiItemEntity>) {
        mDataList = dataList
        setNewData(dataList)
    }

    /**
     * If groupIndex is not the open group, the method only collapses the old group, expands this
     * one and clears the selection; selecting a child then takes another call with the same
     * groupIndex.
     */
    fun setSelectPosition(groupIndex: Int, position: Int) {
        if (groupIndex != mExpandedPosition) {
            collapseLastItem()
            expandItem(groupIndex)
            mSelectedPosition = -1
            return
        }

        // Repeating the current selection does nothing.
        if (position != mSelectedPosition) {
            var lastSelectedIndex = -1
            // Every flag is cleared, and the row of the old selection is recorded as group index +
            // child index + 1. For example, a group at 3 whose child 2 was selected gives row 6.
            mDataList.forEachIndexed { index1, data ->
                if (data is SaleSeriesAllBeanItem) {
                    data.seriesInfo.forEachIndexed { index2, seriesInfo ->
                        if (seriesInfo.isSelect) lastSelectedIndex = index1 + index2 + 1
                        seriesInfo.isSelect = false
                    }
                }
            }
            val lastGroup = (mDataList[mExpandedPosition] as? SaleSeriesAllBeanItem)
            val currentSeriesInfo = mDataList[position] as? SeriesInfo
            currentSeriesInfo?.isSelect = true
            // The old row is redrawn only while the open group is expanded.
            if (lastSelectedIndex != -1 && lastGroup?.isExpanded == true) {
                notifyItemChanged(lastSelectedIndex)
            }
            mSelectedPosition = position
            notifyItemChanged(mSelectedPosition)
        }
    }

    /**
     * Nothing happens, and mExpandedPosition is left as it was, when the entry is not a group or
     * is already expanded.
     */
    private fun expandItem(groupIndex: Int) {
        val saleSeriesAllBeanItem = mDataList[groupIndex] as? SaleSeriesAllBeanItem
        if (saleSeriesAllBeanItem != null && !saleSeriesAllBeanItem.isExpanded) {
            mExpandedPosition = groupIndex
            expand(mExpandedPosition)
        }
    }

    /**
     * mExpandedPosition is not reset here; callers set it themselves after this call.
     */
    private fun collapseLastItem() {
        if (mExpandedPosition == -1) {
            return
        }
        collapse(mExpandedPosition)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (holder.itemViewType) {
            0 -> {
                val dataFrameItem = item as SaleSeriesAllBeanItem
                InnerGroupHolder(holder).run {
                    setGenreTitle(dataFrameItem)
                    setArrow(dataFrameItem)
                }
                // The position is read when the tap happens, because expanding or collapsing
                // groups above shifts this row.
                holder.itemView.setOnClickListener {
                    val pos = holder.adapterPosition
                    // A group with no children ignores taps and never opens.
                    if (dataFrameItem.seriesInfo.isEmpty()) return@setOnClickListener
                    if (dataFrameItem.isExpanded) {
                        mExpandedPosition = -1
                        collapse(pos)
                    } else {
                        collapseLastItem()
                        // The position is read again after collapseLastItem, because collapsing a
                        // group above this row moves it up.
                        mExpandedPosition = holder.adapterPosition
                        expand(mExpandedPosition)
                    }
                }
            }
            1 -> {
                val saleNameItem = item as SeriesInfo
                InnerItemHolder(holder).run {
                    setItemTitle(saleNameItem)
                    addClickEvent(saleNameItem)
                    setSelectColor(saleNameItem)
                }
            }
            else -> {}
        }
    }

    inner class InnerGroupHolder(val holder: BaseViewHolder) {
        /**
         * Binds a group row's title from its prefix and shows an up arrow while the group is open
         * and a down arrow while it is closed.
         */
        private val ivArrow: ImageView = holder.getView(R.id.iv_vertical_arrow)

        fun setGenreTitle(saleSeriesAllBeanItem: SaleSeriesAllBeanItem) {
            holder.setText(R.id.tv_series_name, saleSeriesAllBeanItem.prefix)
        }

        fun setArrow(saleSeriesAllBeanItem: SaleSeriesAllBeanItem) {
            if (saleSeriesAllBeanItem.isExpanded) {
                ivArrow.setImageResource(R.drawable.svg_up_row)
            } else {
                ivArrow.setImageResource(R.drawable.svg_down_row)
            }
        }
    }

    inner class InnerItemHolder(val holder: BaseViewHolder) {
        private var tvSeriesChildName: TextView = holder.getView(R.id.tv_series_child_name)

        fun setItemTitle(seriesInfo: SeriesInfo) {
            tvSeriesChildName.text =
                seriesInfo.seriesName + ResString.getString(R.string.series)
        }

        fun addClickEvent(seriesInfo: SeriesInfo) {
            // Clears the selection and redraws in the same way as setSelectPosition, but leaves
            // mSelectedPosition unchanged, and then passes the tapped SeriesInfo to
            // mOnChildClickListener.
            holder.itemView.setOnClickListener {
                var lastSelectedIndex = -1
                mDataList.forEachIndexed { index1, data ->
                    if (data is SaleSeriesAllBeanItem) {
                        data.seriesInfo.forEachIndexed { index2, seriesInfo1 ->
                            if (seriesInfo1.isSelect) lastSelectedIndex = index1 + index2 + 1
                            seriesInfo1.isSelect = false
                        }
                    }
                }
                val lastGroup = (mDataList[mExpandedPosition] as? SaleSeriesAllBeanItem)
                seriesInfo.isSelect = true
                if (lastSelectedIndex != -1 && lastGroup?.isExpanded == true) {
                    notifyItemChanged(lastSelectedIndex)
                }
                notifyItemChanged(holder.adapterPosition)
                mOnChildClickListener?.onItemClick(seriesInfo)
            }
        }

        /**
         * A selected child is drawn bold in color_e34a3d; any other child is drawn in the normal
         * weight and the general text colour.
         */
        fun setSelectColor(seriesInfo: SeriesInfo) {
            if (seriesInfo.isSelect) {
                tvSeriesChildName.setBold()
                tvSeriesChildName.setTextColor(ContextCompat.getColor(mContext, R.color.color_e34a3d))
            } else {
                tvSeriesChildName.setNormal()
                tvSeriesChildName.setTextColor(ContextCompat.getColor(mContext, R.color.general_text_color))
            }
        }
    }
}
