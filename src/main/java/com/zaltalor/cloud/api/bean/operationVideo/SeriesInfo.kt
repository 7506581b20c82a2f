/*
 * Child row (type 1) under a series group, holding its sale names, a selection flag and group and
 * item positions.
 */
package com.zaltalor.cloud.api.bean.operationVideo

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SeriesInfo(
    val saleNames: ArrayList<SaleName>,
    val seriesName: String,
    var isSelect: Boolean,
    var groupIndex: Int,
    var itemIndex: Int

) : MultiItemEntity {
    override fun getItemType(): Int {
        return 1
    }
}
