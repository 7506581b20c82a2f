/*
 * Detects device traits from a Context. A split-window mode is found through markers in the
 * configuration text, a tablet through the phone radio type or the screen-size class, and the OS
 * brand through reflection. Each check is independent and reads only current state.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.util.Log;

public class PadDeviceUtils {

    private static final String TAG = "PadDeviceUtils_ceshi";


    public static boolean isInMagicWindow(Context context) {
        String configurationInfo = context.getResources().getConfiguration().toString();
        // Searches the Configuration's toString output for two markers; either one counts as being
        // in split-window mode.
        if (configurationInfo.contains("hw-magic-windows")) {
            Log.e(TAG, "isInMagicWindow: 当前处于华为平行视界");
            return true;
        } else if (configurationInfo.contains("miui-magic-windows")) {
            Log.e(TAG, "isInMagicWindow: 当前处于小米平行视界");

            return true;
        }
        return false;
    }

    public static Boolean isTabletDevice(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = telephonyManager.getPhoneType();
        Log.w(TAG, "手机型号：" + phoneType);

        // A device that reports no phone radio (PHONE_TYPE_NONE) is treated as a tablet.
        return phoneType == TelephonyManager.PHONE_TYPE_NONE;
    }

    public static boolean isPad(Context context) {

        // Masking keeps only the size bits, so both LARGE and XLARGE screens count as a pad.
        int screenLayout = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        boolean isTabletDevice = (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE);
        return isTabletDevice;
    }

    /**
     * 判断是否为鸿蒙 harmony OS
     */

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
