/*
 * Binds each certificate widget entry to a list row by passing its icon and label resources to the
 * row's CertificateScanningWidgetView; the layout given to the constructor must contain a view
 * with that id.
 */
package com.zaltalor.mobileprint.modules.homePage.copyScanning.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateWidgetInfo
import com.zaltalor.mobileprint.widget.CertificateScanningWidgetView

/**
 *  @description :证件扫描
 */
class CertificateScanningWidgetAdapter(resLayoutId: Int, mList: MutableList<CertificateWidgetInfo>) :
    BaseQuickAdapter<CertificateWidgetInfo, BaseViewHolder>(resLayoutId, mList) {
    override fun convert(helper: BaseViewHolder?, item: CertificateWidgetInfo?) {
        // A null item leaves the row as it was bound before.
        item?.let { widget ->
            helper?.getView<CertificateScanningWidgetView>(R.id.item_certificate_scanning_widget_view)
                ?.setIcon(widget.iconRes)

            helper?.getView<CertificateScanningWidgetView>(R.id.item_certificate_scanning_widget_view)
                ?.setLabel(widget.labelRes)
        }
    }
}
