/*
 * DiffUtil callback that compares mAdapter.data with a new list of PrintBonjour/Boolean pairs. It
 * reads the old list from the activity on every call, so the adapter data must not change until
 * the diff finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import androidx.recyclerview.widget.DiffUtil

import bean.PrintBonjour

import kotlin.Pair

class MultiPrinterSmartRecommendDiffCallback(
    val activity: MultiPrinterSmartRecommendListActivity,
    private val newData: List<Pair<PrintBonjour, Boolean>>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = activity.mAdapter.data.size

    override fun getNewListSize(): Int = newData.size


    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return activity.mAdapter.data[oldItemPosition].first == newData[newItemPosition].first
    }

    /**
     * Whole pairs are compared here, so when the Boolean flips on the same PrintBonjour, the row
     * is reported as a content change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return activity.mAdapter.data[oldItemPosition] == newData[newItemPosition]
    }
}
