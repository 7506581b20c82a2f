/*
 * Lists the sources a document can come from, pairing each integer type code with a string
 * resource id for its label.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.constant

import com.zaltalor.mobileprint.R

enum class A3SourceTypeEnum (val type : Int, val description : Int) {
    SOURCE_TYPE_NONE(0, R.string.PT_PrinterOption_Scope_None),

    WEIXIN_DOCUMENT(1, R.string.document_print_wechat_document),

    LOCAL_DOCUMENT(2, R.string.PT_LocalDocument_Title),

    THIRD_IMPORT_DOCUMENT(3, R.string.PT_Print_OtherAppImport_Title),

    TAKE_CAMERA(4, R.string.take_photo)

    ;
}
