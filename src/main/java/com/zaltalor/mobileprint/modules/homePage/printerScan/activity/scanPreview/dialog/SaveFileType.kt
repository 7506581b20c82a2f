/*
 * Lists the two formats the save dialog can produce.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.dialog

/**
 * @description:  保存的文件类型
 */
enum class SaveFileType {
    FILE_TYPE_PDF,
    FILE_TYPE_JPG,
}
