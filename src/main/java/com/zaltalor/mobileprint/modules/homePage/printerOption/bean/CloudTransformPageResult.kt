package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

/**
 * cloud transform page result
 *
 * @property pageIndex page index
 * @property url cloud transform result page url
 * @property filePath local download file path
 * @property fileName local download file name
 * @property fileType target converted file extension
 */
data class CloudTransformPageResult(
    var pageIndex: Int,
    var url: String,
    var filePath: String,
    var fileName: String,
    private var fileType: String,
    var transLibName: String? = null,
    var isDownloadSuccess: Boolean = false,
    var downloadFailureReason: String? = null,
)
