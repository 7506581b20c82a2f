/*
 * Renders paint color choices as styled ColorCheckedView swatches and reports taps as row
 * positions to onItemClickListener. Each model supplies a color resource and a style.
 * onBindViewHolder resolves the color and picks border and foreground colors by whether
 * ResourceCompatUtils reports the color as white. It then forces the swatch to a dp_32 square and
 * installs the click handler again. The adapter never changes the models, so how a selected swatch
 * looks comes only from each model's style.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.baselib.utils.ResourceCompatUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPaintColorModel
import com.zaltalor.mobileprint.widget.ColorCheckedView
import utils.OnItemClickListener

class AiCertificatePhotoPaintColorAdapter(private val paintColorList: MutableList<AiCertificatePhotoPaintColorModel>) :
    RecyclerView.Adapter<AiCertificatePhotoPaintColorAdapter.CertificatePhotoPaintColorViewHolder>() {

    /**
     * Optional; taps are dropped while it is null.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CertificatePhotoPaintColorViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_certificate_photo_color, parent, false)
        return CertificatePhotoPaintColorViewHolder(inflate)

    }

    override fun getItemCount(): Int = paintColorList.size

    override fun onBindViewHolder(
        holder: CertificatePhotoPaintColorViewHolder,
        position: Int
    ) {
        val paintColorBean = paintColorList[position]
        val cvItemCpColor = holder.itemView.findViewById<ColorCheckedView>(R.id.cv_item_cp_color)
        // A white swatch gets color_E8ECF2 for its outer ring and inner border instead of its own
        // color, and later a color_99A1AB foreground instead of color_FFFFFF. Both checks ask
        // about the same resource, so they always agree.
        if (ResourceCompatUtils.isColorResWhite(cvItemCpColor.context, paintColorBean.color)) {
            cvItemCpColor.setOuterColor(ContextCompat.getColor(cvItemCpColor.context, R.color.color_E8ECF2))
            cvItemCpColor.setInnerBorderColor(
                ContextCompat.getColor(
                    cvItemCpColor.context,
                    R.color.color_E8ECF2
                )
            )
        } else {
            cvItemCpColor.setOuterColor(ContextCompat.getColor(holder.itemView.context, paintColorBean.color))
            cvItemCpColor.setInnerBorderColor(ContextCompat.getColor(cvItemCpColor.context, paintColorBean.color))
        }

        cvItemCpColor.setColor(ContextCompat.getColor(holder.itemView.context, paintColorBean.color))
        cvItemCpColor.setStyle(paintColorBean.style)
        if (ResourceCompatUtils.isColorResWhite(holder.itemView.context, paintColorBean.color)) {
            cvItemCpColor.setForegroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_99A1AB))
        } else {
            cvItemCpColor.setForegroundColor(ContextCompat.getColor(holder.itemView.context, R.color.color_FFFFFF))
        }
        cvItemCpColor.setBorderWidth(R.dimen.dp_1)
        // Throws if the parent has not yet given the swatch layout params. The same params object
        // is edited and assigned back so that the 32dp size takes effect.
        val lp = cvItemCpColor.layoutParams as? ViewGroup.LayoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        lp.width = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_32)
        lp.height = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_32)
        cvItemCpColor.layoutParams = lp
        // The lambda keeps the position from this bind. When the holder is reused, the next bind
        // replaces this listener with a new one.
        cvItemCpColor.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    inner class CertificatePhotoPaintColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
