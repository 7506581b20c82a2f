/*
 * Checks whether location services, Bluetooth and Wi-Fi are on, or whether Wi-Fi is connected, and
 * when one is off shows a confirm/cancel dialog that opens the matching system settings screen.
 * Each check*WithShowDialog method asks an is* probe and, on false, calls
 * showSystemFunctionSwitchDisableJumpDialog, whose confirm button goes through
 * launchSystemSettingsActivityResultLauncher. Static fields hold one reused dialog builder and the
 * latest granted callback, so all callers in the process share them. A confirm with a non-null
 * granted callback needs registerSystemSettingsActivityResultLauncher to have run first, because
 * the launch uses the launcher it stores.
 */
package utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.Utils;
import com.example.model_common.AppToast;
import com.example.model_common.R;
import com.example.model_common.permission.SystemFunctionSwitchHelper;

import dialog.CustomDialog;
import dialog.DialogType;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @description : 系统功能开关状态检查
 */
public class SystemFunctionSwitchCheckUtils {
    private static final String TAG = "SystemFunctionSwitchCheckUtils";
    /**
     * Held weakly so this static field does not keep a dialog or its activity alive; button
     * handlers set it to null so the next request builds a new builder.
     */
    private static WeakReference<CustomDialog.Builder> mRequestPermissionDialog;
    // Activity the held builder was created on
    private static WeakReference<Activity> mRequestPermissionDialogActivity;
    /**
     * Only one launcher is kept; a later registration replaces the earlier one, so results go to
     * whichever activity registered last.
     */
    private static ActivityResultLauncher<Intent> mSystemSettingsActivityResultLauncher;
    // 前往系统设置开启系统功能状态后回调处理
    private static Function0<Unit> mEnableSwitchGranted;

    /**
     * AndroidX allows this registration only before the activity reaches STARTED. The callback
     * ignores the result code and does not re-check the switch; it just runs whatever granted
     * callback was stored last.
     */
    public static void registerSystemSettingsActivityResultLauncher(AppCompatActivity activity) {
        mSystemSettingsActivityResultLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (mEnableSwitchGranted != null) {
                mEnableSwitchGranted.invoke();
            }
        });
    }

    /**
     * Without a granted callback the settings screen is started plainly and nothing reports the
     * return. With one, the callback goes into the shared field before launching, so a later
     * dialog's confirm can replace it before this result arrives.
     */
    private static  void launchSystemSettingsActivityResultLauncher(Activity activity, Intent intent, Function0<Unit> enableSwitchGranted) {
        if (enableSwitchGranted == null) {
            activity.startActivity(intent);
        }else {
            mEnableSwitchGranted = enableSwitchGranted;
            mSystemSettingsActivityResultLauncher.launch(intent);
        }
    }

    /**
     * 是否可搜索打印机（依次检查定位、蓝牙、WiFi）
     * @return true:可以;false:不可以
     */
    public static boolean checkCanIxteMex(Activity activity, boolean isCheckBluetoothEnable,Function0<Unit> enableSwitchGranted, Function0<Unit> enableSwitchDenied) {
        // Checks run in the order location, Bluetooth, Wi-Fi and stop at the first that is off, so
        // at most one dialog is shown. Example: location on, Bluetooth off, isCheckBluetoothEnable
        // true gives the Bluetooth dialog, returns false and skips Wi-Fi.
        boolean isLocationEnabled = SystemFunctionSwitchCheckUtils.checkLocationEnabledWithShowDialog(activity, enableSwitchGranted,enableSwitchDenied);
        if (!isLocationEnabled) {
            return false;
        }
        // When isCheckBluetoothEnable is false the short-circuit skips the Bluetooth probe
        // entirely, so its no-adapter toast cannot appear either.
        boolean isBluetoothEnabled = !isCheckBluetoothEnable || SystemFunctionSwitchCheckUtils.checkBluetoothEnabledWithShowDialog(activity, enableSwitchGranted,enableSwitchDenied);
        if (!isBluetoothEnabled) {
            return false;
        }
        boolean isWifiEnabled = SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(activity, enableSwitchGranted,enableSwitchDenied);
        if (!isWifiEnabled) {
            return false;
        }
        return true;
    }

    /**
     * WiFi相关功能是否可用
     */
    public static boolean checkWiFiCanUse(Activity activity,Function0<Unit> enableSwitchGranted, Function0<Unit> enableSwitchDenied) {
        // Gives the same result as checkWifiEnabledWithShowDialog.
        boolean isWifiEnabled = SystemFunctionSwitchCheckUtils.checkWifiEnabledWithShowDialog(activity, enableSwitchGranted,enableSwitchDenied);
        if (isWifiEnabled) {
            return true;
        }
        return false;
    }


    /**
     * False means the dialog has been shown; the user's answer arrives only through the granted or
     * denied callback.
     */
    public static boolean checkWifiEnabledWithShowDialog(Activity activity, Function0<Unit> enableSwitchGranted,Function0<Unit> enableSwitchDenied) {
        boolean isWifiEnabled = isWifiEnabled();
        if (!isWifiEnabled) {
            showSystemFunctionSwitchDisableJumpDialog(activity, SystemFunctionSwitchHelper.SystemFunctionSwitchType.WifiEnable,enableSwitchGranted, enableSwitchDenied);
            return false;
        }
        return true;
    }

    /**
     * Connected here means Wi-Fi is on and has a nonzero IP address, as decided by isWifiConnect.
     */
    public static boolean checkWifiConnectWithShowDialog(Activity activity, Function0<Unit> enableSwitchGranted,Function0<Unit> enableSwitchDenied) {
        boolean isWifiConnect = isWifiConnect();
        if (!isWifiConnect) {
            showSystemFunctionSwitchDisableJumpDialog(activity, SystemFunctionSwitchHelper.SystemFunctionSwitchType.WifiConnect,enableSwitchGranted, enableSwitchDenied);
            return false;
        }
        return true;
    }

    public static boolean checkLocationEnabledWithShowDialog(Activity activity, Function0<Unit> enableSwitchGranted,Function0<Unit> enableSwitchDenied) {
        boolean isLocationEnabled = isLocationEnabled();
        if (!isLocationEnabled) {
            showSystemFunctionSwitchDisableJumpDialog(activity, SystemFunctionSwitchHelper.SystemFunctionSwitchType.LocationEnable,enableSwitchGranted, enableSwitchDenied);
            return false;
        }
        return true;
    }

    public static boolean checkBluetoothEnabledWithShowDialog(Activity activity, Function0<Unit> enableSwitchGranted,Function0<Unit> enableSwitchDenied) {
        boolean isBluetoothEnabled = isBluetoothEnabled();
        if (!isBluetoothEnabled) {
            showSystemFunctionSwitchDisableJumpDialog(activity, SystemFunctionSwitchHelper.SystemFunctionSwitchType.BluetoothEnable,enableSwitchGranted, enableSwitchDenied);
            return false;
        }
        return true;
    }

    public static void showSystemFunctionSwitchDisableJumpDialog(Activity activity,
                                                 SystemFunctionSwitchHelper.SystemFunctionSwitchType systemFunctionSwitchType,
                                                 Function0<Unit> enableSwitchGranted, Function0<Unit> enableSwitchDenied) {
        // The held builder is reused only if it is still reachable and was made for this same
        // activity; otherwise a new builder is bound to this activity.
        CustomDialog.Builder dialogBuilder = mRequestPermissionDialog == null ? null : mRequestPermissionDialog.get();
        if (dialogBuilder == null || mRequestPermissionDialogActivity == null || mRequestPermissionDialogActivity.get() != activity) {
            dialogBuilder = new CustomDialog.Builder(activity, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style);
            mRequestPermissionDialog = new WeakReference<>(dialogBuilder);
            mRequestPermissionDialogActivity = new WeakReference<>(activity);
        }else {
            // Dismissing before reconfiguring avoids stacking a second dialog; the same builder is
            // shown again with the new message and listeners.
            dialogBuilder.dismiss();
        }
        // The listeners capture this call's switch type and callbacks, replacing any set by an
        // earlier call on the reused builder.
        dialogBuilder.setTitle(activity.getString(R.string.PT_iCloud_NotOpen_Title))
                .setMessage(SystemFunctionSwitchHelper.getSystemFunctionSwitchDisableJumpDialogMessage(systemFunctionSwitchType))
                .setPositiveButtonText(activity.getString(R.string.PT_Confirm_Btn))
                .setNegativeButtonText(activity.getString(R.string.PT_Cancel_Btn))
                .setOnPositiveButtonListener((builder, o) -> {
                    builder.dismiss();
                    // Clearing the reference makes the next request build a fresh builder instead
                    // of reusing this one.
                    mRequestPermissionDialog = null;
                    launchSystemSettingsActivityResultLauncher(activity,SystemFunctionSwitchHelper.getSystemFunctionSwitchDisableJumpIntent(systemFunctionSwitchType),enableSwitchGranted);
                }).setOnNegativeButtonListener((builder, o) -> {
                    builder.dismiss();
                    mRequestPermissionDialog = null;
                    if (enableSwitchDenied != null) {
                        enableSwitchDenied.invoke();
                    }
                });
        dialogBuilder.show();
    }

    /**
     * 当前Wifi开关是否打开.System default method
     * @return true:已打开
     */
    public static boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        // A null Wi-Fi service counts as off.
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 当前Wifi是否连接.System default method,
     * @return true:已连接（已获取到IP地址）
     */
    public static boolean isWifiConnect() {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
        // A disabled radio returns false without reading connection info.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // A missing WifiInfo is treated as address 0, so both cases count as not connected.
            int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            return ipAddress != 0;
        }
        return false;
    }

    /**
     * 检查定位服务是否开启.System default method
     * @return true:已开启
     */
    public static boolean isLocationEnabled() {
        boolean locationEnabled;
        // Uses the application context, so this probe needs no activity.
        LocationManager lm = (LocationManager)Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
        // From API 28 one system switch decides. Below it, both GPS and network providers must be
        // on: GPS on with network off gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationEnabled = lm.isLocationEnabled();
            Log.i(TAG, "sdk > 28 : isLocationEnabled: 当前是否启用 定位权限：" + locationEnabled);
        } else {
            boolean isGpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            locationEnabled = isGpsEnabled && isNetworkEnabled;
            Log.i(TAG, "sdk < 28 : isGpsEnabled && isNetworkEnabled: 当前是否启用 定位权限：" + (isGpsEnabled && isNetworkEnabled));
        }
        return locationEnabled;
    }

    /**
     * 当前蓝牙开关是否打开.System default method
     * @return true:已打开
     */
    public static boolean isBluetoothEnabled(){
        // A null adapter means the device has no Bluetooth; the toast is shown and false returned,
        // so the check method also shows its settings dialog.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            AppToast.showToast(ResString.getString(R.string.PT_BlueToothPermission_Close));
            return false;
        }
        return adapter.isEnabled();
    }


}
