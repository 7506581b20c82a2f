/*
 * Binds each CertificateInfo into an item_certificate_type row of a BaseQuickAdapter list, setting
 * the thumbnail, the row's horizontal padding, the selected styling and the label text. convert
 * runs for every bound row. It compares the row's position with the adapter's own data list, so
 * the first and last rows get wider outer padding than the rows between them. Selection styling is
 * written in both branches because rows are recycled. The label is rewritten by three rules:
 * labels that hold the plus string become a two-line group, the business licence label gets an
 * orientation line, and all others show as given.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.adapter

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateInfo

class CertificateInfoAdapter constructor(
    certificateInfoList: MutableList<CertificateInfo>
) : BaseQuickAdapter<CertificateInfo, BaseViewHolder>(R.layout.item_certificate_type, certificateInfoList) {

    /**
     * A null item or holder leaves the row untouched, and a null item context stops binding after
     * the thumbnail.
     */
    override fun convert(helper: BaseViewHolder?, item: CertificateInfo?) {
        item?.let { certificateInfo ->
            val thumb = helper?.getView<AppCompatImageView>(R.id.aiv_item_ct_thumb)
            thumb?.setImageResource(certificateInfo.thumbResId)
            helper?.itemView?.context?.let { itemContext ->
                val rootLayout = helper.getView<LinearLayout>(R.id.ll_item_ct_root)
                // RecyclerView's NO_POSITION value (-1) matches neither 0 nor lastIndex, so it
                // takes the else padding.
                val index = helper.adapterPosition
                // The first matching branch wins. With a single item, position 0 takes the start
                // branch and its end padding is 8dp.
                when (index) {
                    // The first row gets 16dp at the start and 8dp at the end.
                    0 -> {
                        rootLayout.setPaddingRelative(
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_16),
                            rootLayout.paddingTop,
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_8),
                            rootLayout.paddingBottom
                        )
                    }

                    // The last row gets 16dp at the end and 8dp at the start.
                    data.lastIndex -> {
                        rootLayout.setPaddingRelative(
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_8),
                            rootLayout.paddingTop,
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_16),
                            rootLayout.paddingBottom
                        )
                    }

                    else -> {
                        rootLayout.setPaddingRelative(
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_8),
                            rootLayout.paddingTop,
                            itemContext.resources.getDimensionPixelSize(R.dimen.dp_8),
                            rootLayout.paddingBottom
                        )
                    }
                }
                // Both branches set the foreground, the text color and the typeface. This way a
                // recycled row that last showed a selected item is fully reset when it is bound to
                // an unselected one.
                if (certificateInfo.selected) {
                    thumb?.foreground = AppCompatResources.getDrawable(
                        itemContext, R.drawable.border_fc6551_radius_4
                    )
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)
                        .setTextColor(ContextCompat.getColor(itemContext, R.color.color_FC6551))
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label).typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    thumb?.foreground = ColorDrawable(ContextCompat.getColor(itemContext, R.color.transparent))
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)
                        .setTextColor(ContextCompat.getColor(itemContext, R.color.white))
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label).typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                val label = certificateInfo.label
                // The null check comes first because contains and split need a non-null label.
                if (label != null && label.contains(itemContext.getString(R.string.plus))) {
                    val labelParts = label.split(itemContext.getString(R.string.plus))
                    // One occurrence of the plus string gives two parts, shown through the
                    // line-break group formatter. Two or more occurrences give three or more
                    // parts, and only the text before the first one is shown.
                    if (labelParts.size == 2) {
                        helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)?.text =
                            itemContext.getString(
                                R.string.certificate_scanning_group_with_change_line_formatter,
                                labelParts[0],
                                labelParts[1]
                            )
                    } else {
                        helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)?.text = labelParts[0]
                    }
                } else if (certificateInfo.label == itemContext.getString(
                        R.string.certificate_scanning_business_license
                    )
                ) {
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)?.text =
                        if (certificateInfo.orientation == 0) {
                            certificateInfo.label +
                                itemContext.getString(R.string.change_line) +
                                itemContext.getString(R.string.certificate_scanning_horizontal)
                        } else {
                            certificateInfo.label +
                                itemContext.getString(R.string.change_line) +
                                itemContext.getString(R.string.certificate_scanning_vertical)
                        }
                } else {
                    // Every other label, null included, is shown unchanged.
                    helper.getView<AppCompatTextView>(R.id.atv_item_ct_label)?.text = certificateInfo.label
                }
            }
        }
    }
}
