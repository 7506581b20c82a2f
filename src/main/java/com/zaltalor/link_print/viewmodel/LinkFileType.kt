package com.zaltalor.link_print.viewmodel

/**
 *@Description:  url类型
 */
object LinkFileType {
    // 文件链接
    const val FILE_URL = 1
    // 网页链接
    const val WEBSITE_URL = 2
}
