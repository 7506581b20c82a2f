package com.zaltalor.cloud.api;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.zaltalor.cloud.api.bean.UserInfo;

/**
 * What the cloud's web pages are told about the app and the signed-in user.
 */
public final class ZaltalorCloudApiUtil {

    private ZaltalorCloudApiUtil() {
    }

    /**
     * App package and version, Android version, device model, and the user id (empty when nobody
     * is signed in).
     */
    public static String getUserAgent(UserInfo userInfo) {
        String userId = userInfo == null || userInfo.getId() == null ? "" : userInfo.getId();
        return AppUtils.getAppPackageName() + "/" + AppUtils.getAppVersionName()
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL + ")"
                + " userId/" + userId;
    }
}
