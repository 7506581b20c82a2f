/*
 * Exposes the given fragment through a no-argument function, returning the same instance on each
 * call.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class FragmentProvider2(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
