/*
 * Binds PrintFunction entries to the fixed view_print_function layout, setting each cell's icon
 * and label from the item's resource fields.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.homePage.bean.PrintFunction

class HomePagePrintFunctionAdapter(
    printFunctions: MutableList<PrintFunction>
) : BaseQuickAdapter<PrintFunction, BaseViewHolder>(R.layout.view_print_function, printFunctions) {

    override fun convert(helper: BaseViewHolder, item: PrintFunction) {
        // No child view is registered for clicks here, unlike in the other home-page adapters.
        helper.setImageResource(R.id.aiv_pf_icon_view, item.iconRes)
        helper.setText(R.id.atv_pf_label_view, item.labelRes)
    }

}
