/*
 * Reports the stored office package name, a fixed SDK version string, and that package's installed
 * version name. The PackageInfo is looked up once and cached in WpsPackageHelper.packageInfo.
 */
package cn.norvavio.moffice.sdk.api_impl;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.norvavio.moffice.sdk.api.common.SdkApplication;

import wps.sdk.WpsPackageHelper;
import wps.sdk.WpsState;

public class SdkApplicationImpl implements SdkApplication {
    public SdkApplicationImpl() {

    }

    @Override
    public String getWpsVersionName(Context context) {
        String wpsPackageName = WpsState.wpsPackage;
        // After one successful lookup the cached value is reused. If the lookup gives null, the
        // next call looks it up again and this call returns null.
        if(WpsPackageHelper.packageInfo == null) {
            WpsPackageHelper.packageInfo = WpsPackageHelper.getPackageInfo(context, wpsPackageName);
        }

        PackageInfo packageInfo = WpsPackageHelper.packageInfo;
        return packageInfo != null ? packageInfo.versionName : null;
    }

    @Override
    public String getWpsPackageName() {
        return WpsState.wpsPackage;
    }

    @Override
    public String getSdkVersionName() {
        return "1.0.1";
    }
}
