/*
 * Tells whether RomUtils does not detect the device ROM as Google.
 */
package lanviRex

import com.blankj.utilcode.util.RomUtils

object RomUtilsExtension {

    fun isNotGoogle() = !RomUtils.isGoogle()
}
