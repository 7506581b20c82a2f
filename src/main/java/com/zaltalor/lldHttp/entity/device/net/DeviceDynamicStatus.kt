package com.zaltalor.lldHttp.entity.device.net

/**
 * 实时打印机状态信息
 * 具体定义某些状态描述
 * @property code 打印机状态码
 * @property statusName 状态名称
 * @property status 状态描述
 * @property resume 状态解决方法
 * @property errorType 故障类型
 * @property subErrorType 故障子类型
 */
data class DeviceDynamicStatus(
    val code: Int,
    val statusName: String,
    val status: String,
    val resume: String,
    val errorType: ErrorType,
    val subErrorType: SubErrorType
)
