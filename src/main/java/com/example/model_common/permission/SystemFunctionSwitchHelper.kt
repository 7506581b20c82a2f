/*
 * Maps each of four disabled system functions to a localized prompt and to an Intent that opens
 * the matching system settings screen; both functions switch exhaustively on the same enum, so a
 * new constant must be handled in each.
 */
package com.example.model_common.permission

import android.content.Intent
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import com.example.model_common.R

/**
 * 系统功能开关（WLAN、WLAN 连接、定位、蓝牙）未打开时，提示文字与前往系统设置的 Intent
 */
object SystemFunctionSwitchHelper {

    enum class SystemFunctionSwitchType {
        WifiEnable,
        WifiConnect,
        LocationEnable,
        BluetoothEnable
    }

    @JvmStatic
    fun getSystemFunctionSwitchDisableJumpDialogMessage(type: SystemFunctionSwitchType): String {
        val resId = when (type) {
            SystemFunctionSwitchType.WifiEnable -> R.string.PT_System_WiFi_Close
            SystemFunctionSwitchType.WifiConnect -> R.string.PT_WiFiClose_Tips
            SystemFunctionSwitchType.LocationEnable -> R.string.PT_LocationInfoEnabledFalse_Tips
            SystemFunctionSwitchType.BluetoothEnable -> R.string.PT_BlueToothPermission_Close
        }
        // Reads the text through the application context held by Utils, so callers need no
        // Activity.
        return Utils.getApp().getString(resId)
    }

    @JvmStatic
    fun getSystemFunctionSwitchDisableJumpIntent(type: SystemFunctionSwitchType): Intent {
        val action = when (type) {
            // Both Wi-Fi cases open the same Wi-Fi settings screen; only their prompt texts
            // differ.
            SystemFunctionSwitchType.WifiEnable,
            SystemFunctionSwitchType.WifiConnect -> Settings.ACTION_WIFI_SETTINGS
            SystemFunctionSwitchType.LocationEnable -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
            SystemFunctionSwitchType.BluetoothEnable -> Settings.ACTION_BLUETOOTH_SETTINGS
        }
        return Intent(action)
    }
}
