/*
 * Integer codes for cloud document dialog states, numbered 1 through 8 from busy to requesting.
 */
package com.zaltalor.entity

object CloudDocumentDialogType {
    //繁忙
    const val BUSY = 1
    //出现错误
    const val ERROR = 2
    //正在解析
    const val PARSING = 3
    const val UPLOADING = 4
    const val NEED_PASSWORD = 5
    const val INVALID_PASSWORD = 6
    const val NET_ERROR = 7
    const val REQUESTING = 8

}
