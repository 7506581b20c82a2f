/*
 * Looks up an installed package together with its signatures and stores the most recent successful
 * result in a shared static field. It also points a caller's Intent at a fixed activity in the
 * package held by WpsState.wpsPackage, then launches it or reports that it could not be resolved.
 */
package wps.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.logging.SelteMexLogger;

public final class WpsPackageHelper {
    /**
     * Set only by a successful getPackageInfo call, so a failed lookup leaves the earlier value in
     * place.
     */
    public static PackageInfo packageInfo;

    public static PackageInfo getPackageInfo(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);

            WpsPackageHelper.packageInfo = info;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup falls through to return null after logging the missing package name.
            SelteMexLogger.logError(" 应用未安装，包名:" + pkg + " error:" + e);
        }

        return info;
    }


    public static void startSdkActivity(Activity activity, Intent intent,int requestCode, WpsCallback2 callback) {
        intent.setClassName(WpsState.wpsPackage, "cn.norvavio.moffice.common.sdk.SdkPreStartActivity");
        intent.setPackage(WpsState.wpsPackage);
        intent.setAction("cn.norvavio.moffice.action_wps_sdk_open");
        intent.addCategory("android.intent.category.DEFAULT");
        PackageManager pm = activity.getPackageManager();
        // Resolving first means startActivityForResult is called only when a matching activity
        // exists; its result returns to the activity's onActivityResult with requestCode.
        if (pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            activity.startActivityForResult(intent,requestCode);
        } else {
            // When nothing resolves, a non-null callback gets a message; otherwise the miss is
            // only logged at debug level.
            if (callback != null) {
                callback.onMessage("直接跳转到目标界面...");
            } else {
                SelteMexLogger.logDebug("未匹配到目标Activity:" + "cn.norvavio.moffice.common.sdk.SdkPreStartActivity");
            }
        }
    }


}
