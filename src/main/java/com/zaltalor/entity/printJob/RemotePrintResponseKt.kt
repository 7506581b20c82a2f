/*
 * Groups RemotePrintResponse status codes and maps them to display codes 0 to 3.
 */
@file:JvmName("RemotePrintResponseKt")

package com.zaltalor.entity.printJob

/**
 * 本地打印状态对应显示错误。
 */
fun RemotePrintResponse.convertShowPrintResult(): Int {
    return when (status) {
        // 打印取消
        in arrayOf(11, 12) -> {
            0
        }
        // 打印中
        in arrayOf(1, 2, 3, 4, 5, 6, 7) -> {
            2
        }
        // 失败
        in arrayOf(21, 22, 23) -> {
            3
        }
        in arrayOf(0) -> {
            1
        }
        else -> {
            1
        }
    }
}
// 是否要取消打印任务。
fun RemotePrintResponse.isPrintCancel(): Boolean {
    return status in arrayOf(11, 12)
}
/**
 * Only status 0 is finished, and an unlisted code such as 9 makes all four predicates false.
 */
fun RemotePrintResponse.isPrintFinish(): Boolean {
    return status in arrayOf(0)
}
fun RemotePrintResponse.isPrinting(): Boolean {
    return status in arrayOf(1, 2, 3, 4, 5, 6, 7)
}
fun RemotePrintResponse.isPrintFail(): Boolean {
    return status in arrayOf(21, 22, 23)
}
