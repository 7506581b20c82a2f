/*
 * Binds one crop test result per row, showing its index, file path and timing text, and nests a
 * horizontal list of per-filter image results inside that row. Each bind feeds the item's
 * imageFilterResultMapList to an inner MultiCropTestImageFilterAdapter built with the shared test
 * config. Taps on inner tiles go to the supplied listener along with the outer row's position and
 * item.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder.ImageCropTestConfig
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity.CropTestEntity

class MultiCropTestAdapter(val testConfig: ImageCropTestConfig, val childRecyclerViewItemClickListener: ChildRecyclerViewItemClickListener) :
    BaseQuickAdapter<CropTestEntity, BaseViewHolder>(R.layout.item_multi_crop_test_result) {

    override fun convert(helper: BaseViewHolder, item: CropTestEntity) {

        helper.addOnClickListener(R.id.image_filter_recyclerView)
            .setText(R.id.index_textView, "${item.index}")
            .setText(R.id.file_path_textView, item.filePath)
            .setText(R.id.use_time_textView, item.toTimeString())

        // A new inner adapter is made on every bind, so the inner list and its click handler refer
        // to the item now bound, not to one left from a recycled row.
        val multiCropTestImageFilterAdapter = MultiCropTestImageFilterAdapter(testConfig)
        helper.getView<RecyclerView>(R.id.image_filter_recyclerView).also {
            it.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            it.adapter = multiCropTestImageFilterAdapter
        }.also { multiCropTestImageFilterAdapter.setNewData(item.imageFilterResultMapList) }

        // helper.adapterPosition is read when the tap happens, not at bind time, so it gives the
        // row's current position; it can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        multiCropTestImageFilterAdapter.setOnItemClickListener { adapter, view, position ->
            childRecyclerViewItemClickListener.onChildRecyclerViewItemClick(helper.adapterPosition, item, adapter, view, position)
        }
    }

    /**
     * Gets the outer row position and item plus the inner adapter, view and position, so the
     * receiver can tell which filter result of which test was tapped.
     */
    interface ChildRecyclerViewItemClickListener {
        fun onChildRecyclerViewItemClick(parentPosition: Int, parentItem: CropTestEntity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

}
