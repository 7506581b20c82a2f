/*
 * Bundles a version, product entries and thresholds; the last three fields are nullable, so
 * readers must handle null.
 */
package com.zaltalor.cloud.api.bean

data class ProductDTOList(
    val version: String,
    val productDTOList: List<ProductDTO>,
    val thresholds: List<ThresholdData>,
    val mergePageMax: Int?,
    val enableJDMiniProgram: Boolean?,
    val convertFileSize: Int?
)
