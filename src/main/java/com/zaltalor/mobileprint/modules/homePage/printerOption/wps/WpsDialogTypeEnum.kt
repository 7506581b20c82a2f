/*
 * Lists the dialog kinds for the WPS parse flow; WpsParseWaitSubscriber posts the ordinal, so
 * reordering constants changes the values it posts.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

enum class WpsDialogTypeEnum {
    REQUESTING, PERMISSION_REQUEST,
    NET_ERROR_NOT_LINK, NET_ERROR_LINK_PRINT, NET_ERROR_LINK_ERROR,
    BUSY, BUSY_OVER_LIMIT, BUSY_RETRY, WAITING_PARSING, PARSING, UPLOADING, UPLOADING_TIMEOUT,
    NEED_PASSWORD, INVALID_PASSWORD, MODIFY_PASSWORD,
    OFFICE_TO_PDF_FAILED
}
