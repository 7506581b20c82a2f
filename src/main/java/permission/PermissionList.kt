package permission

import android.Manifest

/**
 * The runtime permissions the app asks for.
 */
object PermissionList {

    object Group {
        const val CAMERA = Manifest.permission.CAMERA

        @JvmField
        val BLUETOOTH_SCAN = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }
}
