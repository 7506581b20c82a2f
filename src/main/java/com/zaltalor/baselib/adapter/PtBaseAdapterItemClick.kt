/*
 * Hook that PtBaseViewBindingAdapter calls once for each newly created holder.
 */
package com.zaltalor.baselib.adapter

import androidx.viewbinding.ViewBinding

/**
 * @description 适配器项的事件添加
 */
interface PtBaseAdapterItemClick {
    fun itemClick(binding: ViewBinding, holder: BaseViewBindingHolder)
}
