/*
 * Holds two string keys naming the copy scanning and file photo scanning modes.
 */
package com.zaltalor.mobileprint.modules.homePage.copyScanning.constant

class CopyScanningConstant {
    companion object {
        const val COPY_SCANNING = "copy_scanning"
        const val FILE_PHOTO_SCANNING = "file_photo_scanning"
    }
}
