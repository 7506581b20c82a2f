/*
 * List row for a client code with optional video details; getItemType returns 1 so a multi-type
 * adapter can pick its layout.
 */
package com.zaltalor.cloud.api.bean.operationVideo

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ClientCode(
    val clientCode: String,
    val clientCodeDesc: String?,
    val id: Int,
    val sort: Int,
    val videoAccountId: String?,
    val videoId: String?,
    val videoPath: String?,
    val videoSource: Int
)  : MultiItemEntity{
    override fun getItemType(): Int {
        return 1
    }
}
