/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it on each invoke rather than
 * holding it from construction.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
