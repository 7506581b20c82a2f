/*
 * Holds one entry: a numeric title plus four text fields that may be null.
 */
package com.zaltalor.cloud.api.bean

data class UserInfoCollectionBean(
    var title : Int = 0,
    val content: String?,
    val scene: String?,
    val objective: String?,
    val situation: String?,
)
