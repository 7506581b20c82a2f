/*
 * Feeds ViewPager2 the fragments it is given, one page per list entry, in list order.
 */
package com.zaltalor.mobileprint.ai.certificate.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class AiCertificateSizesViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance already in the list rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

}
