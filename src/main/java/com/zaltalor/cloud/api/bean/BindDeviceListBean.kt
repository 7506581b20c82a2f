/*
 * Wraps a list of RemoteDevice values in one immutable data holder.
 */
package com.zaltalor.cloud.api.bean

data class BindDeviceListBean(
    val bindDeviceList: List<RemoteDevice>
)
