/*
 * Deletes the ID card temporary image through IDCardUtils when invoked.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.mobileprint.utils.IDCardUtils

class DeleteIdTempImageTask {

    suspend operator fun invoke() {
        IDCardUtils.deleteIdTempImage()
    }
}
