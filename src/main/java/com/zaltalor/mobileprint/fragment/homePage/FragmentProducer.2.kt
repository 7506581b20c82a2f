package com.zaltalor.mobileprint.fragment.homePage

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment instance it was built with.
 */
class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
