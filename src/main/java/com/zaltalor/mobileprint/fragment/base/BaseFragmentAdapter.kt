/*
 * Serves a fixed list of fragments to a ViewPager2, with a parallel title list that is read by the
 * same index, so both lists must have the same length and order. Item ids follow one rule: a
 * BaseFragment uses its own id, and any other fragment uses its position. containsItem applies the
 * same rule, so the state adapter can tell which saved ids still match a page.
 */
package com.zaltalor.mobileprint.fragment.base

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zaltalor.mvp.fragment.BaseFragment

class BaseFragmentAdapter(
    fm: androidx.fragment.app.FragmentManager,
    lifecycle: androidx.lifecycle.Lifecycle,
    private val fragmentList: List<Fragment>, private val mTitles: List<String>
) : FragmentStateAdapter(
    fm, lifecycle
) {
    fun getPageTitle(position: Int): String {
        return mTitles[position]
    }

    fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * indexOf returns the first matching title; a missing title gives -1, and the list access then
     * throws IndexOutOfBoundsException.
     */
    fun getFragmentByTittle(fragmentTittle: String): Fragment {
        val indexOf = mTitles.indexOf(fragmentTittle)
        return fragmentList[indexOf]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * BaseFragment 使用自身的 id 作为条目 id，其余使用位置
     */
    override fun getItemId(position: Int): Long {
        val fragment = fragmentList[position]
        if (fragment is BaseFragment<*, *, *>) {
           // Throws if the fragment has no id yet.
           return  fragment.getFragmentId()!!
        }
        return position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {

        val matchingFragments: List<Fragment?> =
            fragmentList.mapIndexedNotNull { index, fragment ->
                if (fragment is BaseFragment<*, *, *>) {
                    // Only a non-null id equal to itemId counts as a match.
                    fragment.getFragmentId().takeIf { it != null && itemId == it }?.let { fragment }
                } else {
                    // Other fragments match when itemId equals their position.
                    if (itemId == index.toLong()) fragment else null
                }
            }
        return matchingFragments.isNotEmpty()
    }
}
