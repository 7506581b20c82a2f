/*
 * Binds each drawable id in the list to one grid item. It inflates ItemPutPaperBinding for each
 * holder and loads the id through GlideUtils.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.paper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.mobileprint.databinding.ItemPutPaperBinding
import utils.GlideUtils

class PutPaperAdapter(val ctx: Context, datas: MutableList<Int>) :
    PtBaseViewBindingAdapter<Int, ItemPutPaperBinding>(ctx, datas) {
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemPutPaperBinding {
        // It passes false so the item is not attached to the parent, which the RecyclerView does
        // itself.
        return ItemPutPaperBinding.inflate(inflater, container, false)
    }

    override fun convert(
        holder: BaseViewBindingHolder,
        data: Int,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        val viewBinding = holder.viewBinding
        // Holders whose binding is of another type are left unchanged.
        if (viewBinding is ItemPutPaperBinding) {
            GlideUtils.loadImageView(ctx, data, viewBinding.ivPaper)
        }
    }
}
