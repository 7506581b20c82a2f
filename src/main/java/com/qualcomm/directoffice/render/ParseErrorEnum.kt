/*
 * Failure categories reported to the render delegate through renderError.
 */
package com.qualcomm.directoffice.render

enum class ParseErrorEnum {
    PDF_FILE_NOT_EXIST,
    HTTP_NETWORK_ERROR,
    HTTP_NOT_LINK_NETWORK_ERROR,
    OFFICE_UN_SUPPORTED,
    PDF_SECURITY,
    PDF_PWD_ERROR,
    OTHER
}
