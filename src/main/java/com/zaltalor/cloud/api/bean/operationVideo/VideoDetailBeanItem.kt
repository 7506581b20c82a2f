/*
 * A collapsible group row holding ClientCode children for a multi-type list; it always reports
 * TYPE_HEAD at level 0.
 */
package com.zaltalor.cloud.api.bean.operationVideo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * clientCodes is not handed to the base class, so sub-items must be set separately through
 * setSubItems.
 */
class VideoDetailBeanItem(var clientCodes: List<ClientCode>, val sort: Int, val typeName: String) :
    AbstractExpandableItem<ClientCode>(), MultiItemEntity {
    override fun getItemType(): Int = TYPE_HEAD

    override fun getLevel(): Int = 0

    override fun setSubItems(list: MutableList<ClientCode>) {
        super.setSubItems(list)
    }
}
