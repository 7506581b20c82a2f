/*
 * Supplies the CreationExtras for a lazily built ViewModel. An explicit extras producer wins, then
 * the owner's default creation extras, and CreationExtras.Empty is the fallback when the owner has
 * no defaults.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras0 = extrasProducer?.invoke()
        if (extras0 != null) {
            return extras0
        }
        // The owner delegate is resolved only when there is no producer or the producer returns
        // null.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
