/*
 * Registers the StatusMonitorManager instance as an observer of the process-wide lifecycle from
 * ProcessLifecycleOwner.
 */
package utils

import androidx.lifecycle.ProcessLifecycleOwner
import lld.StatusMonitorManager

class AppRestoreHelper {
    companion object {
        @JvmStatic
        fun appRestore() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(StatusMonitorManager.getInstance())
        }
    }
}
