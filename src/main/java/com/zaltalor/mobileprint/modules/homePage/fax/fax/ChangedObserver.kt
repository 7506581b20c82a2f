/*
 * Wraps a plain function as an androidx Observer, passing each changed value straight to it.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import androidx.lifecycle.Observer

class ChangedObserver(private val function: (value: Any?) -> Unit): Observer<Any?> {
    override fun onChanged(value: Any?) {
        this.function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is ChangedObserver) {
            return this.function == other.function
        }
        return false
    }

    /**
     * Hashes the wrapped function, so observers that compare equal also share a hash code.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
