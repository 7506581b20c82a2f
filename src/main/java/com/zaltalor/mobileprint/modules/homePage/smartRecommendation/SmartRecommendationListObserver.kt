/*
 * Wraps a lambda as a LiveData Observer and passes every value through unchanged. Both equals and
 * hashCode use the function from getFunctionDelegate, which keeps them consistent in hashed
 * collections.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SmartRecommendationListObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {


    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        // Only instances that are both Observer and FunctionAdapter can match.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
