/*
 * Gives a ViewPager2 one MultiPrinterSmartRecommendFragment page per printer pair in mDataList.
 * Each page gets its position, the printer's pidpt, its serial value, its JSON form and the skip
 * source as arguments. setDataNew replaces the list and the source but calls no notify method, so
 * the pager sees the new data only after a notify call is made elsewhere.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import bean.PrintBonjour

import com.zaltalor.baselib.toJson
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.fragment.MultiPrinterSmartRecommendFragment

import java.util.ArrayList

class MultiPrinterSmartRecommendListFragmentAdapter(
    activity: FragmentActivity,
    private var mDataList: List<Pair<PrintBonjour, Boolean>>,
    private var mSkipSource: String
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = mDataList.size

    override fun createFragment(position: Int): Fragment {
        val fragment = MultiPrinterSmartRecommendFragment()
        // The Boolean half of each pair is not passed to the page, and the second argument is
        // always an empty list.
        fragment.arguments = MultiPrinterSmartRecommendFragment.setBundleValue(
            position, arrayListOf(),
            mDataList[position].first.pidpt,
            mDataList[position].first.printerSNOrSerialNumber,
            mDataList[position].first.toJson(),
            mSkipSource
        )
        return fragment
    }

    fun setDataNew(dataList: ArrayList<Pair<PrintBonjour, Boolean>>, skipSource: String) {
        mDataList = dataList
        mSkipSource = skipSource
    }

    /**
     * Each id equals its position, so an id keeps pointing to the same printer only while the list
     * order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
