/*
 * Shows search results as a list of String entries that act as series headers, mixed with SaleName
 * entries that act as device rows. In each device name, every match of the search text is coloured
 * red. Tapping a row opens OperationVideoDetailActivity with the row's image, name and series in a
 * Bundle. setHighlightText has to run before rows are bound or refreshed, because binding reads
 * mHighlightText. mDataList is kept in step with the base adapter's data so that item types and
 * counts come from the same list.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.adapter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltalor.cloud.api.bean.operationVideo.SaleName
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.myHome.customerService.OperationVideoDetailActivity
import ixteMex.utils.Util
import utils.GlideUtils
import utils.IntentUtils
import utils.ResString
import utils.UiUtils

class OperationVideoSearchAdapter(
    private val context: Context,
    private var mDataList: List<Any>
) :
    BaseQuickAdapter<Any, BaseViewHolder>(mDataList) {
    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_ITEM = 1
    }

    /**
     * An empty string turns highlighting off, so names are shown unchanged.
     */
    private var mHighlightText = ""
    fun setHighlightText(highlightText: String) {
        mHighlightText = highlightText
    }

    /**
     * mDataList is set first so that getItemViewType and getItemCount already index the new list
     * when setNewData triggers a redraw.
     */
    fun setData(seriesInfoList: MutableList<Any>) {
        mDataList = seriesInfoList
        setNewData(seriesInfoList)
    }

    /**
     * The holder class, chosen in onCreateViewHolder from the view type, decides how the item is
     * bound; an item of the wrong type is shown as blank rather than causing a crash.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        if (helper is HeaderViewHolder) {
            helper.setTitle(item as? String ?: "")
            helper.setMargin()
        } else if (helper is ItemViewHolder) {
            (item as? SaleName)?.let {
                helper.run {
                    setIcon(it)
                    setSaleName(it)
                    addOnClickEvent(it)
                }
            }
        }
    }


    /**
     * Anything that is not a String is treated as a row. convert then binds nothing for entries
     * that are not SaleName.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mDataList[position]) {
            is String -> TYPE_HEAD
            is SaleName -> TYPE_ITEM
            else -> TYPE_ITEM
        }
    }

    /**
     * The count is the size of mDataList alone.
     */
    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == TYPE_HEAD) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_operation_video_search, parent, false)
            return HeaderViewHolder(view)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_operation_video_search_item, parent, false)
        return ItemViewHolder(view)
    }

    inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private var tvSeriesName: TextView = getView(R.id.tv_series_name)

        fun setTitle(headerTitle: String) {
            setText(R.id.tv_series_name, headerTitle + ResString.getString(R.string.series))
        }

        fun setMargin() {
            // Only the header at the top of the list has no top margin; every later header gets
            // 24dp to separate it from the rows above.
            if (adapterPosition == 0) {
                UiUtils.setViewMarginTop(tvSeriesName, 0)
            } else {
                UiUtils.setViewMarginTop(tvSeriesName, Util.dip2px(context, 24f))
            }
        }
    }

    inner class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private var ivDeviceIcon: ImageView = getView(R.id.iv_device_icon)

        fun setIcon(item: SaleName) {
            GlideUtils.loadImageView(context, item.imageUrl, ivDeviceIcon)
        }

        fun setSaleName(item: SaleName) {
            // With a null name the method returns early, and the text view keeps whatever it
            // showed before.
            val saleName = item.saleName ?: return
            //高亮代码，默认红色
            val spannableString = SpannableString(saleName)
            if (mHighlightText.isNotEmpty()) {
                var startIndex = 0
                // The search is case-sensitive. For example, for "ABAB" with "AB", red spans cover
                // 0–2 and 2–4.
                var index = saleName.indexOf(mHighlightText, startIndex, false)
                while (index != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.RED),
                        index,
                        index + mHighlightText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The search restarts after the end of each match, so overlapping matches are
                    // skipped: "AAA" with "AA" marks only 0–2.
                    startIndex = index + mHighlightText.length
                    index = saleName.indexOf(mHighlightText, startIndex, false)
                }
            }
            setText(R.id.tv_device_name, spannableString)
        }

        fun addOnClickEvent(item: SaleName) {
            // Each bind replaces the listener, so a tap always opens the item most recently bound
            // to this view.
            itemView.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("operationVideoDetailIcon", item.imageUrl)
                bundle.putString("operationVideoDetailName", item.saleName)
                bundle.putString("operationVideoDetailSeries", item.saleSeries)
                IntentUtils.launchTargetActivityWithBundle(
                    context,
                    OperationVideoDetailActivity::class.java,
                    bundle
                )
            }
        }
    }

}
