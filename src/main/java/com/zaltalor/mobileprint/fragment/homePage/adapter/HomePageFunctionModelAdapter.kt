/*
 * Shows the FunctionModel entries of one parent row as items with an icon, an optional animated
 * "new" tag and a label. Items arrive through ListAdapter submissions and are diffed by plain
 * equality. On bind, a stored boolean keyed by the model's functionCode decides whether the tag
 * appears. Clicks go to the listener together with the parent position fixed at construction, and
 * the listener is looked up at click time, so it can be set before or after binding.
 */
package com.zaltalor.mobileprint.fragment.homePage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.FunctionModel
import utils.GlideUtils

/**
 * parentAdapterPosition is stored once and sent unchanged with every click from this adapter.
 */
class HomePageFunctionModelAdapter(
    private val parentAdapterPosition: Int
) : ListAdapter<FunctionModel, HomePageFunctionModelAdapter.HomePageFunctionModelViewHolder>(DIFF_CALLBACK) {

    private var mOnItemChildClickListener: HomePageFunctionAdapter.OnItemChildClickListener? = null

    fun setOnItemChildClickListener(onItemChildClickListener: HomePageFunctionAdapter.OnItemChildClickListener?) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    companion object {
        /**
         * Both checks use equality, so a model whose fields change counts as one removal plus one
         * insertion, not an in-place update.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FunctionModel>() {
            override fun areItemsTheSame(oldItem: FunctionModel, newItem: FunctionModel) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: FunctionModel, newItem: FunctionModel) =
                oldItem == newItem

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomePageFunctionModelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_function_model, parent, false)
        return HomePageFunctionModelViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomePageFunctionModelViewHolder, position: Int) {
        val model = currentList[position]
        GlideUtils.loadImageView(
            holder.itemView.context,
            model.image,
            holder.aivItemFunctionModelIconImage
        )
        if (model.showNewIcon) {
            // For functionCode "scan" the key is "key_scan_function_used"; a missing key reads as
            // false, so the tag shows until true is stored there, which this adapter never does.
            val cacheIconLabel = String.format("key_%s_function_used", model.functionCode)
            val flag = SPUtils.getInstance().getBoolean(cacheIconLabel, false)
            if (flag) {
                // Visibility is set in every branch because recycled holders keep the state of
                // their previous bind.
                holder.aivItemFunctionModelIconTagImage.visible(false)
            } else {
                holder.aivItemFunctionModelIconTagImage.visible()
                GlideUtils.loadGifImageView(
                    holder.itemView.context,
                    model.newIcon,
                    holder.aivItemFunctionModelIconTagImage
                )
            }
        } else {
            holder.aivItemFunctionModelIconTagImage.visible(false)
        }
        holder.atvItemFunctionModelLabel.text = model.label
        // The holder's current position is read at click time. It is passed as the child index
        // together with parentAdapterPosition.
        holder.itemView.setOnClickListener { v ->
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is detached or awaiting layout, so the click is dropped
            // instead of sending an invalid index.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mOnItemChildClickListener?.onItemChildClick(
                v,
                parentAdapterPosition,
                currentPosition
            )
        }
    }

    /**
     * Counts from currentList, the same list onBindViewHolder indexes, so positions stay in range.
     */
    override fun getItemCount(): Int = currentList.size

    inner class HomePageFunctionModelViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var aivItemFunctionModelIconImage: AppCompatImageView =
            itemView.findViewById(R.id.aivItemFunctionModelIconImage)
        var aivItemFunctionModelIconTagImage: AppCompatImageView =
            itemView.findViewById(R.id.aivItemFunctionModelIconTagImage)
        var atvItemFunctionModelLabel: AppCompatTextView =
            itemView.findViewById(R.id.atvItemFunctionModelLabel)
    }
}
