/*
 * Returns the activity's ViewModelStore on every call, as a function for code expecting a store
 * producer.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLambda8(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
