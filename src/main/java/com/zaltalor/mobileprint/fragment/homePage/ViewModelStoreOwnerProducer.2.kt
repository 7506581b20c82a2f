package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls the wrapped producer on every invoke; nothing is cached.
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
