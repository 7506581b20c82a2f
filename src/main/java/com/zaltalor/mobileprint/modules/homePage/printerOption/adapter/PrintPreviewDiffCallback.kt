/*
 * Compares two PrintImageBean lists for DiffUtil. Items match only through equals, and
 * PrintImageBean does not override equals, so matching is by object identity. Matched items have
 * equal content when their toString outputs are equal. With updateIndex set, every matched pair is
 * reported as changed and carries PAYLOAD_PREVIEW_STATUS, which lets the adapter refresh status
 * views without a full rebind.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.adapter

import android.util.Log
import androidx.recyclerview.widget.DiffUtil
import lanviRex.TAG

/**
 * Description: 使用DiffUtil计算具体应该更新哪些item
 */
class PrintPreviewDiffCallback(
    private val oldList: List<PrintImageBean>,
    private val newList: List<PrintImageBean>,
    private val updateIndex: Boolean = false
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * item对象是否是同一个对象
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // This is an identity check. A new bean copied field for field from an old one counts as a
        // different item, so DiffUtil reports a removal and an insertion rather than a change.
        val result = oldItem == newItem
        Log.i(TAG, "areItemsTheSame: position = $oldItemPosition  result = $result")
        return result
    }

    /**
     * item的内容是否相同，只有在id相同的情况下调用
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Forces every matched item to be treated as changed, so getChangePayload is consulted for
        // each of them.
        if (updateIndex) return false
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        val toString = oldItem.toString()
        val result = (toString == newItem.toString())
        Log.i(TAG, "areContentsTheSame: position = $oldItemPosition  result = $result")
        return result
    }

    /**
     * 如果只是需要change的item刷新部分view，重写这个方法，返回值要一样
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Without updateIndex, the base DiffUtil.Callback returns null, and the changed item
        // receives a full rebind.
        return if (updateIndex) PrintPreviewConstant.PAYLOAD_PREVIEW_STATUS
        else super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
