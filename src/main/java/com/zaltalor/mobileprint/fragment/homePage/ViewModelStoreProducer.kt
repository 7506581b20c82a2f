/*
 * Returns the ViewModelStore of the lazily resolved owner. The owner is resolved on the first call
 * and reused after that.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
