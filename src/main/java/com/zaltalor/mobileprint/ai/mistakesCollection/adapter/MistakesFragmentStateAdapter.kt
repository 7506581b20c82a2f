/*
 * Feeds a ViewPager2 with one MistakesCollectionFragment per count bean, built eagerly in the
 * constructor; createFragment hands back the prebuilt instance for that position.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zaltalor.cloud.api.bean.mistakes.MistakesCountBeanItem
import com.zaltalor.mobileprint.ai.mistakesCollection.fragment.MistakesCollectionFragment

class MistakesFragmentStateAdapter(
    private val fragmentManager: FragmentManager, lifecycle: Lifecycle, private val mistakesCountBeanList: List<MistakesCountBeanItem>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Declared above init, so it is already initialised when initFragments fills it.
     */
    private val mMistakesFragments: MutableList<MistakesCollectionFragment> = mutableListOf()

    init {
        initFragments()
    }

    override fun getItemCount(): Int {
        return mistakesCountBeanList.size
    }

    override fun createFragment(position: Int): MistakesCollectionFragment {
        return mMistakesFragments[position]
    }

    private fun initFragments() {
        mistakesCountBeanList.forEach { mMistakesFragments.add(MistakesCollectionFragment.instance(it)) }
    }

    fun getFragment(position: Int): MistakesCollectionFragment {
        // FragmentStateAdapter tags its fragments "f" plus the item id, so this finds the instance
        // the FragmentManager holds, which after state restore can differ from the prebuilt one
        // used as fallback.
        return fragmentManager.findFragmentByTag("f${getItemId(position)}") as? MistakesCollectionFragment
            ?: mMistakesFragments[position]
    }
}
