/*
 * Resolves the CreationExtras handed to view model creation for a lazily obtained store owner.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ExtrasProvider2(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0< CreationExtras> {
    override fun invoke(): CreationExtras {
        // Order of preference is the explicit producer, then the owner's
        // defaultViewModelCreationExtras if it has them, then CreationExtras.Empty. Touching value
        // resolves the Lazy.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty}
}
