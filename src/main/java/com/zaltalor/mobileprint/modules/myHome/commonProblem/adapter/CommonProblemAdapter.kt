/*
 * Lists plain strings: each row is inflated from the caller's layout id, and its tv_name shows the
 * string, or empty text when the item is null.
 */
package com.zaltalor.mobileprint.modules.myHome.commonProblem.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R

class CommonProblemAdapter(beanList: List<String>, layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, beanList) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null) {
            helper.getView<TextView>(R.id.tv_name).text = item ?: ""
        }
    }

}
