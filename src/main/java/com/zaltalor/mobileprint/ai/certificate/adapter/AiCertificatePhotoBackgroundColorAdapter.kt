/*
 * Shows a fixed list of color resource IDs as swatches, one ColorCheckedView per row inflated from
 * item_certificate_photo_color. Each ID is turned into a color value with the row's context when
 * the row binds, and rows have no click handling.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.widget.ColorCheckedView

/**
 * backgroundColors holds color resource IDs, not color values; an ID with no color resource behind
 * it makes ContextCompat.getColor throw when that row binds.
 */
class AiCertificatePhotoBackgroundColorAdapter(private val backgroundColors: List<Int>) :
    RecyclerView.Adapter<AiCertificatePhotoBackgroundColorAdapter.CertificatePhotoBackgroundColorViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CertificatePhotoBackgroundColorViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_certificate_photo_color, parent, false)
        return CertificatePhotoBackgroundColorViewHolder(inflate)
    }

    override fun getItemCount(): Int = backgroundColors.size

    override fun onBindViewHolder(
        holder: CertificatePhotoBackgroundColorViewHolder,
        position: Int
    ) {
        holder.cvItemCpColor.setColor(ContextCompat.getColor(holder.itemView.context, backgroundColors[position]))
    }

    inner class CertificatePhotoBackgroundColorViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val cvItemCpColor: ColorCheckedView = itemView.findViewById(R.id.cv_item_cp_color)
    }
}
