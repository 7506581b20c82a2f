/*
 * Shows a list of SaleName models, each with an icon and a name, and passes row taps to the nested
 * OnChildClickListener. setData swaps the whole list and redraws every row. getScrollPosition
 * searches the same list by seriesName, so that a caller can scroll to a series.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.cloud.api.bean.operationVideo.SaleName
import com.zaltalor.mobileprint.R
import utils.GlideUtils

/**
 * 操作视频机型Adapter
 * @param mContext 上下文
 * @param mSeriesInfoList 机型列表
 */
public class OperationVideoModelAdapter(
    private val mContext: Context,
    private var mSeriesInfoList: List<SaleName>
) :
    RecyclerView.Adapter<OperationVideoModelAdapter.ItemViewHolder>() {

    /**
     * While this is null, taps on a row are ignored.
     */
    private var mOnChildClickListener: OnChildClickListener? = null

    public fun setOnChildClickListener(listener: OnChildClickListener) {
        mOnChildClickListener = listener
    }

    public fun setData(seriesInfoList: List<SaleName>) {
        mSeriesInfoList = seriesInfoList
        // Rebinds every row, because the list is replaced rather than updated item by item.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_model, parent, false)
        return ItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val saleName = mSeriesInfoList[position]
        holder.setIcon(saleName)
        holder.setName(saleName)
        holder.addClickEvent(saleName)
    }

    override fun getItemCount(): Int = mSeriesInfoList.size

    public inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivModelIcon: ImageView = itemView.findViewById(R.id.iv_model_icon)
        private val tvModelName: TextView = itemView.findViewById(R.id.tv_model_name)

        public fun setIcon(saleName: SaleName?) {
            // The image is loaded only when imageUrl is not null; otherwise a recycled row keeps
            // its old icon.
            saleName?.imageUrl?.let { GlideUtils.loadImageView(mContext, it, ivModelIcon) }
        }

        public fun setName(saleName: SaleName?) {
            tvModelName.text = saleName?.saleName
        }

        public fun addClickEvent(saleName: SaleName?) {
            // The listener is read at tap time, so one set after binding still receives the taps.
            itemView.setOnClickListener {
                mOnChildClickListener?.onItemClick(saleName)
            }
        }
    }

    interface OnChildClickListener {
        fun onItemClick(saleName: SaleName?)
    }

    /**
     * 根据标题获取对应的位置
     * @param title 标题
     * @return 位置,如果没有找到返回-1,外面需要判断-1，break操作
     */
    public fun getScrollPosition(title: String): Int {
        // Linear scan that returns the first match; for seriesName values A, B, A, searching "A"
        // gives 0. An empty list gives an empty range, so -1 is returned.
        for (i in 0..itemCount - 1) {
            if (mSeriesInfoList[i].seriesName == title) {
                return i
            }
        }
        return -1
    }
}
