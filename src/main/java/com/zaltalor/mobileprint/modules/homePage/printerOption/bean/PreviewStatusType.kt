/*
 * Tells whether no preview, a file preview or a print preview applies.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

enum class PreviewStatusType {
    NONE_PREVIEW,
    FILE_PREVIEW,
    PRINT_PREVIEW,
}
