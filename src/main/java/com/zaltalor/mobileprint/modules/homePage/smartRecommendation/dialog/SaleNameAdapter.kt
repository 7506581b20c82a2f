/*
 * Shows product-name strings as selectable chips with one highlighted row. Assigning
 * mSelectPosition saves the old value as the previous selection, then customNotify redraws only
 * those two rows, which convert repaints.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import utils.yes

/**
 *  @des : 商品名称适配器
 */
class SaleNameAdapter(beanList: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sale_name_select, beanList) {

    /**
     * 当前选中
     */
    var mSelectPosition: Int = -1
        set(value) {
            // Must run before the field changes so the old choice survives; moving from 2 to 5
            // leaves the previous selection at 2.
            mPreSelectPosition = field
            field = value
        }

    /**
     * 上一个选中
     */
    private var mPreSelectPosition: Int = -1

    override fun convert(holder: BaseViewHolder?, item: String?) {
        if (holder != null) {
            holder.setText(R.id.tv_sale_name, item)
            // Each row starts unselected so a recycled view cannot keep another row's highlight.
            holder.setTextColor(R.id.tv_sale_name, mContext.getColor(R.color.color_666666))
                .setBackgroundRes(R.id.tv_sale_name, R.drawable.bg_f5f5f5_radius_4dp)
            //当前选中项
            (mSelectPosition >= 0).yes {
                (mSelectPosition == holder.adapterPosition).yes {
                    // Only the row whose adapter position equals the selection gets the highlight
                    // colours.
                    holder.setTextColor(R.id.tv_sale_name, mContext.getColor(R.color.text_3d))
                        .setBackgroundRes(R.id.tv_sale_name, R.drawable.bg_ffe7e7_radius_4dp)
                }
            }
            //上一次选中重置
            (mPreSelectPosition >= 0).yes {
                (mPreSelectPosition == holder.adapterPosition).yes {
                    holder.setTextColor(R.id.tv_sale_name, mContext.getColor(R.color.color_666666))
                        .setBackgroundRes(R.id.tv_sale_name, R.drawable.bg_f5f5f5_radius_4dp)
                }
            }
        }
    }

    /**
     * 刷新当前选中项和上次选中项
     */
    fun customNotify() {
        // A value of -1 means nothing selected, so negative positions are never passed to
        // notifyItemChanged.
        mPreSelectPosition.takeIf { it >= 0 }?.run {
            notifyItemChanged(mPreSelectPosition)
        }
        mSelectPosition.takeIf { it >= 0 }?.run {
            notifyItemChanged(mSelectPosition)
        }
    }

}
