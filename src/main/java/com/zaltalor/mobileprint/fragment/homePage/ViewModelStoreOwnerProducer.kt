/*
 * Wraps an owner lambda as a function object. Each call runs the lambda again, so the owner is not
 * cached here.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
