/*
 * RecyclerView adapter that lists supported print apps from a LinkPrintConfigDataBean, which is
 * indexed by position and has a size. A null bean yields zero rows, and `refreshData` replaces the
 * whole bean and redraws. Each row shows a local icon resource when the item's icon string is
 * empty and otherwise loads that string. Clicks go to the holder, which looks up the item in the
 * current bean and passes its content and androidSkip to the registered listener.
 */
package com.zaltalor.mobileprint.modules.homePage.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.cloud.api.bean.LinkGuideContentBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.mobileprint.R
import viewPager.utils.ImageLoaderUtil

class DocumentPrintSupportAppAdapter(
    val mContext: Context,
    var mDataBean: LinkPrintConfigDataBean?
) :
    RecyclerView.Adapter<DocumentPrintSupportAppAdapter.InnerHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerHolder {
        val convertView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_document_print_type, parent, false)
        return InnerHolder(convertView)
    }

    override fun getItemCount(): Int {
        // A null bean counts as an empty list rather than an error.
        return mDataBean?.size ?: 0
    }

    override fun onBindViewHolder(holder: InnerHolder, position: Int) {
        mDataBean?.let { holder.setData(it, position) }
    }

    fun refreshData(dataBean: LinkPrintConfigDataBean) {
        mDataBean = dataBean
        notifyDataSetChanged()
    }

    inner class InnerHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The holder itself handles the row click, and onClick reads the position and data at the
         * moment of the click.
         */
        init {
            //绑定View
            view.setOnClickListener(this)
        }

        private val supportAppIcon: ImageView = view.findViewById(R.id.iv_support_app_icon)
        private val supportAppName: TextView = view.findViewById(R.id.tv_support_app_name)


        fun setData (dataBean: LinkPrintConfigDataBean, position: Int) {
            // An empty icon string means the item has no remote icon, so the bundled iconResId is
            // shown instead.
            if (dataBean[position].icon.isEmpty()) {
                supportAppIcon.setImageResource(dataBean[position].iconResId)
            } else {
                ImageLoaderUtil.loadImg(supportAppIcon, dataBean[position].icon)
            }
            supportAppName.text = dataBean[position].title
        }

        override fun onClick(view: View?) {
            //获取当前点击的item
            val appItem = mDataBean?.get(adapterPosition)
            // With no bean there is no item, and no callback is made.
            if (appItem != null) {
                onItemClickListener?.onItemClick(view, adapterPosition, appItem.content, appItem.androidSkip)
            }
        }
    }

    //自定义内部接口
    interface OnItemClickListener {
        /**
         * Receives the clicked item's content and androidSkip values along with the view and
         * position.
         */
        fun onItemClick(view: View?, position: Int, linkGuideContentBean: LinkGuideContentBean, androidSkip: String)
    }
}
