/*
 * Fills a list of supported apps for link printing, where each LinkPrintConfigDataBeanItem becomes
 * an ItemLinkPrintSupportAppBinding row showing its icon and title. The base
 * PtBaseViewBindingAdapter gets the same list and click listener; it calls getBinding to inflate a
 * row and convert to fill it. This class keeps its own reference to the list and reads items by
 * position.
 */
package com.zaltalor.link_print.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.link_print.databinding.ItemLinkPrintSupportAppBinding
import viewPager.utils.ImageLoaderUtil

class LinkPrintSupportAppAdapter : PtBaseViewBindingAdapter<LinkPrintConfigDataBeanItem,ItemLinkPrintSupportAppBinding> {

    /**
     * This is the same list object that is handed to the base adapter.
     */
    private val mDataBean:ArrayList<LinkPrintConfigDataBeanItem>
    val mContext:Context

    constructor(
        mContext: Context,
        mDataBean: ArrayList<LinkPrintConfigDataBeanItem>,
        onItemClickListener: PtBaseAdapterItemClick?
    ) : super(mContext, mDataBean, onItemClickListener) {
        this.mContext = mContext
        this.mDataBean = mDataBean
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemLinkPrintSupportAppBinding {
        // attachToParent is false because the RecyclerView attaches the row itself.
        return ItemLinkPrintSupportAppBinding.inflate(inflater,container,false)
    }

    override fun convert(
        holder: BaseViewBindingHolder,
        data: LinkPrintConfigDataBeanItem,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val viewBinding = holder.viewBinding
        // holder.viewBinding is checked against this row's binding type, and any other binding is
        // left untouched.
        if (viewBinding is ItemLinkPrintSupportAppBinding){
            // The icon and title come from the locally held list at the given position, not from
            // the data argument.
            ImageLoaderUtil.loadImg(viewBinding.ivSupportAppIcon,mDataBean[position].icon)
            viewBinding.tvSupportAppName.text = mDataBean[position].title
        }

    }

}
