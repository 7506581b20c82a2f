/*
 * Hands out the owner's ViewModelStore. The owner comes from a Lazy, so it is only created on the
 * first invoke and then reused.
 */
package com.zaltalor.mobileprint.fragment.homePage

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class StoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore}
}
