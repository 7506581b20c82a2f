/*
 * Returns the activity's default ViewModelProvider.Factory on every call, for use where a
 * factory-producing function is expected.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda4(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
