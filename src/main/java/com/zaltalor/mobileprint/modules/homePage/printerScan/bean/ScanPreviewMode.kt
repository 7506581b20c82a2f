/*
 * Two preview layouts: one large picture, or tiled pictures.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.bean

enum class ScanPreviewMode {
    PREVIEW_MODE_BIG_PICTURE,   //大图预览
    PREVIEW_MODE_TILED          //平铺预览
}
