/*
 * Immutable value for one product entry; equality, hashing and copy come from all eleven fields.
 */
package com.zaltalor.cloud.api.bean

data class ProductDTO(
    val bluetoothSup: Int,
    val funcSup: Int,
    val gif: String,
    val gifText: String,
    val imageUrl: String,
    val modelType: String,
    val pid: Int,
    val productName: String,
    val saleType: List<String>,
    val series: String,
    val sn: String
)
