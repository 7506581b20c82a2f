/*
 * Shows the static header layout exactly once: the adapter is seeded with the single dummy item 1,
 * and convert binds nothing.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R

class PersonInfoHeaderAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_person_info_collection_header, arrayListOf(1)) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        // 头部布局为静态内容，无需绑定数据
    }
}
