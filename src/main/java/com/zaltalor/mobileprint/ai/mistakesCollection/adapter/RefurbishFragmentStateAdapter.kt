/*
 * Supplies ViewPager2 pages, one per RefurbishBean. A new RefurbishFragment is built from the bean
 * whenever a position is requested, and the page count follows mRefurbishList.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.RefurbishBean
import com.zaltalor.mobileprint.ai.mistakesCollection.fragment.RefurbishFragment

class RefurbishFragmentStateAdapter(
    val fragmentManager: FragmentManager, lifecycle: Lifecycle, private val mRefurbishList: List<RefurbishBean>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return mRefurbishList.size
    }

    override fun createFragment(position: Int): Fragment {
        return RefurbishFragment.instance(mRefurbishList[position])
    }
}
