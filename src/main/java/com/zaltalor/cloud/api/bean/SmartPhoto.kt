/*
 * Holds one photo record as a data class, compared by all twelve properties.
 */
package com.zaltalor.cloud.api.bean

/**
 * Only createby and updateby may be null; pixel and size are lists of any length.
 */
data class SmartPhoto(
    val background: List<String>,
    val createTime: String,
    val createby: String?,
    val deleted: Int,
    val id: String,
    val name: String,
    val pixel: List<Long>,
    val size: List<Long>,
    val sort: Long,
    val type: Int,
    val updateTime: String,
    val updateby: String?
)
