/*
 * Keys passed as RecyclerView change payloads for partial item refreshes in the print preview
 * list, plus item padding converted to pixels.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import com.blankj.utilcode.util.ConvertUtils

object PrintPreviewConstant {
    const val PAYLOAD_REFRESH_IMAGE = "payload_refresh_image"

    const val PAYLOAD_SELECTED_ICON = "payload_selected_icon"

    const val PAYLOAD_PREVIEW_LAYOUT_SIZE = "payload_preview_layout_size"

    /**
     * PrintPreviewDiffCallback returns this key for every changed pair when it is built with
     * updateIndex set.
     */
    const val PAYLOAD_PREVIEW_STATUS = "payload_preview_status"

    /**
     * item_padding :16dp
     */
    val ITEM_PADDING = ConvertUtils.dp2px(16f)
}
