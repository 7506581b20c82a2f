package com.zaltalor.baselib.adapter

import androidx.viewbinding.ViewBinding

/**
 * @description viewBinding ViewHolder
 */
open class BaseViewBindingHolder(var viewBinding: ViewBinding) :
    BaseViewHolder(viewBinding.root)
