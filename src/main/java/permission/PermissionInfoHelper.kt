package permission

/**
 * What a permission request is for.
 */
object PermissionInfoHelper {

    enum class PermissionType {
        Camera,
        BluetoothScan
    }
}
