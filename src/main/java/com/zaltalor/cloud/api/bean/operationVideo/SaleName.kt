/*
 * Plain holder for one sale name, its image, and its group and item positions.
 */
package com.zaltalor.cloud.api.bean.operationVideo

data class SaleName(
    val imageUrl: String,
    val saleName: String,
    val saleSeries: String,
    var seriesName: String,
    var groupIndex: Int,
    var itemIndex: Int

)
