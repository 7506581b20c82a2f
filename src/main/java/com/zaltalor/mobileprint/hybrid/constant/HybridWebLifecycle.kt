/*
 * String constants naming web page lifecycle events, paired as before and after for mount, update
 * and unmount.
 */
package com.zaltalor.mobileprint.hybrid.constant

object HybridWebLifecycle {
    const val BEFORE_MOUNT = "beforeMount"
    const val MOUNTED = "mounted"
    const val BEFORE_UPDATE = "beforeUpdate"
    const val UPDATED = "updated"
    const val BEFORE_UNMOUNT = "beforeUnmount"
    const val UNMOUNTED = "unmounted"
}
