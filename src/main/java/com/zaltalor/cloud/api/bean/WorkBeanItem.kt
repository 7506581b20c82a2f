/*
 * Describes one stored file and its category; only isCheck is mutable, and it starts unchecked.
 */
package com.zaltalor.cloud.api.bean

data class WorkBeanItem(
    val categoryCode: String,
    val categoryName: String,
    val createTime: String,
    val fileName: String,
    val fileSize: String,
    val fileType: String,
    val fileUrl: String,
    val id: String,
    val userId: String,
    var isCheck: Boolean = false
)
