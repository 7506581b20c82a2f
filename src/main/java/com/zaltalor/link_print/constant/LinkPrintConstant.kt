package com.zaltalor.link_print.constant

/**
 * Link print constants.
 */
object LinkPrintConstant {
    /**
     * File types a file link may have to be printed, lower case: the types the document print
     * lists (word, excel, ppt, pdf, txt, jpg).
     */
    val LINK_FILE_TYPE_SUPPORT = arrayListOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "jpg", "jpeg")
}
