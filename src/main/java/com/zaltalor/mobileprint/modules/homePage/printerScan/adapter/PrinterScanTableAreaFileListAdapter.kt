/*
 * List adapter that binds each scanned picture path to the item's image view, loading the file
 * through Glide scaled with fitCenter.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import java.io.File

class PrinterScanTableAreaFileListAdapter(val pictureList: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_printer_scan_table_area_file_list, pictureList) {

    override fun convert(viewHolder: BaseViewHolder?, picturePath: String) {
        // When the holder is null, nothing is bound for that item.
        viewHolder?.let {
            val scannedFileImageView: ImageView = it.getView(R.id.ivScannedFile)
            Glide.with(it.itemView.context)
                .load(File(picturePath))
                .apply(RequestOptions().fitCenter())
                .into(scannedFileImageView)
        }
    }
}
