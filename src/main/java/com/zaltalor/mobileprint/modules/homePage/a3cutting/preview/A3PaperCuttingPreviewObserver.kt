/*
 * Wraps a lambda as a LiveData Observer, and onChanged passes each value, null included, straight
 * to that lambda.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class A3PaperCuttingPreviewObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Another observer adapter counts as equal only when it holds the same function, and
        // hashCode follows suit by hashing that function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T?) {
        function(value)
    }

}
