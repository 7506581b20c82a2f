/*
 * Binds each printer pair into a list row, where the Boolean marks the selected printer. A
 * selected row gets the highlighted background, a red bold name and an enlarged card. Any other
 * row gets the plain background, a grey normal name and normal scale.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import bean.PrintBonjour

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseData

/**
 * 多打印机推荐列表适配器
 */
class SmartRecommendMultiPrinterAdapter(beanList: MutableList<Pair<PrintBonjour, Boolean>>) :
    BaseQuickAdapter<Pair<PrintBonjour, Boolean>, BaseViewHolder>(
        R.layout.item_multi_printer_smart_recommend_list, beanList
    ) {
    /**
     * 格式化数据
     */
    override fun convert(helper: BaseViewHolder, item: Pair<PrintBonjour, Boolean>) {
        val textView = helper.getView<TextView>(R.id.tv_printer_name)
        // Both branches set the background, the colour and the typeface, because a recycled row
        // still holds the style of the row it last showed.
        if (item.second) {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.bg_smart_recommend_multi_printer_select)
            textView.setTextColor(mContext.getColor(R.color.color_e34a3d))
            textView.setTypeface(null, Typeface.BOLD)
        } else {
            helper.setBackgroundRes(R.id.ll_content, R.drawable.bg_gradient_radius_8dp)
            textView.setTextColor(mContext.getColor(R.color.color_666666))
            textView.setTypeface(null, Typeface.NORMAL)
        }
        // The nickname wins when present, so a nickName of "" with printName "X" shows "X".
        helper.setText(
            R.id.tv_printer_name,
            if (item.first.nickName.isNullOrEmpty()) item.first.printName else item.first.nickName
        )
        // The icon always follows printName, even when the nickname is the text shown.
        helper.getView<ImageView>(R.id.iv_printer).setImageResource(BaseData.getModelIconByPrinterName(item.first.printName))

        // A selected card animates to about 1.17 times its size over 100 ms, and an unselected
        // card animates back to 1. Toggling selection therefore grows or shrinks the card instead
        // of jumping.
        helper.getView<LinearLayout>(R.id.ll_content).animate()
            .scaleX(if (item.second) 1.173F else 1F)
            .scaleY(if (item.second) 1.177F else 1F)
            .setDuration(100).start()
    }

}
