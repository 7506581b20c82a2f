/*
 * Reads the app's own version name from the package manager and returns an empty string instead of
 * null or an exception, so callers can use the result directly in text or comparisons.
 */
package com.pt.mobileapp.presenter.utility;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** the app's version name, or "" when it can't be read */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
