/*
 * Pairs a list of device sets with a list of names; the name list may be null.
 */
package com.zaltalor.cloud.api.bean

data class NikeNameSetBean(
    val deviceDTOSet: List<DeviceDTOSet>,
    val nikeNameSet: List<String>?
)
