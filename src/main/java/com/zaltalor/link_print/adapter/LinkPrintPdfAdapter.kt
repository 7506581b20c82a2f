/*
 * Shows rendered PDF pages in a RecyclerView, inflating one item_link_print_pdf row per list entry
 * and loading that entry's path into the row's preview image. The list is typed ArrayList<*>, and
 * each element is cast to RenderPdfBean only at bind time.
 */
package com.zaltalor.link_print.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.link_print.R
import com.zaltalor.link_print.bean.RenderPdfBean
import viewPager.utils.ImageLoaderUtil

/**
 * Every element of pdfImages must be a RenderPdfBean, or binding that position throws
 * ClassCastException.
 */
class LinkPrintPdfAdapter(val mContext: Context, private val pdfImages: ArrayList<*>) : RecyclerView.Adapter<LinkPrintPdfAdapter.InnerHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHolder {
        return InnerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_link_print_pdf,parent,false))
    }

    override fun getItemCount(): Int {
        return pdfImages.size
    }

    override fun onBindViewHolder(holder: InnerHolder, position: Int) {
        holder.setData(pdfImages, position)
    }

    inner class InnerHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * The image view is looked up once per holder and reused on every rebind.
         */
        private val previewPdf: ImageView = view.findViewById(R.id.iv_link_print_preview_pdf)
        fun setData(arrayList: ArrayList<*>, position: Int) {
            ImageLoaderUtil.loadImgForLinkPrint(previewPdf,(arrayList[position] as RenderPdfBean).path)
        }
    }

}
