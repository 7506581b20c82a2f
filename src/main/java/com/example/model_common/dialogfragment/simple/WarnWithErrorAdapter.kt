/*
 * Fills one ItemStepErrorListBinding row per string in the list, putting each string into that
 * row's tvStep text.
 */
package com.example.model_common.dialogfragment.simple

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.model_common.databinding.ItemStepErrorListBinding
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter

class WarnWithErrorAdapter(ctx: Context, data: ArrayList<String>) :
    PtBaseViewBindingAdapter<String, ItemStepErrorListBinding>(ctx, data) {

    /**
     * viewType is ignored, so every row inflates the same item layout.
     */
    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemStepErrorListBinding {
        return ItemStepErrorListBinding.inflate(inflater, container, false)
    }

    override fun convert(
        holder: BaseViewBindingHolder,
        data: String,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // The type check leaves a holder that carries any other binding untouched instead of
        // throwing on a cast.
        val viewBinding: ViewBinding? = holder.viewBinding
        if (viewBinding is ItemStepErrorListBinding) {
            viewBinding.tvStep.text = data
        }
    }
}
