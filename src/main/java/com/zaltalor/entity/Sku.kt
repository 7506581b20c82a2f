package com.zaltalor.entity

/**
 * A membership package on sale; select marks the one the user picked.
 */
data class Sku(
    var id: String? = null,
    var name: String? = null,
    var tag: String? = null,
    var skuInfo: String? = null,
    var priceY: String? = null,
    var salePriceY: String? = null,
    var userDisplay: String? = null,
    var select: Boolean = false
)
