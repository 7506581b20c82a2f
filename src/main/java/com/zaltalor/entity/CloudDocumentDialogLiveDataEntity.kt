/*
 * Mutable dialog state: visibility, type code and an optional button listener.
 */
package com.zaltalor.entity

class CloudDocumentDialogLiveDataEntity {
    var isShow: Boolean = false
    /**
     * The default 0 matches no CloudDocumentDialogType constant.
     */
    var dialogType: Int = 0
    var listener: DialogButtonClickListener? = null
}
