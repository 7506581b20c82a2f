package com.zaltalor.mobileprint.modules.homePage.function.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.FunctionWrapperModel

class MoreFunctionsFunctionWrapperAdapter :
    ListAdapter<FunctionWrapperModel, MoreFunctionsFunctionWrapperAdapter.FunctionsViewHolder>(
        DIFF_CALLBACK
    ) {

    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    /**
     * This holds the recycler's height as set by the caller. It is used only to size the last
     * item's bottom margin and stays 0 until it is set.
     */
    private var mRecycleViewHeight = 0 // 记录高度

    fun setRecycleViewHeight(mRecycleViewHeight: Int) {
        this.mRecycleViewHeight = mRecycleViewHeight
    }

    fun setOnItemChildClickListener(onItemChildClickListener: OnItemChildClickListener) {
        mOnItemChildClickListener = onItemChildClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionsViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_more_functions_model, parent, false)
        return FunctionsViewHolder(view)
    }

    private fun isKeyNotifyTagChanged(input: String?): Boolean {
        if (input == null) {
            return false
        }
        // The regex must match the whole payload, from "notify_tag_" at the start to "_changed" at
        // the end.
        val pattern = "^notify_tag_.*_changed\$".toRegex()
        return pattern.matches(input)
    }

    override fun onBindViewHolder(
        holder: FunctionsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is examined. A payload that is not a String casts to null,
            // and isKeyNotifyTagChanged returns false for null.
            val payLoad = payloads[0] as? String
            if (isKeyNotifyTagChanged(payLoad)) {
                // A payload built from NOTIFY_TAG_CHANGED with "3" becomes "notify_tag_3_changed".
                // Splitting on "_" gives ["notify","tag","3","changed"], and index 2 is the child
                // position. If the inserted value holds "_" or is not an integer, the parse fails
                // and the exception is swallowed.
                val strings = payLoad?.split("_") ?: emptyList()
                try {
                    val itemPosition = strings[2].toInt()
                    holder.rvItemMFFunctionsView.adapter?.notifyItemChanged(itemPosition)
                } catch (e: Exception) {
                    //do nothing
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: FunctionsViewHolder, position: Int) {
        val item = currentList[position]
        holder.atvItemMFTitle.text = item.name

        val itemView = holder.itemView
        val marginParam = (itemView.layoutParams as RecyclerView.LayoutParams)
        // Margins are set for every position because holders are recycled. The first item gets
        // dp_4 on top, the last gets dp_4 at the bottom, and every other item gets dp_0.
        marginParam.topMargin =
            if (position == 0) holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_4) else
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_0)
        marginParam.bottomMargin =
            if (position == currentList.lastIndex) holder.itemView.context.resources.getDimensionPixelSize(
                R.dimen.dp_4
            ) else
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.dp_0)
        itemView.layoutParams = marginParam

        // A new child adapter is created on each bind. The listener is set before submitList so
        // that clicks on the new grid are already routed, and it reports the section index the
        // holder has at click time, as sections inserted or removed before it do not rebind it.
        val adapter = MoreFunctionsFunctionAdapter(position)
        holder.rvItemMFFunctionsView.adapter = adapter
        adapter.apply {
            // 点击监听子项
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(v: View, parentPosition: Int, position: Int) {
                    val sectionPosition = holder.adapterPosition
                    if (sectionPosition != RecyclerView.NO_POSITION) {
                        mOnItemChildClickListener?.onItemChildClick(v, sectionPosition, position)
                    }
                }
            })
            submitList(item.functionModels)
        }
        // 最后一个子项撑满全屏
        if (position == currentList.lastIndex) {
            holder.itemView.post {
                val imageItemView = holder.itemView
                val imageItemMarginParam =
                    (imageItemView.layoutParams as RecyclerView.LayoutParams)
                imageItemMarginParam.bottomMargin =
                    mRecycleViewHeight - holder.itemView.height
                imageItemView.layoutParams = imageItemMarginParam
            }
        }
    }

    inner class FunctionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val atvItemMFTitle: AppCompatTextView = itemView.findViewById(R.id.atvItemMFTitle)
        val rvItemMFFunctionsView: RecyclerView = itemView.findViewById(R.id.rvItemMFFunctionsView)
    }

    interface OnItemChildClickListener {
        /**
         * @param v               view
         * @param parentPosition 父级下标
         * @param position       下标
         */
        fun onItemChildClick(v: View, parentPosition: Int, position: Int)
    }

    companion object {
        /**
         * This is the payload format read by the payload bind. %s takes the child position inside
         * a section's grid.
         */
        const val NOTIFY_TAG_CHANGED = "notify_tag_%s_changed"

        val DIFF_CALLBACK: DiffUtil.ItemCallback<FunctionWrapperModel> =
            object : DiffUtil.ItemCallback<FunctionWrapperModel>() {


                /**
                 * Called to check whether two objects represent the same item.
                 *
                 *
                 * For example, if your items have unique ids, this method should check their id equality.
                 *
                 *
                 *
                 * It is possible for this method to return `true` for items which have different
                 * data than each other. However, the opposite case is not possible; two different data
                 * objects should never represent the same item.
                 *
                 *
                 *
                 * In other words, even if two items are the same to this method, the UI will still
                 * update if that specific item's data changed.
                 *
                 *
                 * @param oldItem The item in the old list.
                 * @param newItem The item in the new list.
                 * @return True if the two items represent the same object or false if they are different.
                 * @see .areContentsTheSame
                 */
                override fun areItemsTheSame(
                    oldItem: FunctionWrapperModel,
                    newItem: FunctionWrapperModel,
                ): Boolean {
                    // Sections are identified by name. Their contents are compared with equals,
                    // which also covers their function lists.
                    return oldItem.name == newItem.name
                }

                /**
                 * Called to check whether two items have the same data.
                 *
                 *
                 * This information is used to detect if the contents of an item have changed.
                 *
                 *
                 *
                 * This method to check equality instead of [Object.equals] so
                 * that you can change its behavior depending on your UI.
                 *
                 *
                 * For example, if you are using DiffUtil with a
                 * [ListAdapter][RecyclerView.Adapter], you should
                 * return whether the items' visual representations are the same.
                 *
                 *
                 * This method is called only if [.areItemsTheSame] returns
                 * `true` for these items.
                 *
                 *
                 * @param oldItem The item in the old list.
                 * @param newItem The item in the new list which replaces the oldItem
                 * @return True if the contents of the items are the same or false if they are different.
                 * @see .areItemsTheSame
                 */
                override fun areContentsTheSame(
                    oldItem: FunctionWrapperModel,
                    newItem: FunctionWrapperModel,
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
