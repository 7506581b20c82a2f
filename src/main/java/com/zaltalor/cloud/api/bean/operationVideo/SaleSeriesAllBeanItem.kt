/*
 * Top-level expandable group (level 0, item type 0) of series, keyed by a prefix.
 */
package com.zaltalor.cloud.api.bean.operationVideo

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SaleSeriesAllBeanItem(
    val prefix: String,
    val seriesInfo: List<SeriesInfo>
) : AbstractExpandableItem<SeriesInfo>(), MultiItemEntity {
    /**
     * This only delegates. The base class expands the list passed here, not the seriesInfo
     * property, so children show only after this is called.
     */
    override fun setSubItems(list: List<SeriesInfo>) {
        super.setSubItems(list)
    }
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }
}
