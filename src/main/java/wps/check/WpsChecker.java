package wps.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import wps.sdk.WpsPackageHelper;
import wps.sdk.WpsState;

/**
 * Looks up the office app named by WpsState.wpsPackage.
 */
public final class WpsChecker {

    /**
     * The package name when the office app is installed, otherwise null.
     */
    public static String getInstalledPackage(Context context) {
        PackageInfo info = find(context);
        return info != null ? info.packageName : null;
    }

    /**
     * The installed version name, or null when the office app is not installed.
     */
    public static String getVersion(Context context) {
        PackageInfo info = find(context);
        return info != null ? info.versionName : null;
    }

    private static PackageInfo find(Context context) {
        if (TextUtils.isEmpty(WpsState.wpsPackage)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(WpsState.wpsPackage, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
