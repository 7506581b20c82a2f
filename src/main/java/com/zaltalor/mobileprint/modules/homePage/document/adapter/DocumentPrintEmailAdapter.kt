/*
 * Shows link-print email app configs as rows with an icon loaded by Glide and a title. A null item
 * or field falls back to an empty string. The click handler is attached on every bind and forwards
 * the adapter, the row view and the position to `mOnItemClickListener` when one is set.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.mobileprint.R

class DocumentPrintEmailAdapter(linkPrintEmailAppConfigs: List<LinkPrintConfigDataBeanItem>) :
    BaseQuickAdapter<LinkPrintConfigDataBeanItem?, BaseViewHolder>(
        R.layout.item_invoice_upload_dialog,
        linkPrintEmailAppConfigs
    ) {

    var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(helper: BaseViewHolder?, item: LinkPrintConfigDataBeanItem?) {
        helper?.apply {
            val iconStr = getView<AppCompatImageView>(R.id.iv_invoice_upload_icon)
            val titleStr = getView<AppCompatTextView>(R.id.tv_invoice_upload_name)

            Glide.with(itemView.context).load(item?.icon ?: "").into(iconStr)
            titleStr.text = (item?.title ?: "")

            itemView.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects the row's
                // current slot rather than its slot at bind time.
                mOnItemClickListener?.let { it1 -> it1.onItemClick(this@DocumentPrintEmailAdapter, itemView, bindingAdapterPosition) }
            }
        }
    }
}
