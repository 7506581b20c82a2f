/*
 * Lists print paper sizes as rows with a label, a check icon and a divider. Lists arrive through
 * ListAdapter.submitList, which diffs them off the main thread with DIFF_CALLBACK. Rows count as
 * the same item when their size strings match, and they are redrawn when the models differ by
 * equals. A change to checked therefore shows only when it arrives as an unequal model in a new
 * list instance. Taps report the bound position to onItemClickListener, and the adapter itself
 * never changes checked.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPrintPaperSizeModel
import utils.OnItemClickListener

/**
 * <p> ai证件照 打印纸张尺寸选择适配器
 */
class AiCertificatePhotoPrintPaperSizeAdapter :
    ListAdapter<AiCertificatePhotoPrintPaperSizeModel, AiCertificatePhotoPrintPaperSizeAdapter.PhotoPrintPaperSizeViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AiCertificatePhotoPrintPaperSizeModel>() {
            override fun areItemsTheSame(
                oldItem: AiCertificatePhotoPrintPaperSizeModel,
                newItem: AiCertificatePhotoPrintPaperSizeModel
            ): Boolean {
                // Size is the identity key. For example, an entry whose checked flag flips keeps
                // its identity and is rebound in place rather than removed and inserted.
                return oldItem.size == newItem.size
            }

            override fun areContentsTheSame(
                oldItem: AiCertificatePhotoPrintPaperSizeModel,
                newItem: AiCertificatePhotoPrintPaperSizeModel
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoPrintPaperSizeViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_certificate_photo_print_paper_size, parent, false)
        return PhotoPrintPaperSizeViewHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: PhotoPrintPaperSizeViewHolder,
        position: Int
    ) {
        // currentList is the list ListAdapter last committed, and position indexes into it.
        val bean = currentList[position]
        holder.itemView.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
        val atvCpPpsSizeLabel =
            holder.itemView.findViewById<AppCompatTextView>(R.id.atv_cp_pps_size_label)
        val aivCpPpsSizeIcon =
            holder.itemView.findViewById<AppCompatImageView>(R.id.aiv_cp_pps_size_icon)
        val vCpPpsDivider =
            holder.itemView.findViewById<View>(R.id.v_cp_pps_divider)
        // Only the last row hides its divider. INVISIBLE keeps the divider's space, so the last
        // row's height matches the others.
        if (position == currentList.lastIndex) {
            vCpPpsDivider.visibility = View.INVISIBLE
        } else {
            vCpPpsDivider.visibility = View.VISIBLE
        }

        atvCpPpsSizeLabel.text = bean.size
        // Checked rows show the label in color_e34a3d with the icon visible. Unchecked rows use
        // color_272727 and hide the icon with INVISIBLE, which keeps its space.
        if (bean.checked) {
            atvCpPpsSizeLabel.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_e34a3d))
            aivCpPpsSizeIcon.visibility = View.VISIBLE
        } else {
            atvCpPpsSizeLabel.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.color_272727))
            aivCpPpsSizeIcon.visibility = View.INVISIBLE
        }

    }

    inner class PhotoPrintPaperSizeViewHolder(itemVIew: View) : RecyclerView.ViewHolder(itemVIew)
}
