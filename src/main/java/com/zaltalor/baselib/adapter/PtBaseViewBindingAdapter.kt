/*
 * Generic RecyclerView adapter backed by a caller-supplied mutable list, which it edits in place.
 * Subclasses supply getBinding to inflate a binding for each view type and convert to fill it.
 * Both bind overloads route through bindCommonItem, with or without payloads. The optional
 * itemClick hook runs once per created holder, not on every bind. Each mutator changes allData
 * first and then sends the matching notify call, so the item count and the change events stay in
 * step.
 */
package com.zaltalor.baselib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @description ViewBindingAdapter
 */
abstract class PtBaseViewBindingAdapter<T, V : ViewBinding>(
    private val mCtx: Context,
    private val allData: MutableList<T>,
    private var itemClick: PtBaseAdapterItemClick? = null,
    val inflater: LayoutInflater = LayoutInflater.from(mCtx),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A fresh inflater from mCtx is used here, not the inflater property; the returned holder
        // is always a BaseViewBindingHolder.
        val layoutInflater = LayoutInflater.from(mCtx)
        val mBinding = getBinding(layoutInflater, parent, viewType)
        val viewHolder = BaseViewBindingHolder(mBinding)
        // Events are attached before any data is bound, so handlers that need a position have to
        // read it from the holder when they fire.
        itemClick?.itemClick(mBinding, viewHolder)
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseViewBindingHolder) {
            bindCommonItem(holder, position, null)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        if (holder is BaseViewBindingHolder) {
            bindCommonItem(holder, position, payloads)
        }
    }

    private fun bindCommonItem(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>?) {
        // payloads is null only when the two-argument overload is used; RecyclerView's
        // three-argument call passes a list that may be empty.
        convert(holder as BaseViewBindingHolder, allData[position], position, payloads)
    }

    /**
     * 用于其他需要根据position使用holder的操作，比如获取当前的holder对应的评论区域，比如当前的使用holder.itemView播放录像等[position]使用时候需注意移除，或者增加等操作造成的获取对象不符合的问题；尽量使用[getPositionDataNullable]
     */
    fun getPositionBean(position: Int): T {
        return allData[position]
    }

    /**
     * 获取相应位置的数据，[position]超出数据数量时返回null，负数可能会造成[IndexOutOfBoundsException]
     */
    fun getPositionDataNullable(position: Int): T? {
        // Only the upper bound is checked: with 3 items, position 3 returns null, while -1 reaches
        // allData[-1] and throws.
        if (itemCount <= position) return null
        return getPositionBean(position)
    }

    /**
     * The passed list is copied into allData, so later changes to data do not affect the adapter;
     * null or empty data leaves the adapter empty.
     */
    fun setNewData(data: List<T>?, notify: Boolean = true) {
        allData.clear()
        if (!data.isNullOrEmpty()) {
            allData.addAll(data)
        }
        if (notify) {
            notifyDataSetChanged()
        }
    }

    fun addFrontData(data: List<T>?) {
        data?.let {
            // Keeps the block's order: adding [a,b] in front of [c] gives [a,b,c], reported as 2
            // items inserted at 0.
            allData.addAll(0, data)
            notifyItemRangeInserted(0, data.size)
        }
    }

    fun setLoadMoreData(data: List<T>?) {
        data?.let {
            insert(data, allData.size)
        }
    }

    fun addData(data: T?) {
        data?.let {
            allData.add(data)
            notifyItemInserted(allData.size - 1)
        }
    }

    fun addDataFront(data: T?) {
        data?.let {
            allData.add(0, data)
            notifyItemInserted(0)
        }
    }

    /**
     * 插入一组数据至指定index
     */
    fun insert(data: List<T>?, position: Int = allData.size) {
        // Null, empty or out-of-range input is ignored; a position equal to size appends.
        if (data == null || data.isEmpty() || position > allData.size || position < 0) {
            return
        }
        allData.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
    }


    /**
     * 插入一组数据至末尾
     */
    fun insert(data: List<T>?) {
        insert(data, allData.size)
    }

    /**
     * 插入单条数据至指定index
     */
    fun insert(data: T, position: Int = 0) {
        // Same bounds as the list insert; the default position 0 prepends.
        if (position > allData.size || position < 0) {
            return
        }
        allData.add(position, data)
        notifyItemInserted(position)
    }

    /**
     * 移除指定postion的数据
     */
    fun remove(position: Int = allData.size) {
        // Positions outside 0 until size are ignored instead of throwing.
        if (position >= allData.size || position < 0) {
            return
        }
        allData.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        if (allData.isEmpty()) return 0

        return allData.size
    }

    protected abstract fun getBinding(inflater: LayoutInflater, container: ViewGroup?, viewType: Int): V

    /**
     * The holder arrives as BaseViewBindingHolder, so subclasses cast viewBinding to V themselves.
     */
    protected abstract fun convert(holder: BaseViewBindingHolder, data: T, position: Int, payloads: MutableList<Any>?)
}
