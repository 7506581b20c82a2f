/*
 * Binds DeviceDynamicStatus entries into the rows of a multi-error list. Each row shows a 1-based
 * index and the status as its title. The resume text appears only when the last resume count given
 * was nonzero. updateData stores the count before replacing the data, so rows bound afterwards use
 * the new count.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.activity.print.view.errordialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus
import com.zaltalor.mobileprint.databinding.ItemMultiPrinterErrorBinding

class MultiPrinterErrorAdapter(ctx: Context, val data: MutableList<DeviceDynamicStatus>) : PtBaseViewBindingAdapter<DeviceDynamicStatus, ItemMultiPrinterErrorBinding>(ctx, data) {
    /**
     * Set only by updateData. While it is zero, convert hides the resume section in every row.
     */
    private var mResumeCount: Int = 0

    override fun getBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            viewType: Int,
    ): ItemMultiPrinterErrorBinding {
        return ItemMultiPrinterErrorBinding.inflate(inflater, container, false)
    }

    fun updateData(data: List<DeviceDynamicStatus>, resumeCount: Int) {
        mResumeCount = resumeCount
        setNewData(data)
    }


    override fun convert(holder: BaseViewBindingHolder, data: DeviceDynamicStatus, position: Int, payloads: MutableList<Any>?) {
        val viewBinding = holder.viewBinding
        // Rows backed by any other binding type are left unbound.
        if (viewBinding !is ItemMultiPrinterErrorBinding) {
            return
        }
        if (mResumeCount == 0) {
            viewBinding.rnsContainer.gone()
        } else {
            viewBinding.rnsContainer.visible()
            viewBinding.tvMessage.text = data.resume
        }
        viewBinding.tvTitle.text = data.status
        // The index is 1-based, so position 0 shows 1.
        viewBinding.viewIndex.setText(position + 1)
    }


}
