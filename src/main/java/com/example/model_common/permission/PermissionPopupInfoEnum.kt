/*
 * Maps each permission kind the app explains to the user to a title and message string resource
 * for a rationale popup, the permission keys to request, and an Intent for a system settings
 * screen. A caller picks one entry, shows its two strings, requests the keys from
 * getPermissions(), and can launch the Intent from getSystemPermissionSettingIntent() so the user
 * can change the setting by hand.
 */
package com.example.model_common.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.annotation.StringRes
import com.blankj.utilcode.util.AppUtils
import com.example.model_common.R
import com.hjq.permissions.Permission

/**
 * 权限使用目的信息弹框消息体
 */
enum class PermissionPopupInfoEnum(
    @StringRes val tittleResId: Int,
    @StringRes val messageResId: Int
) {
    CAMERA(
        R.string.PT_Permission_Type_Camera_Tittle,
        R.string.PT_Permission_Type_Camera_Message
    ),
    STORAGE(
        R.string.PT_Permission_Type_Storage_Tittle,
        R.string.PT_Permission_Type_Storage_Message
    ),
    BLUE_TOOTH_SCAN(
        R.string.PT_Permission_Type_Bluetooth_Scan_Tittle,
        R.string.PT_Permission_Type_Bluetooth_Scan_Message
    ),
    LOCATION(
        R.string.PT_Permission_Type_Location_Tittle,
        R.string.PT_Permission_Type_Location_Message
    ),
    /**
     * This entry reuses the Bluetooth scan title with its own message. It also falls into the else
     * branch of both methods, so it requests the Bluetooth group and opens the app details page.
     */
    NEARBY_WIFI_DEVICE(
        R.string.PT_Permission_Type_Bluetooth_Scan_Tittle,
        R.string.PT_Permission_Type_NearBy_WiFi_Device_Message
    ),
    CONTACTS(
        R.string.PT_Permission_Type_Contacts_Tittle,
        R.string.PT_Permission_Type_Contacts_Message
    ),
    ;


    /**
     * 获取可请求的 权限Key
     */
    fun getPermissions(): List<String> {
        // CAMERA, STORAGE, CONTACTS and LOCATION return their own permissions. Every other
        // entry returns the Bluetooth permission group.
        return when (this@PermissionPopupInfoEnum) {
            CAMERA -> {
                listOf(Permission.CAMERA)
            }
            STORAGE -> {
                listOf(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
            }
            CONTACTS -> {
                listOf(Permission.READ_CONTACTS)
            }
            LOCATION -> {
                listOf(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
            }
            else -> {
                Permission.Group.BLUETOOTH.toList()
            }
        }
    }

    /**
     * 获取打开系统多权限设置界面的Intent
     */
    fun getSystemPermissionSettingIntent(): Intent {
        // Each call builds a new Intent, so a caller can add flags without affecting later calls.
        val intent = Intent()
        // LOCATION and BLUE_TOOTH_SCAN open the device-wide location or Bluetooth screen rather
        // than this app's permission page.
        when (this@PermissionPopupInfoEnum) {
            LOCATION -> {
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
            }
            BLUE_TOOTH_SCAN -> {
                intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
            }
            else -> {
                // The "package" URI names this app, so the details settings screen shows this
                // app's page.
                intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            }
        }
        return intent
    }
}
