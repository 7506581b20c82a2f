/*
 * Keeps shared string keys, Android package names, mode strings and Int type codes in a companion
 * object, so callers read them through the class name without making an instance.
 */
package com.zaltalor.mobileprint.modules.homePage.document.constant

class DocumentPrintConstant {

    companion object {
        /**
         * Each key string has a different value, so entries stored under these keys do not
         * overwrite one another.
         */
        const val SELECT_DATA = "select_data"
        const val ACTION_SELECT = "action_select"
        /**
         * Android package names of other apps, held as plain strings.
         */
        const val WPS_PACKAGE = "cn.norvavio.moffice_eng"
        const val QQ_PACKAGE = "com.tencent.mobileqq"
        const val DING_TALK_PACKAGE = "com.alibaba.android.rimet"
        const val QQ_MAIL_PACKAGE = "com.tencent.androidqqmail"
        const val KEY_DP_INTENT_TO_CONTENT_BEAN = "key_dp_intent_to_content_bean"
        const val KEY_DOCUMENT_TYPE = "key_document_type"
        const val KEY_DP_INTENT_TO_ANDROID_SKIP = "key_dp_intent_to_android_skip"
        const val DOCUMENT_PRINT_FROM_MINI_BT = "documentPrintFormMiniBt"
        const val GO_TO_PT_MINI_PROGRAM_CHAT_LOG = "chatLog"
        const val GO_TO_PT_MINI_PROGRAM_CHAT_LOG_ONLY_PDF = "chatLogOnlyPdf"
        const val GO_TO_PT_MINI_PROGRAM_CHAT_LOG_ONLY_PDF_AND_WORD = "chatLogPdfAndWord"
        const val GO_TO_PT_MINI_PROGRAM_CHAT_PICTURE = "chatPicture"
        const val GO_TO_PT_MINI_PROGRAM_INVOICE_KABAW = "invoiceKabaw"

        const val FILE_ABSENT_ERROR = "file_absent_error"

        /**
         * The codes 0 to 3 are distinct, so one Int is enough to tell these four cases apart.
         */
        const val TYPE_FROM_SHARE = 0
        const val TYPE_FROM_IMPORT_DOCUMENT = 1
        const val TYPE_LOCAL_DOCUMENT = 2
        const val TYPE_FROM_SCAN_DOCUMENT = 3

        const val KEY_LINK_PRINT_CONFIG_DATA = "key_link_print_config_data"
    }
}
