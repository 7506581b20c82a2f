/*
 * Supplies CreationExtras for view model creation: the given producer's result when one is set,
 * otherwise the activity's default creation extras.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelCreationExtrasProducer6(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
