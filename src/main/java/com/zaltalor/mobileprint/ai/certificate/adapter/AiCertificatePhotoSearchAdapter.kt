/*
 * Shows keyword strings as tappable text rows, with lists supplied through ListAdapter.submitList
 * and diffed by DIFF_CALLBACK. Each bind sets the text and installs a click listener on the text
 * view again. The listener reports the holder's current position to onItemClickListener.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R
import utils.OnItemClickListener

class AiCertificatePhotoSearchAdapter : ListAdapter<String, AiCertificatePhotoSearchAdapter.CertificatePhotoSearchViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                // Equal strings always share a hash code. Unequal strings with a colliding hash
                // are taken as one item, and areContentsTheSame then tells them apart, so the row
                // is rebound rather than moved.
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CertificatePhotoSearchViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ai_certificate_photo_search, parent, false)
        return CertificatePhotoSearchViewHolder(inflate)
    }

    override fun onBindViewHolder(
        holder: CertificatePhotoSearchViewHolder,
        position: Int
    ) {
        holder.atvItemCpsKeyWord.text = currentList[position]
        holder.setOnClickListener()
    }

    inner class CertificatePhotoSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val atvItemCpsKeyWord: AppCompatTextView =
            itemView.findViewById(R.id.atv_item_cps_key_word)

        fun setOnClickListener() {
            atvItemCpsKeyWord.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it follows moves made since the
                // last bind. It is RecyclerView.NO_POSITION (-1) while the holder is removed or
                // its position waits on a pending update.
                this@AiCertificatePhotoSearchAdapter.onItemClickListener?.onItemClick(bindingAdapterPosition)
            }
        }
    }
}
