/*
 * Renders a horizontal row of pill-shaped filter options and keeps their isSelect flags consistent
 * with the filter type given to setFilterType. Under type 0 several options may be chosen, and the
 * item at mAllItemPosition acts as an exclusive "all" choice that handleItemClick restores
 * whenever the other options end up all selected or all cleared. Under types 1 and 2 a click
 * leaves exactly one option selected. Each click changes the beans in the adapter's data,
 * refreshes rows and then calls the listener's onItemClick, after which getSelectItem turns the
 * selection into a label. setFilterType must be called before rows are bound, since convert picks
 * the click behaviour from it.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.baselib.setHorizontalMargin
import com.zaltalor.baselib.setMarginEnd
import com.zaltalor.baselib.setMarginStart
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.FilterConditionBean
import com.zaltalor.mobileprint.ai.mistakesCollection.interface_.OnMistakesManagerChildClickListener
import ixteMex.utils.Util
import utils.ResString

class FilterConditionAdapter(mFilterConditions: MutableList<FilterConditionBean>) : BaseQuickAdapter<FilterConditionBean, BaseViewHolder>(
    R.layout.item_filter_condition, mFilterConditions
) {

    /**
     * Index of the "all" option; nothing here changes it from 0, and handleItemClick treats
     * indices from 1 upward as the sub-options.
     */
    private var mAllItemPosition = 0
    private var mOnChildClickListener: OnMistakesManagerChildClickListener? = null
    private var mLastSelectedPosition = -1
    /**
     * While this stays -1, convert binds no click listener, so rows only display.
     */
    private var mFilterType = -1

    fun setFilterType(filterType: Int) {
        this.mFilterType = filterType
    }

    fun setOnChildClickListener(listener: OnMistakesManagerChildClickListener) {
        this.mOnChildClickListener = listener
    }

    /**
     * Re-binds the click listener on every bind, then styles the pill from isSelect and sets its
     * margins from the row's position.
     */
    override fun convert(holder: BaseViewHolder, filterCondition: FilterConditionBean) {
        when (mFilterType) {
            0 -> {
                holder.itemView.setOnClickListener {
                    handleItemClick(holder.adapterPosition)
                    mOnChildClickListener?.onItemClick()
                }
            }
            1, 2 -> {
                holder.itemView.setOnClickListener {
                    // Clears every selected bean and refreshes its row, so only the clicked bean
                    // ends up selected.
                    data.forEachIndexed { index, filterConditionBean ->
                        if (filterConditionBean.isSelect) {
                            filterConditionBean.isSelect = false
                            notifyItemChanged(index)
                        }
                    }
                    filterCondition.isSelect = true
                    notifyItemChanged(holder.adapterPosition)
                    mLastSelectedPosition = holder.adapterPosition
                    mOnChildClickListener?.onItemClick()
                }
            }
        }
        if (filterCondition.isSelect) {
            holder.setBackgroundRes(R.id.tv_filter, R.drawable.bg_ffe7e7_radius_20dp)
            holder.setTextColor(R.id.tv_filter, ContextCompat.getColor(mContext, R.color.color_e34a3d))
        } else {
            holder.setBackgroundRes(R.id.tv_filter, R.drawable.bg_f5f5f5_radius_20)
            holder.setTextColor(R.id.tv_filter, ContextCompat.getColor(mContext, R.color.color_666666))
        }
        holder.setText(R.id.tv_filter, filterCondition.content)
        val textView = holder.getView<TextView>(R.id.tv_filter)
        // Gives the first row margins of 16 at the start and 4 at the end, the last row 4 and 16,
        // and the others 4 on each side. This makes 8 between neighbouring pills and 16 at both
        // ends of the row. With a single item, position 0 matches only the first branch.
        when (holder.adapterPosition) {
            0 -> {
                textView.setMarginStart(Util.dip2px(mContext, 16f))
                textView.setMarginEnd(Util.dip2px(mContext, 4f))
            }
            itemCount - 1 -> {
                textView.setMarginStart(Util.dip2px(mContext, 4f))
                textView.setMarginEnd(Util.dip2px(mContext, 16f))
            }
            else -> {
                textView.setHorizontalMargin(Util.dip2px(mContext, 4f))
            }
        }
    }

    /**
     * Multi-choice toggle used for filter type 0; it edits flags in place and redraws the whole
     * list.
     */
    private fun handleItemClick(position: Int) {
        val data = data
        val allItem = data[mAllItemPosition]

        // Tapping "all" while it is already selected changes nothing; otherwise it becomes the
        // only selection.
        if (position == mAllItemPosition) {
            if (!data[mAllItemPosition].isSelect) {
                data.forEachIndexed { index, filterCondition -> filterCondition.isSelect = index == mAllItemPosition }
            }
        } else {
            if (allItem.isSelect) {
                allItem.isSelect = false
            }
            data[position].isSelect = !data[position].isSelect
            val subList = data.subList(1, data.size)
            // 次级全部选择或次级全部取消选择变为默认选择
            val allSelected = subList.all { it.isSelect }
            val allUnselected = !subList.any { it.isSelect }

            // Example: "all" plus three options, with the first two on; turning on the third makes
            // subList all true, so every flag resets and only "all" stays selected. Turning off
            // the last remaining option resets the same way.
            if (allSelected || allUnselected) {
                data.forEachIndexed { index, filterCondition -> filterCondition.isSelect = index == mAllItemPosition }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged()
    }

    /**
     * Type 0 returns a fixed label at once without reading selections. For other types, the first
     * selected option whose text differs from that type's "all" label is returned. If there is
     * none, a placeholder label for the type is returned.
     */
    fun getSelectItem(): String {
        val allContent = when (mFilterType) {
            0 -> {
                return ResString.getString(R.string.pt_mistakes_print_count)
            }
            1 -> {
                ResString.getString(R.string.PT_PrinterOption_FileType_All)
            }
            else -> {
                ResString.getString(R.string.pt_mistakes_no_limit)
            }
        }
        val selectedList = data.filter { it.isSelect }
        val selectedItems = selectedList.filter { it.content != allContent }
        if (selectedItems.isNotEmpty()) {
            return selectedItems[0].content
        }
        return if (mFilterType == 1) ResString.getString(R.string.pt_mistakes_whether_master) else ResString.getString(R.string.pt_mistakes_enter_time)
    }

}
