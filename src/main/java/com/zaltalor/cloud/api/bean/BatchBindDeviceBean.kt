/*
 * Holds a list of ResultDTO entries as one immutable data value.
 */
package com.zaltalor.cloud.api.bean

data class BatchBindDeviceBean(
    val resultDTO: List<ResultDTO>
)
