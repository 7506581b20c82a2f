/*
 * Binds each DocumentWidgetInfo to the row's DocumentWidgetView by setting its label, secondary
 * label and background.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.DocumentWidgetInfo
import com.zaltalor.mobileprint.widget.DocumentWidgetView

class DocumentWidgetInfoAdapter(resLayoutId: Int, mList: MutableList<DocumentWidgetInfo>): BaseQuickAdapter<DocumentWidgetInfo, BaseViewHolder>(resLayoutId, mList) {
    override fun convert(helper: BaseViewHolder?, item: DocumentWidgetInfo?) {
        // A null item still reaches the view as null labels.
        helper?.getView<DocumentWidgetView>(R.id.item_document_widget_view)?.setLabel(item?.label)
        helper?.getView<DocumentWidgetView>(R.id.item_document_widget_view)?.setSecondaryLabel(item?.secondaryLabel)
        // The background is set only for a non-null item because backgroundRes is read from it.
        item?.let { helper?.getView<DocumentWidgetView>(R.id.item_document_widget_view)?.setBackgroundResource(it.backgroundRes) }
    }
}
