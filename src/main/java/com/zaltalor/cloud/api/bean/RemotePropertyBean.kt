/*
 * Wraps a single Int switch in an immutable data class compared by value.
 */
package com.zaltalor.cloud.api.bean

data class RemotePropertyBean(
    val omCloudPrintSwitch:Int,//	云打印权限开关
)
