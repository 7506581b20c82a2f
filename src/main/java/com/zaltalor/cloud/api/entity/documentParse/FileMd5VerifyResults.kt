package com.zaltalor.cloud.api.entity.documentParse

/**
 * The cloud's verdict on files it was asked to accept, by MD5.
 */
data class FileMd5VerifyResults(
    var itemList: List<Item>? = null
) {
    data class Item(
        var hash: String? = null,
        var isValid: Boolean = false,
        var errMsg: String? = null
    )
}
