package com.zaltalor.baselib.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * @description ViewHolder
 */
open class BaseViewHolder(private val convertView: View) :
    RecyclerView.ViewHolder(convertView) {}
