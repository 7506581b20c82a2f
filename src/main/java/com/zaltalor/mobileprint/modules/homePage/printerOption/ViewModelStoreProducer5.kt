/*
 * Supplies the activity's ViewModelStore, reading it on each invoke rather than holding it from
 * construction.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducer5(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
