/*
 * Removes the long-press tooltip from each tab present when called.
 */
package lanviRex

import com.google.android.material.tabs.TabLayout

fun TabLayout.disableLongClickShowToast() {
    (0 until tabCount).forEach {
        getTabAt(it)?.apply {
            view.tooltipText = null
        }
    }
}
