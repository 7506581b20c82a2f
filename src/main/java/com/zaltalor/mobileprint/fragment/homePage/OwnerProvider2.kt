/*
 * Exposes the given producer as a Function0. Every call re-runs the producer rather than storing
 * the owner.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class OwnerProvider2(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()}
}
