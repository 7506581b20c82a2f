/*
 * Pages through notes on taking photos, giving page 0 one layout and every later page another. The
 * labels list only sets the number of pages, and binding adds no data, so each page shows its
 * layout's static content.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.mobileprint.R

class AiCertificatePhotoTakePrimerAdapter(val labels: List<String>) :
    RecyclerView.Adapter<AiCertificatePhotoTakePrimerAdapter.CertificatePhotoTakePrimerViewHolder>() {

    /**
     * Using the position as the view type lets onCreateViewHolder choose the layout per page, and
     * it stops holders for different pages being recycled into each other.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CertificatePhotoTakePrimerViewHolder {
        // View type 0, meaning position 0, gets the "first" layout; all other positions share the
        // "second" layout.
        val itemView = if (viewType == 0) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_ai_certificate_photo_notes_on_taking_photos_first,
                parent,
                false
            )
        } else {
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_ai_certificate_photo_notes_on_taking_photos_second,
                parent,
                false
            )
        }
        return CertificatePhotoTakePrimerViewHolder(itemView)
    }

    /**
     * Intentionally empty: the layouts carry their own fixed content.
     */
    override fun onBindViewHolder(
        holder: CertificatePhotoTakePrimerViewHolder,
        position: Int,
    ) {
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    class CertificatePhotoTakePrimerViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
