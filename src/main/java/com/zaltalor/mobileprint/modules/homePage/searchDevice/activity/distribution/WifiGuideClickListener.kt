/*
 * Dialog click handler that opens the system Wi-Fi settings. When isNeedRecall is set, it launches
 * through the activity's result launcher so the activity is called back on return. Otherwise it
 * uses a plain startActivity.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import android.content.Intent
import android.provider.Settings
import dialog.CustomDialog
import dialog.OnDialogClickListener

class WifiGuideClickListener(
    private val isNeedRecall: Boolean,
    private val tag: String,
    private val activity: DistributionActivity
) : OnDialogClickListener {
    override fun onClick(dialog: CustomDialog.Builder, id: Any) {
        val wiFiSettingsIntent = Intent(Settings.ACTION_WIFI_SETTINGS)
        if (isNeedRecall) {
            // Only this exact tag sets the BLE manual-settings flag. The flag is set before
            // launch, so it is already true when the result returns.
            if ("networkSuccess BLE" == tag) {
                activity.isBleHandSettingConnectWiFi = true
            }
            activity.startActivityResultLauncher.launch(wiFiSettingsIntent)
        } else {
            activity.startActivity(wiFiSettingsIntent)
        }
    }
}
