/*
 * Pairs the consumables records with the device they belong to; either may be null.
 */
package com.zaltalor.cloud.api.bean

data class MessageMaterialDetailRecordsData(
    val records: List<ConsumablesData>?,
    val device: MessageMaterialDetailRecordsDeviceData?
)
